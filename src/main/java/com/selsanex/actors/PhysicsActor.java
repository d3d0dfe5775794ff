/*
 * Base sprite type for actors that carry a public physics body and integer width and height
 * fields.
 */
package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsActor extends b.a.c.e.a_2 {

	public Body body;
	public int width;
	public int height;
	
	public PhysicsActor(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom) {

		super(x, y, region, vbom);
	}

}
