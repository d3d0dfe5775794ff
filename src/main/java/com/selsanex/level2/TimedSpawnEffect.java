package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actor.enemy.FallingBlock;

/**
 * Spawned by TimedSpawnListener; the access path l.l reaches the owning TimedSpawnBlock.
 */
class TimedSpawnEffect extends FallingBlock {

	final TimedSpawnListener l;

	TimedSpawnEffect(TimedSpawnListener l, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e scene,
			int tag, b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 textures) {
		super(x, y, texture, scene, tag, physicsWorld, bodyType, fixtureDef,
				textures);

		this.l = l;
	}

	@Override
	public void think() {
		// Shares the spawner's playerHit flag, so a hit from any effect is remembered until a
		// NO_COLLISION frame.
		switch (l.l.scene.checkCollisionWithPlayer(
				l.l.scene.player, TimedSpawnEffect.this,
				l.l.playerHit, true)) {
		case NO_COLLISION:
			l.l.playerHit = false;
			break;
		case PLAYER_DIE:
			l.l.playerHit = true;
			break;
		case ENEMY_DIE:
			l.l.playerHit = true;

			break;
		default:
		}

		for (int i = 0; i < l.l.scene.bullets.size(); i++) {
			if (!isStunned()
					&& l.l.scene.bullets.get(i).body
							.isActive()
					&& a(
							l.l.scene.bullets.get(i))) {
				// Here knockback is given a fixed -1, whereas BossDefeatBurst passes the player's offset.
				knockback(-1);
				attack();
				l.l.scene.bullets.get(i).fire();
			}
		}
	}

}
