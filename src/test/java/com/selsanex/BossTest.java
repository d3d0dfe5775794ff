package com.selsanex;

import android.content.SharedPreferences;

import com.selsanex.actor.enemy.Enemy2;
import com.selsanex.actors.Player;
import com.selsanex.assets.GameAssets;
import com.selsanex.level.GameResultScene;
import com.selsanex.level2.LevelScene;
import com.selsanex.level2.LevelSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The castle levels' bosses (boss.tmx, every tenth level): the boss stands at (3132,464), 2500 px
 * into the map, and wakes when the camera comes within 704 px.
 */
@RunWith(RobolectricTestRunner.class)
public class BossTest {
   /** Stomps the boss until its health is gone; returns the score then. */
   private static int defeat(Game game, Enemy2 boss) {
      LevelScene level = GameAssets.getInstance().level;
      // The 1.3 s between stomps outlasts the blink, which still shields the boss 0.3 s after a
      // stomp (see the second test). Twenty tries is only a ceiling: the loop stops as soon as
      // health reaches 0.
      for (int stomp = 0; stomp < 20 && boss.health > 0; stomp++) {
         // 130 px above the boss's centre, so the player drops onto it from rest.
         Game.put(level.player, boss.H(), boss.I() + 130);
         game.run(1.3);
      }
      // If twenty stomps were not enough, this fails instead of looping on.
      assertEquals(0, boss.health);
      assertFalse(level.player.dead);
      return level.score;
   }

   @Test
   public void levelTenBossFightsToItsMusicAndItsDefeatOpensWorldTwo() {
      Game game = Game.inLevel(10);
      LevelScene level = GameAssets.getInstance().level;
      Player player = level.player;
      GameAssets assets = GameAssets.getInstance();
      Enemy2 boss = Game.find(level, Enemy2.class).get(0);
      assertSame(assets.castleMusic, level.music);
      assertTrue(assets.castleMusic.j());

      // Awake: the boss music plays; a stomp costs it a point of health, and it cannot be hurt
      // again while it blinks.
      Game.put(player, 2600, 150);
      game.run(1.5);
      assertSame(assets.bossMusic, level.music);
      assertTrue(assets.bossMusic.j());
      assertFalse(assets.castleMusic.j());
      // Full health on waking is 7, so six more stomps are needed after the next one.
      assertEquals(7, boss.health);
      Game.put(player, boss.H(), boss.I() + 130);
      game.run(0.3);
      assertEquals(6, boss.health);
      Game.put(player, boss.H(), boss.I() + 130);
      game.run(0.3);
      // This stomp lands during the blink, so the health stays at 6.
      assertEquals(6, boss.health);

      // The reward after the death animation: world 2 unlocked, 7000 and 500 per health point.
      int score = defeat(game, boss);
      // The reward is added only after the death animation, which these 3 s cover.
      game.run(3);
      assertTrue(game.prefs("levels").getBoolean("world_unlocked1", false));
      // For example, with 3 health points left the reward is 7000 + 3 * 500 = 8500 on top of the
      // score at the kill.
      assertEquals(score + 7000 + 500 * player.getHealth(), level.score);
      assertTrue(game.frame(), game.frame().contains("Text \"Level complete\""));
      assertFalse(assets.bossMusic.j());

      // The results' level select button, then the arrow to world 2: level 21 is open.
      game.run(3);
      game.tap(600, 102);
      game.run(2);
      game.tap(1120, 370);
      game.run(1);
      assertTrue(game.frame(), game.frame().contains("ButtonSprite blank_button.png @300,590 tile=0\nText \"21\" @300,585"));
   }

   @Test
   public void levelEightyBossEndsTheGame() {
      // Saved progress: worlds 1-3 finished and unlocked, world 4 up to level 79.
      Game game = Game.atMenu();
      SharedPreferences.Editor progress = game.prefs("levels").edit();
      for (int world = 0; world < 4; world++) {
         StringBuilder entries = new StringBuilder();
         // Worlds 0-2 get 20 entries each and world 3 gets 19, so level 80 is the only unfinished
         // level.
         for (int slot = 0; slot < (world < 3 ? 20 : 19); slot++) {
            entries.append("5000,2;");
         }
         progress.putString("points" + world, entries.toString());
         progress.putBoolean("world_unlocked" + world, world > 0);
      }
      progress.commit();
      // The store's star keeps the player safe from the bones the last boss throws.
      game.prefs("in_app_billing_prefs").edit().putBoolean("star", true).commit();
      game.tap(600, 130);
      game.run(1);
      game.tap(900, 140);
      game.run(4);
      LevelScene level = GameAssets.getInstance().level;
      assertEquals(80, level.levelIndex);

      Game.put(level.player, 2600, 150);
      game.run(1.5);
      int score = defeat(game, Game.find(level, Enemy2.class).get(0));
      game.run(4);
      assertEquals(1, Game.find(level, GameResultScene.class).size());
      String frame = game.frame();
      assertTrue(frame, frame.contains("Text \"Well done!\"") && frame.contains("Text \"You have finished the game.\""));
      assertFalse(frame, frame.contains("LevelCompleteScene"));
      assertTrue(game.prefs("levels").getBoolean("world_unlocked4", false));
      // The twentieth entry of world 3 is the one saved for level 80.
      assertEquals(20, game.prefs("levels").getString("points3", "").split(";").length);
      assertEquals(80, game.prefs("play_games").getInt("levelsFinishedGP", 0));
      // The same reward rule as level 10: 7000 plus 500 per health point left.
      assertEquals(score + 7000 + 500 * level.player.getHealth(), level.score);
      game.tap(600, 102);
      game.run(1.5);
      assertTrue(game.screen() instanceof LevelSelectScene);
   }
}
