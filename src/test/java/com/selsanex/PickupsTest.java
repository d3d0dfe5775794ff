package com.selsanex;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.selsanex.actors.items.MushroomPickup;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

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
      // Scene pixels are 32 per metre in the body's coordinates: x 2720 px is 85 m. 20 px above
      // the item makes the two overlap.
      level.player.getBody().setTransform(item.H() / 32, (item.I() + 20) / 32, 0);
      game.run(0.1);
      // After the contact the item's D() must read false.
      assertFalse(item.D());
   }

   @Test
   public void mushroomGrowsTheSmallPlayerAndFlowerGivesFire() {
      Game game = Game.inLevel(1);
      LevelScene level = BlocksTest.level(game);
      int bullets = level.bulletCount;
      // Jumping under the block at x 2720 lets its mushroom out; 0.5 s lets it clear the block.
      jumpUnder(game, level, 2720);
      game.run(0.5);
      touch(game, level, find(level, "MushroomItem", 0));
      assertEquals(1, level.player.form);
      assertEquals(100, level.score);
      // A mushroom gives form 1, 100 points and 10 bullets.
      assertEquals(bullets + 10, level.bulletCount);
      // A big player gets the flower from the same kind of block.
      jumpUnder(game, level, 800);
      game.run(0.5);
      touch(game, level, find(level, "ItemBlockUnderFlower", 0));
      assertEquals(2, level.player.form);
      // The flower adds another 100: 100 + 100 = 200.
      assertEquals(200, level.score);
   }

   @Test
   public void aSecondMushroomWhileTheFirstGrowsLeavesTheWalkingSpeed() {
      Game game = Game.inLevel(1);
      LevelScene level = BlocksTest.level(game);
      jumpUnder(game, level, 800);
      game.run(0.5);
      jumpUnder(game, level, 2720);
      game.run(0.5);
      touch(game, level, find(level, "ItemBlockUnderMushroom", 0));
      // The second mushroom is touched right after the first, while the first grow is still
      // running.
      touch(game, level, find(level, "MushroomItem", 0));
      game.run(1.5);
      Game.put(level.player, 1500, 150);
      game.run(0.5);
      game.touch(MotionEvent.ACTION_DOWN, 240, 120);
      game.run(0.3);
      // Holding right (240,120) for 0.3 s must still reach the normal walking speed of 11 after
      // both grows.
      assertEquals(11, level.player.getBody().getLinearVelocity().x, 0.01);
      game.touch(MotionEvent.ACTION_UP, 240, 120);
   }

   /**
    * A walking mushroom lifted more than 3 px in a frame, as a bumped block lifts it, hops away
    * from the middle of the block it is over: right from its right half, left from its left half.
    */
   @Test
   public void aLiftedMushroomHopsAwayFromTheBlocksMiddle() throws ReflectiveOperationException {
      Game game = Game.inLevel(1);
      LevelScene level = BlocksTest.level(game);
      jumpUnder(game, level, 800);
      game.run(0.5);
      b.a.c.a_2 mushroom = find(level, "ItemBlockUnderMushroom", 0);
      // The body field is private in MushroomPickup and read by reflection, so renaming it breaks
      // this test.
      Field field = MushroomPickup.class.getDeclaredField("body");
      field.setAccessible(true);
      Body body = (Body) field.get(mushroom);
      float top = mushroom.I();
      // Over the block at 864, walking left.
      body.setTransform(880 / 32f, (top + 10) / 32, 0);
      body.setLinearVelocity(-5, 0);
      game.run(0.3);
      assertTrue(mushroom.H() + " after a lift at 880", mushroom.H() > 900);
      // One second lets the first hop end before the second lift.
      game.run(1);
      body.setTransform(848 / 32f, (top + 10) / 32, 0);
      body.setLinearVelocity(5, 0);
      game.run(0.3);
      assertTrue(mushroom.H() + " after a lift at 848", mushroom.H() < 830);
   }

   @Test
   public void starMakesThePlayerInvincibleForFifteenSeconds() {
      Game game = Game.inLevel(1);
      LevelScene level = BlocksTest.level(game);
      // Kept to check that the level music comes back when the star ends.
      b.a.a.b.a_2 music = level.music;
      jumpUnder(game, level, 1376);
      game.run(0.5);
      touch(game, level, find(level, "ItemBlockUnderStar", 0));
      assertTrue(level.player.isShielded());
      assertEquals(250, level.score);
      assertSame(GameAssets.getInstance().starBonusMusic, level.music);
      // While shielded a hurt still takes the form down to 0 but leaves the player alive.
      level.hurtPlayer();
      assertEquals(0, level.player.form);
      assertFalse(level.player.dead);
      // Still shielded at 14 s, no longer at 15.5 s: the shield ends near 15 s.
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
      // Holding right for one second collects four map coins at 50 points each: 4 × 50 = 200.
      assertEquals(4, level.coinsCollected);
      assertEquals(200, level.score);
      assertFalse(game.frame(), game.frame().contains("coin.png"));
      assertTrue(game.frame().contains("Text \"Coins: 4\""));
      jumpUnder(game, level, 1312);
      game.run(0.5);
      touch(game, level, find(level, "ItemBlockDiamond", 0));
      // The diamond adds 350: 200 + 350 = 550.
      assertEquals(550, level.score);
      assertTrue(GameAssets.getInstance().diamondSound.isPlaying());
   }
}
