/*
 * Modifier listener for an ItemBlockUnder balloon. Its b callback does nothing, and its a callback
 * attaches an ItemBlockUnderBalloonPop that reaches block and balloon through this listener.
 */
package com.selsanex.level2;

class ItemBlockUnderBalloonListener implements b.a.c.a.h.a_2 {

	final ItemBlockUnder block;
	final b.a.c.e.e balloon;

	ItemBlockUnderBalloonListener(ItemBlockUnder block, b.a.c.e.e balloon) {
		this.block = block;
		this.balloon = balloon;
	}

	@Override
	public void b(b.a.h.g.g<b.a.c.b_2> modifier,
			b.a.c.b_2 item) {
	}

	// Starts watching for the player to reach the balloon
	@Override
	public void a(b.a.h.g.g<b.a.c.b_2> modifier,
			b.a.c.b_2 item) {
		balloon.a(new ItemBlockUnderBalloonPop(this));
	}

}
