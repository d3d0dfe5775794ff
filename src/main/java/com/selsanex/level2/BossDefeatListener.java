package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Animation callbacks for the defeat sequence started in BossDefeatBlock.onAttackFinished.
 */
class BossDefeatListener implements b.a.c.e.a_2.a_3 {

	final BossDefeatBlock p;

	BossDefeatListener(BossDefeatBlock p) {
		this.p = p;
	}

	@Override
	public void a(b.a.c.e.a_2 pEnemy) {
		// Two 160 ms frames.
		p.a(new long[] { 160l, 160l});
	}

	@Override
	public void a(b.a.c.e.a_2 pEnemy, int pTileColumn) {

		if (p.scene.game.boss7CatchSoundInstance != null) {

			p.scene.game.boss7CatchSoundInstance.d();
		}
	}

	@Override
	public void b(b.a.c.e.a_2 pEnemy, int pTileColumn, int pTileRow) {
		// Only row 6 spawns a burst, so exactly one burst is created per pass of the animation.
		if (pTileRow == 6) {

			if (p.scene.game.boss7ShotSoundInstance != null) {
				p.scene.game.boss7ShotSoundInstance.d();
			}

			// Spawned half a width left of the block's x and 40 units below its y.
			BossDefeatBurst b = new BossDefeatBurst(
					BossDefeatListener.this, p.H() - p.J() / 2,
					p.I() - 40, p.scene.game.bossBone,
					p.scene.vbom, 1, p.scene.physicsWorld,
					BodyDef.BodyType.KinematicBody, LevelScene.octopusFixture, p.scene.camera);

			p.scene.c(b);
		}

	}

	@Override
	public void a(b.a.c.e.a_2 pEnemy, int pTileColumn,
			int pTileRow) {

	}
}
