/*
 * Boss enemy that checks player contact and bullets every frame and closes out the level when its
 * death completes. think passes playerHit into level.checkCollisionWithPlayer and stores the
 * outcome back, while onAttackFinished starts an animation whose BossDefeatListener spawns
 * BossDefeatBurst actors that read and write the same playerHit. onDeathComplete stores the world
 * flag, unlocks Games achievements when the client is connected and applies the score bonuses. It
 * then shows results through a new GameResultScene for boss 8, or through level.levelCompleteScene
 * for any other boss.
 */
package com.selsanex.level2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.actors.Player;
import com.selsanex.actor.enemy.Enemy2;
import com.selsanex.assets.GameAssets;
import com.selsanex.level.GameResultScene;

class BossDefeatBlock extends Enemy2 {

	final LevelScene level;
	/**
	 * Result of the previous contact check, fed back into checkCollisionWithPlayer;
	 * BossDefeatBurst actors write it too, so the last writer in a frame wins.
	 */
	boolean playerHit;
	/**
	 * Picks the boss achievement (1 to 8) and, when it is 8, the game-result branch.
	 */
	final int bossIndex;

	BossDefeatBlock(LevelScene level, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e vbom,
			int health, b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 camera, int attackType, Player player,
			LevelScene superScene, boolean chargeEnabled, int bossIndex) {
		super(x, y, texture, vbom, health, physicsWorld, bodyType, fixtureDef,
				camera,attackType,player,superScene,chargeEnabled);


		playerHit = false;

		this.bossIndex=bossIndex;
		this.level = level;



	}



	@Override
	public void think() {
		// PLAYER_DIE and ENEMY_DIE both set playerHit; any other value reaches default and leaves
		// it as it was.
		switch (level.checkCollisionWithPlayer(
				level.player, this,
				playerHit, true)) {
		case NO_COLLISION:
			playerHit = false;
			break;
		case PLAYER_DIE:
			playerHit = true;
			break;
		case ENEMY_DIE:
			playerHit = true;


			break;
		default:
		}

		// There is no break, so every overlapping active bullet in a frame calls attack and its
		// own fire, and isStunned() is rechecked between bullets.
		for (int i = 0; i < level.bullets.size(); i++) {
			if (!isStunned()
					&& level.bullets.get(i).body
							.isActive()
					&& a(
							level.bullets.get(i))) {

				attack();
				level.bullets.get(i).fire();
			}
		}

	}
	
	@Override
	public void onDeathComplete()
	{
		level.finished=true;

		SharedPreferences pref = GameAssets.getInstance().activity.getSharedPreferences(
				"levels", Context.MODE_PRIVATE);

		// Levels count 21 per world: levelIndex 0 to 20 gives 1, 21 gives 2, 45 gives 3 and 63
		// gives 4, so level 20 writes world_unlocked1.
		int worldNumber=(level.levelIndex)/21+1;
		
		// commit() writes synchronously here, before any achievement call.
		pref.edit().putBoolean("world_unlocked"+worldNumber, true).commit();
		
		int worldAchievement=0;
		int bossAchievement=0;
		
		// Worlds above 3 leave worldAchievement at 0, so nothing is unlocked for them.
		if(worldNumber==1)
		{
			worldAchievement=R.string.achievement_world_2_unlocked;
			
			
		}
		
		else if(worldNumber==2)
		{
			worldAchievement=R.string.achievement_world_3_unlocked;
			
		}
		else if(worldNumber==3)
		{
			worldAchievement=R.string.achievement_world_4_unlocked;
			
		}
		
		// A bossIndex outside 1..8 leaves bossAchievement at 0 and unlocks nothing.
		switch(bossIndex)
		{
		case 1:
			bossAchievement=R.string.achievement_1st_boss_killed;
			break;
		case 2:
			bossAchievement=R.string.achievement_2nd_boss_killed;
			break;
		case 3:
			bossAchievement=R.string.achievement_3rd_boss_killed;
			break;
		case 4:
			bossAchievement=R.string.achievement_4th_boss_killed;
			break;
		case 5:
			bossAchievement=R.string.achievement_5th_boss_killed;
			break;
		case 6:
			bossAchievement=R.string.achievement_6th_boss_killed;
			break;
		case 7:
			bossAchievement=R.string.achievement_7th_boss_killed;
			break;
		case 8:
			bossAchievement=R.string.achievement_8th_boss_killed;
			break;
		}
		
		// While the client is disconnected both achievements are skipped, and nothing in this
		// method retries them.
		if(GameAssets.getInstance().googleApiClient.isConnected())
		{
			if(worldAchievement!=0)
			{
				
				Games.Achievements.unlock(GameAssets.getInstance().googleApiClient, GameAssets.getInstance().activity.getString(worldAchievement));
			}
			if(bossAchievement!=0)
			{
				Games.Achievements.unlock(GameAssets.getInstance().googleApiClient, GameAssets.getInstance().activity.getString(bossAchievement));
			}
		}


		level.levelComplete = true;
		
		// Boss 8 ends the game: it unlocks the finish achievement and reports through a fresh
		// GameResultScene instead of level.levelCompleteScene. The other steps match the else branch.
		if(bossIndex==8)
		{
			GameResultScene sceneGameResult=new GameResultScene(level.vbom);
			
			if(GameAssets.getInstance().googleApiClient.isConnected())
			{
				Games.Achievements.unlock(GameAssets.getInstance().googleApiClient, GameAssets.getInstance().activity.getString(R.string.achievement_game_finished));
			}
			
			
			level.addScore(7000);

			level.player.stopMoving();

			if (level.music != null) {
				level.music.e();
			}
			if (level.game.levelClearSound != null) {
				level.game.levelClearSound.d();
			}
			level.player.setEffectActive(true);

			// The health bonus comes after addScore(7000): health 3 adds 1500 to level.score.
			level.score = level.score + level.player.getHealth() * 500;
			
			level.game.activity.onPremiumChanged(true);


			sceneGameResult.onLevelFinished(level, level.camera, level.levelIndex,
						level.score, level.maxScore, level.coinsCollected,level.enemiesKilled,level.blocksDestroyed,
						level.hiddenBlocksFound);

	
			// Saves bulletCount into the same levels preferences that hold the world flag.
			pref.edit().putInt("bullets", level.bulletCount).commit();
	
			// Logging only: levelIndex 40 skips it and 41 logs.
			if(level.levelIndex%20!=0)
			{
				Log.e("Boss", "Next world unlocked");
			}
			
			f(true);
		}
		else
		{
			
			level.addScore(7000);

			level.player.stopMoving();

			if (level.music != null) {
				level.music.e();
			}
			if (level.game.levelClearSound != null) {
				level.game.levelClearSound.d();
			}
			level.player.setEffectActive(true);


			level.score = level.score + level.player.getHealth() * 500;
			
			level.game.activity.onPremiumChanged(true);
		

			level.levelCompleteScene.showResults(level, level.camera, level.levelIndex,
						level.score, level.maxScore, level.coinsCollected,level.enemiesKilled,level.blocksDestroyed,
						level.hiddenBlocksFound);

	
			pref.edit().putInt("bullets", level.bulletCount).commit();
	
			if(level.levelIndex%20!=0)
			{
				Log.e("Boss", "Next world unlocked");
			}
			f(true);
		
		}
	}

	@Override
	public void onAttackFinished() {
		az();
		// Eight duration entries, two of 0 then six of 150, with a BossDefeatListener that
		// receives this animation's callbacks.
		a(new long[] { 0, 0, 150, 150, 150, 150, 150, 150 },
				false, new BossDefeatListener(this));

	}

}
