package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.items.MushroomPickup;

/**
 * Mushroom released by an ItemBlock; the collected flag makes it count once.
 */
class ItemBlockMushroom extends MushroomPickup {

	final ItemBlock block;
	boolean collected = false;

    /**
     * Creates the mushroom coming out of an item block.
     *
     * @param x             x coordinate
     * @param y             y coordinate
     * @param texture       texture region to draw with
     */
	ItemBlockMushroom(ItemBlock block, float x, float y, b.a.f.c.c.b_2 texture,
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
					
					// Sets form 1 directly, so a player already above form 1 would be set back to
					// 1.
					block.level.player.changeForm(1);
					block.level.addBullets(10);

					block.level.addScore(100);
				}
			}
		}
	}
}
