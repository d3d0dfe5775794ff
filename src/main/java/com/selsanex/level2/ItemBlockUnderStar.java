package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.StarPickup;

/**
 * Star released by an ItemBlockUnder; collected makes sure it pays out only once.
 */
class ItemBlockUnderStar extends StarPickup {

	final ItemBlockUnder block;
	boolean collected = false;

	/**
	 * Creates the star coming out of an item block.
	 *
	 * @param x             x coordinate
	 * @param y             y coordinate
	 * @param texture       texture region to draw with
	 */
	ItemBlockUnderStar(ItemBlockUnder block, float x, float y, b.a.f.c.c.c_2 texture,
						 b.a.f.e.e vbom, b.a.d.a.a.e physicsWorld,
						 FixtureDef fixtureDef) {
		super(x, y, texture, vbom, physicsWorld, fixtureDef);
		this.block = block;
	}

	@Override
	public void update() {
		if (!collected) {
			if (block.level.player.a(this)) {
				// Dead players cannot take the star.
				if (!block.level.player.dead) {
					die();
					collected = true;

					// 250 points and a transformation started with 50 as argument.
					block.level.addScore(250);
					block.level.player.startTransformation(50);
				}
			}
		}
	}
}
