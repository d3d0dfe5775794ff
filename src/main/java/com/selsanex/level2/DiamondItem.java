package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.DiamondPickup;

/**
 * Pickup from a hidden block. The collected flag makes the 350 points count once, even if contact
 * persists for several frames.
 */
class DiamondItem extends DiamondPickup {
final HiddenBlockHitHandler p;
boolean collected;
	DiamondItem(HiddenBlockHitHandler p, float x, float y,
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
			
			if (p.scene.game.diamondSound != null) {
				p.scene.game.diamondSound.d();
			}
			
			p.scene.addScore(350);
		}
	}
}
}
