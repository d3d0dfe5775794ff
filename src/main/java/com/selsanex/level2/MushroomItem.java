package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.MushroomPickup;

/**
 * Mushroom pickup; collected stops the form change and rewards from repeating on overlap frames.
 */
class MushroomItem extends MushroomPickup {

	final HiddenBlockHitHandler p;
	
	boolean collected;

	MushroomItem(HiddenBlockHitHandler p, float x, float y,
			b.a.f.c.c.b_2 texture, b.a.f.e.e scene, b.a.d.a.a.e physicsWorld,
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
			
			p.scene.player.changeForm(1);

			p.scene.onBulletFired(10);

			p.scene.addScore(100);
		}
	}
	}

}
