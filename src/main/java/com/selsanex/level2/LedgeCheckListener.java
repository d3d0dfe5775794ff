/*
 * Timer callback for a Trampoline. It sets busy and calls onStomp when player.a(ledge) holds,
 * player.I() exceeds ledge.I() plus ledge.L(), and the two H() values differ by less than 50;
 * otherwise it clears busy.
 */
package com.selsanex.level2;

import com.selsanex.entity.StompEnemy;

class LedgeCheckListener implements b.a.b.b.b.a_2 {

	final Trampoline trampoline;
	final StompEnemy ledge;

	LedgeCheckListener(Trampoline trampoline, StompEnemy ledge)
	{
		this.trampoline = trampoline;
		this.ledge = ledge;
	}

	@Override
	public void a(b.a.b.b.b.b_2 timer) {

		if (trampoline.level.player.a(ledge)
				&& trampoline.level.player.I() > ledge
						.I() + ledge.L()
				&& Math.abs(trampoline.level.player.H()
						- ledge.H()) < 50) {
			trampoline.busy = true;

			trampoline.onStomp(trampoline.level.player);
		} else {
			trampoline.busy = false;
		}

	}

}
