package com.selsanex.actors.items;

import b.a.c.a.h;
import b.a.c.a.i;
import b.a.c.a.l;
import b.a.c.a.p;
import b.a.h.g.g;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * An animated item that rises 80, then bobs forever and hides itself after 10 seconds; subclasses
 * supply update().
 */
public abstract class DiamondPickup extends b.a.c.e.a_2 {

	/** 
	 * Enemy that sets up its own life timer/trigger
	 */
	public DiamondPickup(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,b.a.d.a.a.e physicsWorld, FixtureDef attackFixture) {

		super(x, y, region, vbom);
		a(150L);
		e(true);
		// After rising 80 over one second, an endless bob of 7 units starts, taking one second per
		// cycle.
		a(new l(1, I(), I()+80, new h.a_2() {

			@Override
			public void a(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
				// I() is read when the rise ends, so the bob centres on the raised height.
				DiamondPickup.this.a(new i(new p(
								new l(0.5f, I(), I()+7),
								new l(0.5f,	I()+7,I())
								)));
			}

			@Override
			public void b(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
			}
		}));
		
		/** Hide enemy after 10 seconds **/
		a(new b.a.b.b.b.b_2(10, new b.a.b.b.b.a_2() {

			@Override
			public void a(b.a.b.b.b.b_2 timer) {
				d(false);
				f(true);
			}
		}));
	}

	/** Update code here**/
	public abstract void update();
	
	@Override

	protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera) {

		super.b(gl, camera);

		gl.d();

	}

	public void die() {

		W();
		d(false);
		W();
		U();
		f(true);
	}

	@Override

	protected void a(float delta) {

		super.a(delta);

		// update() runs after the base step on every frame from the first, including during the
		// rise.
		update();

	}

}
