package com.selsanex.level2;

/**
 * Waits for the balloon's rise to finish and then starts watching for the pop.
 */
class BalloonListener implements b.a.c.a.h.a_2 {

	final ItemBlock block;
	final b.a.c.e.e balloon;

	BalloonListener(ItemBlock block, b.a.c.e.e balloon) {
		this.block = block;
		this.balloon = balloon;
	}

	/**
	 * Nothing needs to happen when the rise begins.
	 */
	@Override
	public void b(b.a.h.g.g<b.a.c.b_2> modifier,
			b.a.c.b_2 item) {
	}

	// Starts watching for the player to reach the balloon
	@Override
	public void a(b.a.h.g.g<b.a.c.b_2> modifier,
			b.a.c.b_2 item) {
		balloon.a(new BalloonPop(this));
	}

}
