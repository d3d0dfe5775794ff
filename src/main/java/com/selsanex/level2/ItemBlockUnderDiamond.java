package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.DiamondPickup;

/**
 * Diamond released by an ItemBlockUnder; collected makes sure it pays out only once.
 */
class ItemBlockUnderDiamond extends DiamondPickup {

	final ItemBlockUnder block;
	boolean collected = false;

	/**
	 * Creates the diamond coming out of an item block.
	 *
	 * @param x             x coordinate
	 * @param y             y coordinate
	 * @param texture       texture region to draw with
	 */
	ItemBlockUnderDiamond(ItemBlockUnder block, float x, float y, b.a.f.c.c.c_2 texture,
								  b.a.f.e.e vbom, b.a.d.a.a.e physicsWorld,
								  FixtureDef fixtureDef) {
		super(x, y, texture, vbom, physicsWorld, fixtureDef);
		this.block = block;
	}

	@Override
	public void update() {
		if (!collected) {
			if (block.level.player.a(this)) {
				if (!block.level.player.dead) {
					// die() and collected together stop the diamond sound and the 350 points being granted
					// again on later frames.
					die();
					collected = true;
					
					
					if (block.level.game.diamondSound != null) {
						block.level.game.diamondSound.d();
					}
					
					block.level.addScore(350);
				}
			}
		}
	}
}
