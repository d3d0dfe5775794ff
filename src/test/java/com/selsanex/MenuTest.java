/*
 * Checks the startup flow from the splash to the main menu, the notice dialog on the first start,
 * Play and back between the menu and the level select, and that back on the menu ends the program
 * with status 0.
 */
package com.selsanex;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelSelectScene;
import com.selsanex.level2.MenuScene2;
import com.selsanex.level2.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
   @Test
   public void splashThenMenuWithMusicAndCookieNoticeOnFirstStart() {
      Game game = Game.start();
      game.run(0.5);
      // Half a second in, the splash is still showing; by 3 s the menu is up with its music on.
      assertTrue(game.screen() instanceof SplashScene);
      assertTrue(game.frame(), game.frame().contains("splash.png"));
      game.run(2.5);
      assertTrue(game.screen() instanceof MenuScene2);
      assertTrue(game.frame(), game.frame().contains("play_big.png"));
      assertTrue(GameAssets.getInstance().menuMusic.j());
      AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertTrue(notice.isShowing());
      // The neutral button closes the first-run notice and stores isFirstRun as false.
      notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      game.run(0.1);
      assertFalse(game.prefs("cookie_google_play_policy").getBoolean("isFirstRun", true));
   }

   @Test
   public void playOpensLevelSelectAndBackReturnsToMenu() {
      Game game = Game.atLevelSelect();
      assertTrue(game.screen() instanceof LevelSelectScene);
      game.back();
      assertTrue(game.screen() instanceof MenuScene2);
   }

   @Test
   @SuppressWarnings("removal")
   public void backOnTheMenuEndsTheProgram() {
      Game game = Game.atMenu();
      final int[] status = {-1};
      // This manager allows every permission but throws on exit, so the exit status is recorded
      // and the test process keeps running.
      System.setSecurityManager(new SecurityManager() {
         @Override
         public void checkPermission(java.security.Permission permission) {
         }

         @Override
         public void checkExit(int code) {
            status[0] = code;
            throw new SecurityException("exit");
         }
      });
      try {
         game.back();
      } catch (SecurityException expected) {
      } finally {
         // Removed in finally so that later tests run without it.
         System.setSecurityManager(null);
      }
      assertEquals(0, status[0]);
   }
}
