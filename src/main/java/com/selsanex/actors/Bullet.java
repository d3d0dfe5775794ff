/*
 * An abstract projectile with a dynamic physics body that starts inactive and is registered with
 * the world. Each update calls the subclass's onTrigger, then adds an extra -1.5 to a negative y
 * velocity, so -3 becomes -4.5. fire plays a four-entry timed sequence whose listener clears ready
 * when it starts and restores it at the end.
 */
package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Bullet extends b.a.c.e.a_2{
	
	/**
	 * Starts true so a new bullet can fire at once; markReady can restore it before the sequence
	 * ends.
	 */
	private boolean ready = true;
	
	public float speed;
	public Body body;
	
	public Bullet(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, b.a.d.a.a.e world, FixtureDef fixtureDef) {
		super(x, y, region, vbom);
		e(true);
		d(false);
		body = b.a.d.a.a.d.a(world, this, BodyDef.BodyType.DynamicBody, fixtureDef);
		body.setUserData("bullet");
		body.setActive(false);
		world.a(new b.a.d.a.a.b_2(this, body, true, false));
	}
	
	@Override
	protected void a(float elapsedTime) {
		super.a(elapsedTime);
		onTrigger();
		// extra downward pull while falling
		if(body.getLinearVelocity().y < 0)
			body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y-1.5f);
	}
	
	public void onImpact(float elapsedTime) {
		
	}
	
	public abstract void onTrigger();
	
	public void fire()
	{
		final long[] sequence = {0, 100, 100, 100};
		body.setActive(false);
		W();
		a(sequence, new b.a.c.e.a_2.a_3() {
	
			public void a(b.a.c.e.a_2 sprite, int initialLoopCount) {
				ready = false;
				i(2f);
			}
	
			public void b(b.a.c.e.a_2 sprite, int oldFrame, int newFrame) {
			}
	
			public void a(b.a.c.e.a_2 sprite, int remainingLoops, int initialLoops) {
				az();
				k(0);
				d(false);
				i(1.0f);
				ready = true;
			}
	
			public void a(b.a.c.e.a_2 sprite) {
			}
		});
	}
	
	public boolean isReady()
	{
		return ready;
	}
	
	public void markReady()
	{
		ready = true;
	}
}
