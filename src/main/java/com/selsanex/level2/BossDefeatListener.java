/*
 * Animation listener created by BossDefeatBlock.onAttackFinished. Its single-argument a calls
 * block.a with two 160 entries, the two-argument a plays boss7CatchSoundInstance, and b spawns a
 * BossDefeatBurst and adds it to the level; the three-argument a is empty.
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;

class BossDefeatListener implements b.a.c.e.a_2.a_3 {

	final BossDefeatBlock block;

	BossDefeatListener(BossDefeatBlock block) {
		this.block = block;
	}

	@Override
	public void a(b.a.c.e.a_2 sprite) {
		block.a(new long[] { 160l, 160l});
	}

	@Override
	public void a(b.a.c.e.a_2 sprite, int initialLoopCount) {

		if (block.level.game.boss7CatchSoundInstance != null) {

			block.level.game.boss7CatchSoundInstance.d();
		}
	}

	@Override
	public void b(b.a.c.e.a_2 sprite, int oldFrame, int newFrame) {
		// Only frame 6 spawns a burst, so exactly one burst is created per pass of the animation.
		if (newFrame == 6) {

			if (block.level.game.boss7ShotSoundInstance != null) {
				block.level.game.boss7ShotSoundInstance.d();
			}

			// The burst starts at block.H() minus half of block.J() and at block.I() minus 40,
			// with health 1 and a kinematic body.
			BossDefeatBurst burst = new BossDefeatBurst(
					this, block.H() - block.J() / 2,
					block.I() - 40, block.level.game.bossBone,
					block.level.vbom, 1, block.level.physicsWorld,
					BodyDef.BodyType.KinematicBody, LevelScene.enemySensorFixture, block.level.camera);

			block.level.c(burst);
		}

	}

	@Override
	public void a(b.a.c.e.a_2 sprite, int remainingLoops,
			int initialLoops) {

	}
}
