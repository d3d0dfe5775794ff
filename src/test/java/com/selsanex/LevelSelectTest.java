/*
 * Checks which level buttons the level select draws as open, locked or starred from the "levels"
 * preferences, and how its arrows, back, prev and reset controls move between screens. Progress is
 * written after the menu is up and before Play is tapped, so the select scene reads it when it is
 * built. Assertions match the drawn frame text: a locked button is tile 2 with no number Text,
 * while an open one is tile 0 followed by its number, then its stars sprite if it has an entry.
 */
package com.selsanex;

import android.view.MotionEvent;

import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelSelectScene;
import com.selsanex.level2.MenuScene2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The level select: level buttons at (300 + 150 column, 590 - 150 row) for the world in view,
 * tile 2 when locked; prev (120,120), reset (1080,120), arrows (80,370) and (1120,370).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
   /** Starts at the menu, stores the progress, then taps Play. */
   private static Game withProgress(String points0) {
      // The menu must be up before the preferences are written and Play (600,130) is tapped.
      Game game = Game.atMenu();
      game.prefs("levels").edit().putString("points0", points0).commit();
      game.tap(600, 130);
      game.run(1);
      return game;
   }

   /**
    * Builds count copies of a one-star entry; entries(20) marks all twenty levels of world 1
    * finished.
    */
   private static String entries(int count) {
      StringBuilder entries = new StringBuilder();
      for (int index = 0; index < count; index++) {
         entries.append("100,1;");
      }
      return entries.toString();
   }

   @Test
   public void freshStartOpensOnlyLevelOneAndPrevReturnsToMenu() {
      Game game = Game.atLevelSelect();
      String frame = game.frame();
      // On a fresh start only level 1 shows its number; level 2 is tile 2, and no "2" or stars
      // sprite is drawn anywhere.
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @300,590 tile=0\nText \"1\" @300,585"));
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @450,590 tile=2"));
      assertFalse(frame, frame.contains("Text \"2\"") || frame.contains("stars.png"));
      // Tapping the locked level 2 button leaves the select scene in place.
      game.tap(450, 590);
      game.run(0.5);
      assertTrue(game.screen() instanceof LevelSelectScene);
      game.tap(120, 120);
      game.run(0.5);
      assertTrue(game.screen() instanceof MenuScene2);
   }

   @Test
   public void savedEntriesOpenTheNextLevelAndShowTheirStars() {
      // Level 1 with 3 stars draws stars tile 2, and level 2 with 1 star draws tile 0. Level 3 is
      // open with no stars, so a ButtonSprite follows its Text directly, and level 4 is locked.
      String frame = withProgress("500,3;300,1;").frame();
      assertTrue(frame, frame.contains("Text \"1\" @300,585\nTiledSprite stars.png @300,540 tile=2"));
      assertTrue(frame, frame.contains("Text \"2\" @450,585\nTiledSprite stars.png @450,540 tile=0"));
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @600,590 tile=0\nText \"3\" @600,585\nButtonSprite"));
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @750,590 tile=2"));
   }

   @Test
   public void arrowsChangeTheWorld() {
      Game game = Game.atLevelSelect();
      // The right arrow shows world 2, all locked: tile 2 and no Text at all. The left arrow
      // brings back world 1 with level 1 open.
      game.tap(1120, 370);
      game.run(1);
      String frame = game.frame();
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @300,590 tile=2"));
      assertFalse(frame, frame.contains("Text"));
      game.tap(80, 370);
      game.run(1);
      assertTrue(game.frame(), game.frame().contains("ButtonSprite blank_button.png @300,590 tile=0\nText \"1\" @300,585"));
   }

   @Test
   public void worldTwoStaysLockedUntilItsFlagIsSetAndBackReturnsToMenu() {
      // A finished first world opens the level select on world 2.
      Game game = withProgress(entries(20));
      // Finishing world 1 alone leaves level 21 locked, with no "21" drawn.
      assertTrue(game.frame(), game.frame().contains("ButtonSprite blank_button.png @300,590 tile=2"));
      assertFalse(game.frame(), game.frame().contains("Text \"21\""));
      game.back();
      assertTrue(game.screen() instanceof MenuScene2);

      // Setting world_unlocked1 and reopening from the menu opens level 21, while level 22 stays
      // locked.
      game.prefs("levels").edit().putBoolean("world_unlocked1", true).commit();
      game.tap(600, 130);
      game.run(1);
      String frame = game.frame();
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @300,590 tile=0\nText \"21\" @300,585"));
      assertTrue(frame, frame.contains("ButtonSprite blank_button.png @450,590 tile=2"));
   }

   @Test
   public void aSecondArrowTapDuringTheScrollLeavesTheWorldAligned() {
      // LevelSelectScene sets scrollEnabled while the world scrolls but never reads it: a tap
      // 90 ms after the first lands on world 2's left arrow passing by and starts a second
      // scroll from mid-way, which leaves no level button on screen.
      Game game = Game.atLevelSelect();
      // Down and up are sent without Game.tap's 0.1 s run, so only 90 ms of scroll pass before the
      // second tap.
      game.touch(MotionEvent.ACTION_DOWN, 1120, 370);
      game.touch(MotionEvent.ACTION_UP, 1120, 370);
      game.run(0.09);
      game.tap(1120, 370);
      game.run(1);
      // A level button must be drawn at 300,590 once the scroll settles.
      assertTrue(game.frame(), game.frame().contains("ButtonSprite blank_button.png @300,590"));
   }

   @Test
   public void aLevelStartsWhenTheMenuMusicFailedToLoad() {
      Game game = Game.atMenu();
      // menuMusic is nulled before Play; level 1 must still load after the select screen and the
      // countdown.
      GameAssets.getInstance().menuMusic = null;
      game.tap(600, 130);
      game.run(1);
      game.tap(300, 590);
      game.run(4);
      assertEquals(1, game.level().levelIndex);
   }

   @Test
   public void resetOverlayNoKeepsProgressAndYesClearsIt() {
      Game game = withProgress("100,2;");
      // The frame before the overlay is kept to compare with after cancelling.
      String before = game.frame();
      game.tap(1080, 120);
      String overlay = game.frame();
      assertTrue(overlay, overlay.contains("ButtonSprite button_confirm.png @720,142"));
      assertTrue(overlay, overlay.contains("ButtonSprite button_cancel.png @480,142"));
      // While the overlay is up, no level button is drawn.
      assertFalse(overlay, overlay.contains("blank_button.png"));

      // Cancel at 480,142 closes the overlay, and the following tap at 720,142 changes neither the
      // frame nor the stored progress.
      game.tap(480, 142);
      game.tap(720, 142);
      assertEquals(before, game.frame());
      assertEquals("100,2;", game.prefs("levels").getString("points0", ""));

      LevelSelectScene first = (LevelSelectScene) game.screen();
      // Reset then confirm empties the "levels" preferences and builds a new select scene with
      // level 2 locked again.
      game.tap(1080, 120);
      game.tap(720, 142);
      game.run(1);
      assertTrue(game.prefs("levels").getAll().isEmpty());
      assertNotSame(first, game.screen());
      assertTrue(game.screen() instanceof LevelSelectScene);
      assertTrue(game.frame(), game.frame().contains("ButtonSprite blank_button.png @450,590 tile=2"));
   }
}
