package com.selsanex;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.selsanex.level2.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The store opened from the pause screen's store button (720,602). Cards every 260 from x 150 in
 * item order; buy buttons at y 250: remove ads 150, strawberry (200 coins) 930, lollipop (300
 * coins) 1190. Done at (600,85).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
   @Test
   public void coinsBuyTheStrawberryTooFewBuyNothingAndDoneGivesTheForm() {
      Game game = Game.atLevelSelect();
      SharedPreferences wallet = game.prefs("play_games");
      SharedPreferences bought = game.prefs("in_app_billing_prefs");
      // The wallet is stored before the level starts so the coins walked over add to it.
      wallet.edit().putInt("coinsCollectedGP", 250).commit();
      game.tap(300, 590);
      game.run(4);
      LevelScene level = (LevelScene) game.screen();
      // Walking right picks up the first four coins; the store counts them too.
      game.touch(MotionEvent.ACTION_DOWN, 240, 120);
      game.run(1);
      game.touch(MotionEvent.ACTION_UP, 240, 120);
      // 250 stored plus the four coins picked up: 250 + 4 = 254.
      assertEquals(254, level.coinsCollected);
      // (1140,650) opens the pause screen; (720,602) is its store button.
      game.tap(1140, 650);
      game.tap(720, 602);
      assertTrue(game.frame(), game.frame().contains("Text \"Coins: 254\" @600,650"));

      // A real-money item grants nothing.
      game.tap(150, 250);
      assertTrue(bought.getAll().isEmpty());
      assertEquals(254, wallet.getInt("coinsCollectedGP", 0));

      game.tap(930, 250);
      assertTrue(bought.getBoolean("mushroom", false));
      // The strawberry is saved under the key "mushroom": 254 - 200 = 54 coins left.
      assertEquals(54, wallet.getInt("coinsCollectedGP", 0));
      assertEquals("Bought", ShadowToast.getTextOfLatestToast());
      assertTrue(game.frame(), game.frame().contains("Text \"Coins: 54\" @600,650"));

      game.tap(1190, 250);
      // The lollipop costs 300, more than 54: no "flower" key and no coins taken.
      assertFalse(bought.contains("flower"));
      assertEquals(54, wallet.getInt("coinsCollectedGP", 0));
      assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());

      // The bought form is not applied until Done; afterwards the level's coin count follows the
      // wallet.
      assertEquals(0, level.player.form);
      game.tap(600, 85);
      assertFalse(game.frame(), game.frame().contains("buy_button.png"));
      assertEquals(1, level.player.form);
      assertEquals(54, level.coinsCollected);
   }
}
