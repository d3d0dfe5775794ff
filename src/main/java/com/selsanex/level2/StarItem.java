package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.StarPickup;

/**
 * Pickup from a hidden block; collected stops a second pickup before die() takes effect.
 */
class StarItem extends StarPickup {

	final HiddenBlockHitHandler p;
	
boolean collected;

	StarItem(HiddenBlockHitHandler p, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e scene, b.a.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		super(x, y, texture, scene, physicsWorld, fixtureDef);


		collected=false;

		this.p=p;

	}

	@Override
	public void update() {
	
	if(!collected){
		if (p.scene.player.a(
				this)
				&& !p.scene.player.dead) {
			die();
			collected=true;
			
			p.scene.addScore(250);
			
			// Awards 250 points and starts the transformation with 50.
			p.scene.player.startTransformation(50);
		}
	}
}
}
