/*
 * Tick handler attached by BalloonListener.a. It fires at most once: when balloon.a(player) holds,
 * the player's I() exceeds the balloon's I() - L() / 2 and the player is alive, it starts a new l
 * on the balloon and calls dropIn.
 */
package com.selsanex.level2;

import android.util.Log;

import b.a.c.a.l;

class BalloonPop implements b.a.b.b.c_2 {

	final BalloonListener listener;
	boolean popped;

	BalloonPop(BalloonListener listener) {
		this.listener = listener;
		popped = false;
	}

	@Override
	public void a_(float seconds) {
		if (!popped && listener.balloon.a(listener.block.level.player)) {
			if (listener.block.level.player.I() > listener.balloon.I() - listener.balloon.L() / 2) {
				if (!listener.block.level.player.dead) {
					// Set before dropIn so that later ticks skip the whole check.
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
