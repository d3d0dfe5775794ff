/*
 * Plays whole levels through Game's touch and time helpers, from countdown to results. Assertions
 * read three things: the text of the engine's last drawn frame, the LevelScene fields and the
 * saved SharedPreferences. Overlays and new scenes appear only after game.run lets time pass, so
 * each tap is followed by a run before anything is checked. Level results go through
 * onLevelFinished, which saves points0 as one "score,stars;" entry per level, and the star table
 * is tested separately from the real run to the flag.
 */
package com.selsanex;

import android.view.MotionEvent;

import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.level2.LevelScene;
import com.selsanex.level2.LevelSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Level 1 (tmx/level.tmx: ground top at y 64, player start 96,107, flag pole at x 3216, maxScore
 * 6000) from the countdown to the results. HUD: right (240,120), jump (1100,110), pause
 * (1140,650). Pause: resume (400,102), restart (600,102), select level (800,102). Game over:
 * restart (480,102), select level (720,102). Results: next (800,102). Screen points.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
   /**
    * Holds a touch for the given game time, so a held button keeps acting until it is released.
    */
   private static void hold(Game game, float x, float y, double seconds) {
      game.touch(MotionEvent.ACTION_DOWN, x, y);
      game.run(seconds);
      game.touch(MotionEvent.ACTION_UP, x, y);
   }

   @Test
   public void countdownThenTheDpadWalksAndTheJumpButtonJumpsBackToTheGround() {
      // The level is tapped by hand here instead of through Game.inLevel, so the countdown can be
      // seen before it ends.
      Game game = Game.atLevelSelect();
      game.tap(300, 590);
      game.run(1);
      // Enemies stopped: the walk and the jump land on the map's ground, not on a passing enemy.
      LevelScene level = BlocksTest.level(game);
      // One second in, the countdown title is drawn at 600,352 and countdownOver is still false.
      assertTrue(game.frame(), game.frame().contains("Text \"Level 1\" @600,352"));
      assertFalse(level.countdownOver);
      // Three more seconds end the countdown: play has started and the title is gone.
      game.run(3);
      assertTrue(level.countdownOver && level.playStarted && level.music.j());
      assertFalse(game.frame(), game.frame().contains("Text \"Level 1\""));
      assertTrue(game.frame(), game.frame().contains("HudButton pause_button.png @1140,650"));

      float startX = level.player.H(), groundY = level.player.I();
      // One second on the right button must move the player over 250 px; the start height matches
      // the standing centre y 107 within 2 px.
      hold(game, 240, 120, 1);
      assertTrue(level.player.H() > startX + 250);
      assertEquals(107, groundY, 2);
      // Holding jump for 0.3 s lifts the player over 60 px. After release and 1.5 s he is back at
      // ground height within 1 px, with ground contacts counted.
      game.touch(MotionEvent.ACTION_DOWN, 1100, 110);
      game.run(0.3);
      assertTrue(level.player.I() > groundY + 60);
      game.touch(MotionEvent.ACTION_UP, 1100, 110);
      game.run(1.5);
      assertEquals(groundY, level.player.I(), 1);
      assertTrue(level.groundContacts > 0);
   }

   @Test
   public void fallingShowsGameOverWhoseRestartReloadsAndSelectLevelLeaves() {
      Game game = Game.inLevel(1);
      LevelScene first = game.level();
      // y −200 is below the ground top at 64, so the player falls out of the level and Game Over
      // shows within 1.5 s.
      Game.put(game.level().player, 300, -200);
      game.run(1.5);
      assertTrue(game.frame(), game.frame().contains("Text \"Game Over\" @600,352"));
      // Restart builds a new scene instance, which begins with the level 1 countdown again.
      game.tap(480, 102);
      game.run(1);
      assertNotSame(first, game.screen());
      assertTrue(game.frame(), game.frame().contains("Text \"Level 1\" @600,352"));

      // After the new countdown, a second fall tests the other Game Over button, select level.
      game.run(3);
      Game.put(game.level().player, 300, -200);
      game.run(1.5);
      game.tap(720, 102);
      game.run(1);
      assertTrue(game.screen() instanceof LevelSelectScene);
   }

   @Test
   public void pauseResumeRestartAndSelectLevelKeepsTheWorld() {
      // inLevel sets currentWorld to (21 − 1) / 20 = 1 and loads level 21 through switchScene.
      Game game = Game.inLevel(21);
      LevelScene first = game.level();
      // The pause tap sets paused and stops the music within Game.tap's 0.1 s.
      game.tap(1140, 650);
      assertTrue(GameAssets.getInstance().paused);
      assertFalse(first.music.j());
      assertTrue(game.frame(), game.frame().contains("Text \"Paused\" @600,352"));
      // Play Games is not connected: its buttons only ask the client to connect, and open nothing.
      game.tap(480, 602);
      game.tap(600, 602);
      assertNull(shadowOf(game.activity).getNextStartedActivity());
      // Resume; half a second later the overlay is gone, and the right button moves the player
      // over 100 px in another half second.
      game.tap(400, 102);
      game.run(0.5);
      assertFalse(GameAssets.getInstance().paused);
      assertTrue(first.music.j());
      assertFalse(game.frame(), game.frame().contains("Paused"));
      float x = first.player.H();
      hold(game, 240, 120, 0.5);
      assertTrue(first.player.H() > x + 100);

      // The back key pauses too.
      game.back();
      assertTrue(game.frame(), game.frame().contains("Text \"Paused\" @600,352"));
      // Restart from the pause menu gives a fresh scene, which shows the level 21 countdown.
      game.tap(600, 102);
      game.run(1);
      assertNotSame(first, game.screen());
      assertTrue(game.frame(), game.frame().contains("Text \"Level 21\" @600,352"));

      game.run(3);
      game.tap(1140, 650);
      // Select level from the pause menu.
      game.tap(800, 102);
      game.run(1);
      // Level 21 is in world 2, which opens (still locked) instead of world 1.
      assertTrue(game.screen() instanceof LevelSelectScene);
      assertTrue(game.frame(), game.frame().contains("ButtonSprite blank_button.png @300,590 tile=2"));
      assertFalse(game.frame(), game.frame().contains("Text \"1\" @300,585"));
   }

   @Test
   public void theFlagShowsTheResultsSavesThemAndNextOpensLevelTwo() {
      Game game = Game.inLevel(1);
      LevelScene level = game.level();
      // The one-second walk from the start collects enough to bring the score to 200, the value
      // the results are checked against.
      hold(game, 240, 120, 1);
      assertEquals(200, level.score);
      // Placed just short of the pole at x 3216; half a second of walking reaches it, and 4 s
      // later the completion text is up with no Game Over.
      Game.put(game.level().player, 3100, 107);
      hold(game, 240, 120, 0.5);
      game.run(4);
      assertTrue(game.frame(), game.frame().contains("Text \"Level complete\""));
      assertFalse(game.frame(), game.frame().contains("Game Over"));
      // Three more seconds show the results: score 200, the star sprites, points0 saved as
      // "200,1;", and Play Games counters of 4 coins and 1 finished level.
      game.run(3);
      String frame = game.frame();
      assertTrue(frame, frame.contains("Text \"Score\t\t\t\\n200\""));
      assertTrue(frame, frame.contains("star.png @3280,372 tile=0\nTiledSprite star.png @3380,372 tile=1"));
      assertEquals("200,1;", game.prefs("levels").getString("points0", ""));
      assertEquals(4, game.prefs("play_games").getInt("coinsCollectedGP", 0));
      assertEquals(1, game.prefs("play_games").getInt("levelsFinishedGP", 0));

      // Next loads level 2. Pausing there and choosing select level then shows level 1 with one
      // star (tile 0) and level 2 open.
      game.tap(800, 102);
      game.run(4);
      assertEquals(2, game.level().levelIndex);
      game.tap(1140, 650);
      game.tap(800, 102);
      game.run(1);
      frame = game.frame();
      assertTrue(frame, frame.contains("Text \"1\" @300,585\nTiledSprite stars.png @300,540 tile=0"));
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @450,590 tile=0\nText \"2\" @450,585"));
   }

   /** Each load swaps the boss region, and a new background set replaces the old one in its atlas. */
   @Test
   public void levelsOfOtherWorldsAndCastlesStillFitTheAtlases() {
      Game game = Game.inLevel(1);
      // Loads a castle level (10), then levels 21 and 41, then level 1 again, each through
      // switchScene. Any throwable logged under the Debug tag fails the test.
      for (int index : new int[] {10, 21, 41, 1}) {
         SceneManager.getInstance().switchScene(game.activity.getEngine(), index);
         game.run(1);
         assertEquals(index, game.level().levelIndex);
      }
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Debug")) {
         assertNull(String.valueOf(item.throwable), item.throwable);
      }
   }

   /** LevelCompleteScene.showResults, as the level calls it at the end, with maxScore 6000. */
   @Test
   public void starsByShareOfMaxScoreAndOnlyAHigherScoreReplacesTheEntry() {
      Game game = Game.inLevel(1);
      LevelScene level = game.level();
      // With maxScore 6000, the cases put the star bounds at 60% (3600) and 80% (4800): 3599 earns
      // 1 star, 3600 to 4799 earn 2, and 4800 earns 3.
      assertEquals(6000, level.maxScore);
      String[][] cases = {
            // level, stored points0, score, saved points0
            {"1", "", "3599", "3599,1;"},
            {"1", "", "3600", "3600,2;"},
            {"1", "", "4500", "4500,2;"},
            {"1", "", "4800", "4800,3;"},
            {"1", "100,1;", "4799", "4799,2;"},
            {"1", "100,1;", "4800", "4800,3;"},
            {"2", "5000,3;100,1;", "3000", "5000,3;3000,1;"},
            {"2", "5000,3;", "3600", "5000,3;3600,2;"},
            {"1", "5000,3;", "4000", "5000,3;"},
      };
      // Each case writes points0, sets levelIndex and score, and calls onLevelFinished directly.
      // Level 2's entry goes second in the string, and a stored 5000 is kept against a new 4000.
      for (String[] entry : cases) {
         game.prefs("levels").edit().putString("points0", entry[1]).commit();
         level.levelIndex = Integer.parseInt(entry[0]);
         level.score = Integer.parseInt(entry[2]);
         level.onLevelFinished();
         assertEquals(entry[1] + " + " + entry[2], entry[3], game.prefs("levels").getString("points0", ""));
      }
      // The last case leaves 5000 as level 1's best, which the results screen shows as the high
      // score.
      game.run(3);
      assertTrue(game.frame(), game.frame().contains("Text \"High score 5000\""));
   }
}
