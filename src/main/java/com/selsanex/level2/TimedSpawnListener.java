/*
 * Animation listener supplied by TimedSpawnBlock.onTimer. Only the single-argument a does work: it
 * spawns a TimedSpawnEffect from the block's position and then calls block.j(0), and the other
 * three callbacks are empty.
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;

class TimedSpawnListener implements b.a.c.e.a_2.a_3 {

	final TimedSpawnBlock block;

	TimedSpawnListener(TimedSpawnBlock block) {
		this.block = block;
	}

	@Override
	public void a(b.a.c.e.a_2 sprite) {
		// The sound plays only when countdownOver is set and the a(camera) check fails; the
		// effect is spawned either way.
		if (!block.a(block.level.camera)&&block.level.countdownOver) {

			if (block.level.game.fallingBlockSound != null) {
				block.level.game.fallingBlockSound.d();
			}
		}

		// x is block.H() minus half of block.J() minus a quarter of snowball.b(); H()=300, J()=64
		// and b()=32 give 300-32-8=260.
		TimedSpawnEffect effect = new TimedSpawnEffect(
				this, block.H() - block.J() / 2
						- block.level.game.snowball.b() / 4,
				block.I(), block.level.game.snowball,
				block.level.vbom, 1, block.level.physicsWorld, BodyDef.BodyType.KinematicBody, LevelScene.enemySensorFixture, block.level.camera);

		effect.i(0.7f);

		block.level.c(effect);

		block.j(0);

	}

	@Override
	public void a(b.a.c.e.a_2 sprite, int initialLoopCount) {

	}

	@Override
	public void b(b.a.c.e.a_2 sprite, int oldFrame, int newFrame) {

	}

	@Override
	public void a(b.a.c.e.a_2 sprite, int remainingLoops,
			int initialLoops) {

	}
}
