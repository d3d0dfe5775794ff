/*
 * Base for a pickup whose constructor starts a one-second change from I() to I()+90. Its
 * completion callback sets ready and queues a pair of 0.8-second steps from the I() read at that
 * moment up by 10 and back. The per-frame override runs the inherited step and then update() on
 * every call.
 */
package com.selsanex.actors.items;

import b.a.c.a.h;
import b.a.c.a.i;
import b.a.c.a.l;
import b.a.c.a.o;
import b.a.c.a.p;
import b.a.h.g.g;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class StarPickup extends b.a.c.e.a_2 {

	/**
	 * Enemy that rises into view and then bobs in place
	 */
	public StarPickup(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,b.a.d.a.a.e physicsWorld, FixtureDef attackFixture) {

		super(x, y, region, vbom);
		a(new long[]{150,150,150,600});
		e(true);
		i(0.2f);
		a(new o(0.2f, 0.2f,.8f));
		a(new l(1, I(), I()+90, new h.a_2() {

			@Override
			public void a(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
				ready=true;
				StarPickup.this.a(new i(new p(
						new l(0.8f, I(), I()+10),
						new l(0.8f,	I()+10,I())
						)));
			}

			@Override
			public void b(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
			}
		}));
	}
	private boolean ready=false;
	@Override

	protected void a(float delta) {

		super.a(delta);
		
			update();
		

	}
	public abstract void update();
	
	public void die() {

		d(false);
		W();
		U();
		f(true);
	}

	

}
