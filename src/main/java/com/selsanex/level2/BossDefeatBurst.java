package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actor.enemy.FallingBlock;

/**
 * Spawned when the defeat animation reaches frame 6; it shares the owning block's level and
 * playerHit flag through the listener, so any of these actors can set or clear that flag.
 */
class BossDefeatBurst extends FallingBlock {

	final BossDefeatListener listener;

	BossDefeatBurst(BossDefeatListener listener, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e vbom,
			int health, b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 camera) {
		super(x, y, texture, vbom, health, physicsWorld, bodyType, fixtureDef,
				camera);

		this.listener = listener;
	}

	@Override
	public void think() {
		// Passing the shared playerHit flag lets the scene skip repeat hits while contact
		// persists; the flag is reset only once no collision is reported.
		switch (listener.block.level.checkCollisionWithPlayer(
				listener.block.level.player, this,
				listener.block.playerHit, true)) {
		case NO_COLLISION:
			listener.block.playerHit = false;
			break;
		case PLAYER_DIE:
			listener.block.playerHit = true;
			break;
		case ENEMY_DIE:
			listener.block.playerHit = true;

			break;
		default:
		}

		for (int i = 0; i < listener.block.level.bullets.size(); i++) {
			if (!isStunned()
					&& listener.block.level.bullets.get(i).body
							.isActive()
					&& a(
							listener.block.level.bullets.get(i))) {
				// The argument is the player's horizontal offset from this burst, truncated to
				// int.
				knockback(
						(int) (listener.block.level.player.H() - H()));
				attack();
				listener.block.level.bullets.get(i).fire();
			}
		}
	}

}
