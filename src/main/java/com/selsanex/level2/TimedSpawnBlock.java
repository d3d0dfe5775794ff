/*
 * Spawner enemy whose onTimer calls a with five 150 entries and a TimedSpawnListener, which drops
 * a TimedSpawnEffect that reads and writes this block's playerHit. think is empty, so the block
 * never checks player contact or bullets itself.
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.Player;
import com.selsanex.actor.enemy.SpawnerEnemy;

class TimedSpawnBlock extends SpawnerEnemy {

	final LevelScene level;
	boolean playerHit;

	TimedSpawnBlock(LevelScene level, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e vbom, int health, b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 camera, int levelIndex, Player player,
			LevelScene superScene) {
		super(x, y, texture, vbom, health, physicsWorld, bodyType, fixtureDef,
				camera,levelIndex,player,superScene);


		playerHit = false;

		this.level = level;



	}

	@Override
	public void onTimer() {
		// Health of 1 or less skips the call, so no further effects are spawned.
		if(health>1)
		a(new long[] { 150, 150, 150, 150,150 },
				false, new TimedSpawnListener(this));

	}

	@Override
	public void think() {

	}

}
