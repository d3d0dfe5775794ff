package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;

class TimedSpawnListener implements b.a.c.e.a_2.a_3 {

	final TimedSpawnBlock l;

	TimedSpawnListener(TimedSpawnBlock l) {
		this.l = l;
	}

	@Override
	public void a(b.a.c.e.a_2 pEnemy) {
		// The sound plays only when clearHiddenBlocks is set and the a(camera) check fails; the
		// effect is spawned either way.
		if (!l.a(l.scene.camera)&&l.scene.clearHiddenBlocks) {

			if (l.scene.game.fallingBlockSound != null) {
				l.scene.game.fallingBlockSound.d();
			}
		}

		// Centred a quarter of the snowball width left of the block's left edge.
		TimedSpawnEffect b = new TimedSpawnEffect(
				TimedSpawnListener.this, l.H() - l.J() / 2
						- l.scene.game.snowball.b() / 4,
				l.I(), l.scene.game.snowball,
				l.scene.vbom, 1, l.scene.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.octopusFixture, l.scene.camera);

		b.i(0.7f);

		l.scene.c(b);

		// Resets the block to frame 0 once the animation ends.
		l.j(0);

	}

	@Override
	public void a(b.a.c.e.a_2 pEnemy, int pTileColumn) {

	}

	@Override
	public void b(b.a.c.e.a_2 pEnemy, int pTileColumn, int pTileRow) {

	}

	@Override
	public void a(b.a.c.e.a_2 pEnemy, int pTileColumn,
			int pTileRow) {

	}
}
