/*
 * Star released from a hidden block; the first update where player.a(this) holds for a living
 * player calls die(), marks it collected, adds 250 score and calls player.startTransformation(50).
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.StarPickup;

class StarItem extends StarPickup {

	final HiddenBlockHitHandler block;
	
boolean collected;

	StarItem(HiddenBlockHitHandler block, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e vbom, b.a.d.a.a.e physicsWorld,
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
			
			block.level.addScore(250);
			
			block.level.player.startTransformation(50);
		}
	}
}
}
