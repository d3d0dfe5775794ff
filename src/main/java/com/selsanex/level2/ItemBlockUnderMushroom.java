package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.MushroomPickup;

/**
 * Mushroom released by an ItemBlockUnder; collected makes sure it applies only once.
 */
class ItemBlockUnderMushroom extends MushroomPickup {

	final ItemBlockUnder block;
	boolean collected = false;

    /**
     * Creates the mushroom coming out of an item block.
     *
     * @param x             x coordinate
     * @param y             y coordinate
     * @param texture       texture region to draw with
     */
	ItemBlockUnderMushroom(ItemBlockUnder block, float x, float y, b.a.f.c.c.b_2 texture,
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
					die();
					collected = true;
					
					// Always sets form 1, whatever form the player had before.
					block.level.player.changeForm(1);
					block.level.addBullets(10);

					block.level.addScore(100);
				}
			}
		}
	}
}
