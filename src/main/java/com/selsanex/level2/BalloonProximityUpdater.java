package com.selsanex.level2;

import android.util.Log;

import b.a.c.a.l;

/**
 * Per-frame check that boards the player once; triggered blocks a second ride.
 */
class BalloonProximityUpdater implements b.a.b.b.c_2 {

	boolean triggered;
	final BalloonTriggerListener l;

	BalloonProximityUpdater(BalloonTriggerListener l)
	{
		triggered=false;

		this.l=l;
	}
	@Override
	public void a_() {

	}

	@Override
	public void a_(float pSecondsElapsed) {
		if(!triggered)
		{

			if(l.balloon.a(l.p.scene.player))
			{
				// The player must be above the balloon's bottom edge, so walking into its side
				// does not board.
				if(l.p.scene.player.I()>l.balloon.I()-l.balloon.L()/2
						&&!l.p.scene.player.dead)
				{
					triggered=true;
					Log.e("aa","balon");

					// The balloon climbs to y 900 over 2 s while the ride runs.
					l.balloon.a(new l(2, l.balloon.I(), 900));
					l.p.scene.player.dropIn(l.balloon, 2, l.p.scene.cloudsExitX, 500, l.p.scene.levelWidth, l.p.scene.cameraTop);
				}
			}

		}
	}

}
