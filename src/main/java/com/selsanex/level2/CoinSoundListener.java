package com.selsanex.level2;

/**
 * Delayed coin sound, scheduled by HiddenBlockHitHandler.
 */
class CoinSoundListener implements b.a.b.b.b.a_2 {

	final HiddenBlockHitHandler p;

	CoinSoundListener(HiddenBlockHitHandler p) {
		this.p = p;
	}

	@Override
	public void a(b.a.b.b.b.b_2 pTimerHandler) {

		if (p.scene.game.coinSound != null) {
			p.scene.game.coinSound.d();
		}
	}
}
