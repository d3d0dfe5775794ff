/*
 * Base for a pickup whose per-frame hook runs the inherited step and then calls the subclass's
 * update(), but only after the constructor's completion callback has set triggered.
 */
package com.selsanex.actors.items;

import b.a.c.a.h;
import b.a.c.a.l;
import b.a.c.a.o;
import b.a.h.g.g;

public abstract class FirePickup extends b.a.c.e.a_2 {

	public FirePickup(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom) {
		super(x, y, region, vbom);

		a(new long[]{150,150,150,600});
		i(0.2f);
		a(new o(0.2f, 0.2f, 1));
		a(new l(0.6f, I(), I()+48, new h.a_2() {

			@Override
			public void a(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
				// update() is skipped until the 0.6 second rise of 48 has finished.
				triggered = true;
			}

			@Override
			public void b(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
			}
		}
				));
	}
	/**
	 * Starts false, and nothing in this class resets it, so once set, update() runs on every later
	 * frame.
	 */
	private boolean triggered;
	/** Update code here**/
	public abstract void update();

	public void die() {

		d(false);
		W();
		U();
		f(true);
	}

	@Override

	protected void a(float delta) {

		super.a(delta);
		if(triggered)
		update();

	}

}
