package com.selsanex.entity.enemy;

import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

public abstract class EnemyBase extends b.a.c.e.a_2 {

	LevelScene level;
	
	public EnemyBase(float pX, float pY, b.a.f.c.c.c_2 pRegion, b.a.f.e.e pVertexBufferObjectManager,boolean forwards) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		level= GameAssets.getInstance().level;
		e(true);
		// Eight durations are given; the last four are zero.
		a(new long[]{200,200,200,200,0,0,0,0});
	}

	@Override
	protected void b(b.a.f.d.d pGLState, b.a.b.a.b_2 pCamera) {
		super.b(pGLState, pCamera);
		pGLState.d();
	}
	
	/**
	 * Each kill adds one to the coin count and refreshes the label before the sprite is hidden.
	 */
	public void die()
	{
		level.coinsCollected++;
		level.updateCoinsLabel();
		W();
		d(false);
		f(true);
	}
	
	public abstract void update();

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		update();
	}

}
