/*
 * Mushroom spawned by HiddenBlockHitHandler when player.form is 0. On the first update where
 * player.a(this) holds for a living player, it calls die() and changeForm(1) and adds 10 bullets
 * and 100 score.
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.MushroomPickup;

class MushroomItem extends MushroomPickup {

	final HiddenBlockHitHandler block;
	
	boolean collected;

	MushroomItem(HiddenBlockHitHandler block, float x, float y,
			b.a.f.c.c.b_2 texture, b.a.f.e.e vbom, b.a.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		super(x, y, texture, vbom, physicsWorld, fixtureDef);


		collected=false;

		this.block=block;

	}

	@Override
	public void update() {
		if(!collected){
			
		if (block.level.player.a(
				this)
				&& !block.level.player.dead) {
			die();
			
			collected=true;
			
			block.level.player.changeForm(1);

			block.level.addBullets(10);

			block.level.addScore(100);
		}
	}
	}

}
