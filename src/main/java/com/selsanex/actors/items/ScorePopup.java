/*
 * Builds, in its constructor, a two-step sequence of 0.3 seconds each, from I() to I()+80 and back
 * to I(), with both bounds read once at construction. When the second step completes, its callback
 * calls f(true) and d(false) on the item.
 */
package com.selsanex.actors.items;

import b.a.c.a.h;
import b.a.c.a.l;
import b.a.c.a.p;
import b.a.h.g.g;

public class ScorePopup extends b.a.c.e.a_2 {

	public ScorePopup(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom) {
		super(x, y, region, vbom);
		
		a(new long[]{40,40,40,40,0,0,0,0});
		e(true);
		
		// rise, fall back, then hide
		a(new p(new l(0.3f, I(), I()+80, b.a.h.g.a.b_2.a()),
				new l(0.3f, I()+80, I(), new h.a_2() {
			@Override
			public void a(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
				// Hiding happens when the return leg ends.
				item.f(true);
				item.d(false);
			}

			@Override
			public void b(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
			}
		},b.a.h.g.a.a_2.a())
				
				));
	}

}
