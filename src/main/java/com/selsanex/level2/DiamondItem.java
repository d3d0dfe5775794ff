/*
 * Diamond released from a hidden block; on the first update where player.a(this) holds for a
 * living player, it calls die(), plays diamondSound if present and adds 350 score.
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.DiamondPickup;

class DiamondItem extends DiamondPickup {
final HiddenBlockHitHandler block;
boolean collected;
	DiamondItem(HiddenBlockHitHandler block, float x, float y,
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
			
			// Once set, later updates skip the check, so the 350 is never added twice.
			collected=true;
			
			if (block.level.game.diamondSound != null) {
				block.level.game.diamondSound.d();
			}
			
			block.level.addScore(350);
		}
	}
}
}
