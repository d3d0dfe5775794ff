/*
 * Per-frame updater that BalloonTriggerListener attaches to a revealed balloon; it acts at most
 * once, on the first frame where player.a(balloon) holds, the player is alive and the threshold
 * test passes, by adding a new l to the balloon and calling player.dropIn.
 */
package com.selsanex.level2;

import android.util.Log;

import b.a.c.a.l;

class BalloonProximityUpdater implements b.a.b.b.c_2 {

	boolean triggered;
	final BalloonTriggerListener listener;

	BalloonProximityUpdater(BalloonTriggerListener listener)
	{
		triggered=false;

		this.listener=listener;
	}
	@Override
	public void a_() {

	}

	@Override
	public void a_(float seconds) {
		if(!triggered)
		{

			if(listener.balloon.a(listener.block.level.player))
			{
				// The threshold is balloon.I() minus half of balloon.L(); with I()=400 and
				// L()=100, player.I() must exceed 350.
				if(listener.block.level.player.I()>listener.balloon.I()-listener.balloon.L()/2
						&&!listener.block.level.player.dead)
				{
					triggered=true;
					Log.e("aa","balon");

					listener.balloon.a(new l(2, listener.balloon.I(), 900));
					listener.block.level.player.dropIn(listener.balloon, 2, listener.block.level.cloudsEntryX, 500, listener.block.level.levelWidth, listener.block.level.cloudsEndX);
				}
			}

		}
	}

}
