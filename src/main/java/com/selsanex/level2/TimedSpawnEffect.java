/*
 * Falling effect whose think feeds the owning block's playerHit into checkCollisionWithPlayer and
 * stores the result back. It answers each overlapping active bullet with knockback, attack and
 * that bullet's fire.
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actor.enemy.FallingBlock;

/**
 * Spawned by TimedSpawnListener; the access path listener.block reaches the owning
 * TimedSpawnBlock.
 */
class TimedSpawnEffect extends FallingBlock {

	final TimedSpawnListener listener;

	TimedSpawnEffect(TimedSpawnListener listener, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e vbom,
			int health, b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 camera) {
		super(x, y, texture, vbom, health, physicsWorld, bodyType, fixtureDef,
				camera);

		this.listener = listener;
	}

	@Override
	public void think() {
		// playerHit is shared with the TimedSpawnBlock and every other live effect it spawned, so
		// a NO_COLLISION here can clear a flag another effect set in the same frame.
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

		// There is no break: every overlapping active bullet triggers the response, and
		// isStunned() is rechecked for each one.
		for (int i = 0; i < listener.block.level.bullets.size(); i++) {
			if (!isStunned()
					&& listener.block.level.bullets.get(i).body
							.isActive()
					&& a(
							listener.block.level.bullets.get(i))) {
				// Here knockback is given a fixed -1, whereas BossDefeatBurst passes the player's offset.
				knockback(-1);
				attack();
				listener.block.level.bullets.get(i).fire();
			}
		}
	}

}
