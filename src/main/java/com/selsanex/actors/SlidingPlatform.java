/*
 * A platform with two static bodies tagged "ground": a top body that starts live and a hidden body
 * that stays inactive except during setRaised. setRaised activates the hidden body, lifts it, and
 * starts a modifier whose listener's a callback puts it back at endY and deactivates it. In the
 * raised case that callback also schedules the top body to go inactive 0.2 later. Each update
 * calls the subclass's act.
 */
package com.selsanex.actors;

import b.a.c.a.p;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SlidingPlatform extends PhysicsActor {

	public Body topBody, hiddenBody;
	/**
	 * -999 marks restY as not yet captured. endY is the top body's resting y.
	 */
	public float restY = -999, endY;
	public int steps;

	public SlidingPlatform(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, b.a.d.a.a.e world, FixtureDef fixtureDef) {

		super(x, y, region, vbom);
		e(true);
		createBodies(world, fixtureDef);
		// endY is read from the top body before any setRaised call, so both branches return the
		// hidden body to this y.
		endY = topBody.getPosition().y;
	}

	public void createBodies(b.a.d.a.a.e world, FixtureDef fixtureDef) {

		topBody = b.a.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
		topBody.setUserData("ground");

		hiddenBody = b.a.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
		hiddenBody.setUserData("ground");
		hiddenBody.setActive(false);
	}

	public void setRaised(boolean raised) {

		// The first call fixes the y position that both animations shake around.
		if (restY == -999)
			restY = I();
		
		if(!raised)
		{
			hiddenBody.setActive(true);
			// Not raised: the hidden body rises 5/16 = 0.3125 units, and two 0.1 modifiers take
			// restY to restY+20 and back.
			hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y + 5 / 16f,
					0);
			a(new p(new b.a.c.a.l(0.1f, restY, restY+20), new b.a.c.a.l(
					0.1f, restY+20, restY, new b.a.c.a.h.a_2() {
				public void a(b.a.h.g.g modifier, Object item) {
					a(modifier, (b.a.c.b_2) item);
				}
				
				public void b(b.a.h.g.g modifier, Object item) {
					b(modifier, (b.a.c.b_2) item);
				}

				public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
					
				}

				public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
					hiddenBody.setTransform(hiddenBody.getPosition().x, endY,
							0);
					hiddenBody.setActive(false);
				}
			})));
		}
		else
		{
			d(false);
			hiddenBody.setActive(true);
			// Raised: the hidden body rises 15/32 = 0.46875 units, a larger step than the 0.3125
			// of the other branch.
			hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y + 15 / 32f,
					0);
			a(new b.a.c.a.c_2(0.1f, new b.a.c.a.h.a_2() {
				public void a(b.a.h.g.g modifier, Object item) {
					a(modifier, (b.a.c.b_2) item);
				}
				
				public void b(b.a.h.g.g modifier, Object item) {
					b(modifier, (b.a.c.b_2) item);
				}

				public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
					
				}

				public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
					hiddenBody.setTransform(hiddenBody.getPosition().x, endY,
							0);
					// The top body goes inactive only after a further 0.2, while the hidden body
					// is deactivated at once below.
					SlidingPlatform.this.a(new b.a.b.b.b.b_2(0.2f, new b.a.b.b.b.a_2() {
						public void  a (b.a.b.b.b.b_2 timer) {
							topBody.setActive(false);
						}
					}));
					hiddenBody.setActive(false);
					
				}
			}));
			
		}
	}

	@Override
	protected void a(float elapsedTime) {
		super.a(elapsedTime);
		act();
	}
	
	public abstract void act();
}
