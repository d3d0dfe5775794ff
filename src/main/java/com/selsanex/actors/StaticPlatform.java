/*
 * A platform with a top and a hidden static body, both tagged "ground", plus a six-entry long
 * array passed at construction. animateOpen activates the hidden body 15/32 higher and runs a pair
 * of 0.1 modifiers from restY to restY+20 and back. One listener callback re-enables the top body.
 * The other returns the hidden body to startY and deactivates it. Each update calls onRaise.
 */
package com.selsanex.actors;

import b.a.c.a.p;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class StaticPlatform extends PhysicsActor {

	public Body topBody, hiddenBody;
	public float startY;

	public StaticPlatform(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, b.a.d.a.a.e world,
			FixtureDef fixtureDef) {

		super(x, y, region, vbom);
		e(true);
		a(new long[] { 110, 110, 110, 110, 1000, 0 });
		createBodies(world, fixtureDef);
		// The top body is read here, and the hidden body is later reset to this same y.
		startY = topBody.getPosition().y;
	}

	public void createBodies(b.a.d.a.a.e world, FixtureDef fixtureDef) {

		topBody = b.a.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
		topBody.setUserData("ground");

		hiddenBody = b.a.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
		hiddenBody.setUserData("ground");
		hiddenBody.setActive(false);
	}

	public void animateOpen() {
		// Taken from I() on every call, unlike SlidingPlatform, which keeps its first value.
		final float restY = I();

		hiddenBody.setActive(true);
		b.a.c.a.h.a_2 loopCallback = new b.a.c.a.h.a_2() {
			public void a(b.a.h.g.g modifier, Object item) {
				a(modifier, (b.a.c.b_2) item);
			}

			public void b(b.a.h.g.g modifier, Object item) {
				b(modifier, (b.a.c.b_2) item);
			}

			public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
				az();
				topBody.setActive(true);
				d(true);
				k(5);
			}

			public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
				item.f(true);
				hiddenBody.setTransform(hiddenBody.getPosition().x, startY,
						0);
				hiddenBody.setActive(false);
			}
		};
		// Lifts the hidden body 15/32 = 0.46875 units, while the sprite shifts 20 px up and
		// back over 0.1 s each way.
		hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y + 15 / 32f,
				0);
		
		a(new p(new b.a.c.a.l(0.1f, restY, restY+20), new b.a.c.a.l(
				0.1f, restY+20, restY, loopCallback)));
	}
	
	@Override
	protected void a(float elapsedTime) {
		super.a(elapsedTime);
		onRaise();
	}
	
	public abstract void onRaise();

}
