/*
 * Base enemy whose die() increments the level's coin count and refreshes its label before calling
 * W(), d(false) and f(true). The per-frame hook calls the subclass's update() after the inherited
 * step.
 */
package com.selsanex.entity.enemy;

import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

public abstract class EnemyBase extends b.a.c.e.a_2 {

	LevelScene level;
	
	public EnemyBase(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,boolean forwards) {
		super(x, y, region, vbom);
		// Captured once, so die() credits the level that was current at construction.
		level= GameAssets.getInstance().level;
		e(true);
		a(new long[]{200,200,200,200,0,0,0,0});
	}

	@Override
	protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera) {
		super.b(gl, camera);
		gl.d();
	}
	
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
	protected void a(float delta) {
		super.a(delta);
		update();
	}

}
