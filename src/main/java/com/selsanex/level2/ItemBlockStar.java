package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.StarPickup;

/**
 * Star released by an ItemBlock; collected keeps its effect to once.
 */
class ItemBlockStar extends StarPickup {

	final ItemBlock block;
	boolean collected = false;

	/**
	 * Creates the star coming out of an item block.
	 *
	 * @param x             x coordinate
	 * @param y             y coordinate
	 * @param texture       texture region to draw with
	 */
	ItemBlockStar(ItemBlock block, float x, float y, b.a.f.c.c.c_2 texture,
						 b.a.f.e.e vbom, b.a.d.a.a.e physicsWorld,
						 FixtureDef fixtureDef) {
		super(x, y, texture, vbom, physicsWorld, fixtureDef);
		this.block = block;
	}

	@Override
	public void update() {
		if (!collected) {
			// Only a living player can take the star.
			if (block.level.player.a(this)) {
				if (!block.level.player.dead) {
					die();
					collected = true;

					// Gives 250 points and starts the player's transformation with 50 as argument.
					block.level.addScore(250);
					block.level.player.startTransformation(50);
				}
			}
		}
	}
}
