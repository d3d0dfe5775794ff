/*
 * Opens the settings overlay from the menu, drags its knobs with touch sequences, and checks three
 * results together: the engine's music and sound master volumes, the floats saved in the "sound"
 * preferences, and where the knob sprites appear in the frame text.
 */
package com.selsanex;

import android.view.MotionEvent;

import com.selsanex.assets.GameAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings overlay opened from the menu's sound item. Its knobs sit at scene x 400..800 (track
 * centre 600) for volumes 0..1: music at y 387, effects at y 552; confirm at (600,142).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
   /**
    * The overlay opens from the tap alone; no frames are run before the caller reads the frame.
    */
   private static Game openSettings() {
      Game game = Game.atMenu();
      game.tap(880, 130);
      return game;
   }

   /**
    * Sends down, a move to the midpoint, a move to the end, then up, so the knob sees movement
    * between the ends; the 0.1 s run lets the change reach the frame.
    */
   private static void drag(Game game, float fromX, float toX, float y) {
      game.touch(MotionEvent.ACTION_DOWN, fromX, y);
      game.touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
      game.touch(MotionEvent.ACTION_MOVE, toX, y);
      game.touch(MotionEvent.ACTION_UP, toX, y);
      game.run(0.1);
   }

   @Test
   public void musicSliderSetsAndSavesVolumeAndConfirmReturnsToMenu() {
      Game game = openSettings();
      String frame = game.frame();
      assertTrue(frame, frame.contains("ButtonSprite slider_button.png @480,387"));
      assertFalse(frame, frame.contains("play_big.png"));

      // The knob follows the finger (10 units to its left): x 590 gives (580 - 400) / 400.
      drag(game, 480, 590, 387);
      assertEquals(0.45f, GameAssets.getInstance().engine.k().getMasterVolume(), 1e-4);
      assertEquals(0.45f, game.prefs("sound").getFloat("sound_music", -1), 1e-4);
      assertTrue(game.frame(), game.frame().contains("ButtonSprite slider_button.png @580,387"));

      // play_big.png belongs to the menu, so its return and the knob's absence show the overlay
      // closed.
      game.tap(600, 142);
      assertTrue(game.frame(), game.frame().contains("play_big.png"));
      assertFalse(game.frame(), game.frame().contains("slider_button.png"));
   }

   @Test
   public void knobsClampToTheTrackAndReopenAtTheSavedVolumes() {
      Game game = openSettings();
      // Both drags end past the track (1150 > 800, 20 < 400), so the volumes must clamp to 1 and
      // 0.
      drag(game, 480, 1150, 387);
      drag(game, 800, 20, 552);
      assertEquals(1f, GameAssets.getInstance().engine.k().getMasterVolume(), 1e-4);
      // j() is the effects side; k() holds the music volume.
      assertEquals(0f, GameAssets.getInstance().engine.j().getMasterVolume(), 1e-4);
      assertEquals(1f, game.prefs("sound").getFloat("sound_music", -1), 1e-4);
      assertEquals(0f, game.prefs("sound").getFloat("sound_effects", -1), 1e-4);

      // Reopening places knobs from saved volumes: 400 + 400 × 1 = 800 for music, 400 + 400 × 0 =
      // 400 for effects.
      game.tap(600, 142);
      game.tap(880, 130);
      String frame = game.frame();
      assertTrue(frame, frame.contains("ButtonSprite slider_button.png @800,387"));
      assertTrue(frame, frame.contains("ButtonSprite slider_button.png @400,552"));
   }
}
