package com.selsanex.level2;

import com.selsanex.entity.StompEnemy;

/**
 * Marks the platform as carrying the player when the player stands on the ledge's top.
 */
class LedgeCheckListener implements b.a.b.b.b.a_2 {

	final Trampoline p;
	final StompEnemy body;

	LedgeCheckListener(Trampoline p, StompEnemy body)
	{
		this.p = p;
		this.body = body;
	}

	@Override
	public void a(b.a.b.b.b.b_2 pTimerHandler) {

		// The player must be above the ledge top and within 50 horizontally.
		if (p.scene.player.a(body)
				&& p.scene.player.I() > body
						.I() + body.L()
				&& Math.abs(p.scene.player.H()
						- body.H()) < 50) {
			p.busy = true;

			p.onStomp(p.scene.player);
		} else {
			p.busy = false;
		}

	}

}
