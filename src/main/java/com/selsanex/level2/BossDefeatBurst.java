package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actor.enemy.FallingBlock;

/**
 * Spawned when the defeat animation reaches tile row 6; it shares the owning block's scene and
 * playerHit flag through the listener, so any of these actors can set or clear that flag.
 */
class BossDefeatBurst extends FallingBlock {

	final BossDefeatListener l;

	BossDefeatBurst(BossDefeatListener l, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e scene,
			int tag, b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 textures) {
		super(x, y, texture, scene, tag, physicsWorld, bodyType, fixtureDef,
				textures);

		this.l = l;
	}

	@Override
	public void think() {
		// Passing the shared playerHit flag lets the scene skip repeat hits while contact
		// persists; the flag is reset only once no collision is reported.
		switch (l.p.scene.checkCollisionWithPlayer(
				l.p.scene.player, BossDefeatBurst.this,
				l.p.playerHit, true)) {
		case NO_COLLISION:
			l.p.playerHit = false;
			break;
		case PLAYER_DIE:
			l.p.playerHit = true;
			break;
		case ENEMY_DIE:
			l.p.playerHit = true;

			break;
		default:
		}

		for (int i = 0; i < l.p.scene.bullets.size(); i++) {
			if (!isStunned()
					&& l.p.scene.bullets.get(i).body
							.isActive()
					&& a(
							l.p.scene.bullets.get(i))) {
				// The argument is the player's horizontal offset from this burst, truncated to
				// int.
				knockback(
						(int) (l.p.scene.player.H() - H()));
				attack();
				l.p.scene.bullets.get(i).fire();
			}
		}
	}

}
