/*
 * Tick handler attached by ItemBlockUnderBalloonListener.a. It reaches the level through
 * listener.block and, only once, starts a new l on the balloon and calls dropIn with 2,
 * cloudsEntryX, 500, levelWidth and cloudsEndX.
 */
package com.selsanex.level2;

import android.util.Log;

import b.a.c.a.l;

class ItemBlockUnderBalloonPop implements b.a.b.b.c_2 {

	final ItemBlockUnderBalloonListener listener;
	boolean popped;

	ItemBlockUnderBalloonPop(ItemBlockUnderBalloonListener listener) {
		this.listener = listener;
		popped = false;
	}

	@Override
	public void a_(float seconds) {
		if (!popped && listener.balloon.a(listener.block.level.player)) {
			// Example: a balloon with I() 400 and L() 100 needs player.I() above 350.
			if (listener.block.level.player.I() > listener.balloon.I() - listener.balloon.L() / 2) {
				if (!listener.block.level.player.dead) {
					// Set first so later ticks skip the check and dropIn runs only once.
					popped = true;
					Log.e("aa","balon");
					listener.balloon.a(new l(2, listener.balloon.I(),
							900));
					listener.block.level.player.dropIn(listener.balloon, 2,
							listener.block.level.cloudsEntryX,
							500, listener.block.level.levelWidth,
							listener.block.level.cloudsEndX);
				}
			}
		}
	}

	@Override
	public void a_() {
	}

}
