/*
 * Timer callback that HiddenBlockHitHandler creates with 0.1f on a coin reveal; it plays coinSound
 * if non-null.
 */
package com.selsanex.level2;

class CoinSoundListener implements b.a.b.b.b.a_2 {

	final HiddenBlockHitHandler block;

	CoinSoundListener(HiddenBlockHitHandler block) {
		this.block = block;
	}

	@Override
	public void a(b.a.b.b.b.b_2 timer) {

		if (block.level.game.coinSound != null) {
			block.level.game.coinSound.d();
		}
	}
}
