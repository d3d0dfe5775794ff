package com.selsanex;

import android.view.MotionEvent;

import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selsanex.BlocksTest.find;
import static com.selsanex.BlocksTest.jumpUnder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Pickups of level 1: each comes out of its block after a jump (see BlocksTest), then the player's
 * body is put just above it so the two touch, as they would when the player runs or falls into it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupsTest {
   private static void touch(Game game, LevelScene level, b.a.c.a_2 item) {
      level.player.getBody().setTransform(item.H() / 32, (item.I() + 20) / 32, 0);
      game.run(0.1);
      assertFalse(item.D());
   }

   @Test
   public void mushroomGrowsTheSmallPlayerAndFlowerGivesFire() {
      Game game = Game.inLevel(1);
      LevelScene level = BlocksTest.level(game);
      int bullets = level.bulletCount;
      jumpUnder(game, level, 2720);
      game.run(0.5);
      touch(game, level, find(level, "MushroomItem", 0));
      assertEquals(1, level.player.form);
      assertEquals(100, level.score);
      assertEquals(bullets + 10, level.bulletCount);
      // A big player gets the flower from the same kind of block.
      jumpUnder(game, level, 800);
      game.run(0.5);
      touch(game, level, find(level, "ItemBlockUnderFlower", 0));
      assertEquals(2, level.player.form);
      assertEquals(200, level.score);
   }

   @Test
   public void starMakesThePlayerInvincibleForFifteenSeconds() {
      Game game = Game.inLevel(1);
      LevelScene level = BlocksTest.level(game);
      b.a.a.b.a_2 music = level.music;
      jumpUnder(game, level, 1376);
      game.run(0.5);
      touch(game, level, find(level, "ItemBlockUnderStar", 0));
      assertTrue(level.player.isShielded());
      assertEquals(250, level.score);
      assertSame(GameAssets.getInstance().starBonusMusic, level.music);
      level.hurtPlayer();
      assertEquals(0, level.player.form);
      assertFalse(level.player.dead);
      game.run(14);
      assertTrue(level.player.isShielded());
      game.run(1.5);
      assertFalse(level.player.isShielded());
      assertSame(music, level.music);
   }

   @Test
   public void diamondAndMapCoinsPay() {
      Game game = Game.inLevel(1);
      LevelScene level = BlocksTest.level(game);
      game.touch(MotionEvent.ACTION_DOWN, 240, 120);
      game.run(1);
      game.touch(MotionEvent.ACTION_UP, 240, 120);
      assertEquals(4, level.coinsCollected);
      assertEquals(200, level.score);
      assertFalse(game.frame(), game.frame().contains("coin.png"));
      assertTrue(game.frame().contains("Text \"Coins: 4\""));
      jumpUnder(game, level, 1312);
      game.run(0.5);
      touch(game, level, find(level, "ItemBlockDiamond", 0));
      assertEquals(550, level.score);
      assertTrue(GameAssets.getInstance().diamondSound.isPlaying());
   }
}
