/*
 * Drives level 1's blocks through real play: jumpUnder drops the player's body onto the ground
 * under a given x and holds jump, then each test reads the LevelScene's counters, block grid,
 * physics bodies and the rendered frame text. level, calm, find and tile give the tests a scene
 * without moving enemies and a way to reach entities by class name and position. Each jumpUnder
 * call advances 1.2 s of game time, and the coin block's timing depends on that.
 */
package com.selsanex;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.selsanex.actor.enemy.Enemy;
import com.selsanex.actors.SlidingPlatform;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Blocks of level 1 (tmx/level.tmx, block bottoms at y 224, ground top at 64): the player's body is
 * put on the ground under a block and the jump button (1100,110) is held, so the blocks' own hit
 * code runs. Enemies are stopped first, so none walks into the player.
 */
@RunWith(RobolectricTestRunner.class)
public class BlocksTest {
   /** Level 1 after the countdown, with its enemies stopped and hidden. */
   static LevelScene level(Game game) {
      LevelScene level = (LevelScene) game.screen();
      calm(level);
      return level;
   }

   /**
    * setActive(false) takes an enemy's Box2D body out of collisions and stepping; enemies without
    * a body skip this step.
    */
   private static void calm(b.a.c.a_2 entity) {
      for (int i = 0; i < entity.Q(); i++) {
         b.a.c.a_2 child = (b.a.c.a_2) entity.i(i);
         if (child instanceof Enemy) {
            child.f(true);
            child.d(false);
            if (((Enemy) child).body != null)
               ((Enemy) child).body.setActive(false);
         }
         // Recursion covers every entity, not only enemies, so enemies nested at any depth are
         // reached.
         calm(child);
      }
   }

   /** The first entity of the given class (simple name) at x, or anywhere when x is 0. */
   static b.a.c.a_2 find(b.a.c.a_2 entity, String kind, float x) {
      for (int i = 0; i < entity.Q(); i++) {
         b.a.c.a_2 child = (b.a.c.a_2) entity.i(i);
         // An x of 0 matches anything; other values need exact float equality, so a position off
         // by a fraction is missed.
         if (child.getClass().getSimpleName().equals(kind) && (x == 0 || child.H() == x))
            return child;
         b.a.c.a_2 found = find(child, kind, x);
         if (found != null)
            return found;
      }
      // Null when nothing matches; tile would then throw a NullPointerException.
      return null;
   }

   static int tile(LevelScene level, String kind, float x) {
      return ((b.a.c.e.f) find(level, kind, x)).aH();
   }

   /** Lands the player on the ground at x, then holds jump until it has hit what is above. */
   static void jumpUnder(Game game, LevelScene level, float x) {
      // Body coordinates are in units of 32 px: x 672 becomes 21, and y 4 is 128 px, above the
      // ground top at 64, so the body falls and settles within the 0.7 s.
      level.player.getBody().setTransform(x / 32, 4, 0);
      game.run(0.7);
      game.touch(MotionEvent.ACTION_DOWN, 1100, 110);
      game.run(0.5);
      game.touch(MotionEvent.ACTION_UP, 1100, 110);
   }

   @Test
   public void smallPlayerBumpsBrickAndBigPlayerBreaksIt() {
      Game game = Game.inLevel(1);
      LevelScene level = level(game);
      SlidingPlatform brick = (SlidingPlatform) find(level, "ItemBlock", 672);
      GameAssets.getInstance().hitBlockSound.g();
      jumpUnder(game, level, 672);
      assertTrue(GameAssets.getInstance().hitBlockSound.isPlaying());
      assertEquals(0, level.score);
      assertEquals(0, level.blocksDestroyed);
      // In these asserts the grid column is x / 32 - 1: 672 gives 20, and the hidden block at 1056
      // gives 32.
      assertSame(brick, level.blockGrid[13][20]);
      assertTrue(brick.D() && brick.topBody.isActive());

      // Form 1 is large enough that the same jump now breaks the brick instead of bumping it.
      level.player.changeForm(1);
      jumpUnder(game, level, 672);
      assertEquals(10, level.score);
      assertEquals(1, level.blocksDestroyed);
      assertNull(level.blockGrid[13][20]);
      assertNull(level.blockGrid[14][21]);
      // (?s) lets .* cross line breaks; the frame must hold four consecutive destroyblock pieces
      // drawn with tile 2.
      assertTrue(game.frame(), game.frame().matches("(?s).*(TiledSprite destroyblock_new.png @[0-9,]+ tile=2\n){4}.*"));
      game.run(0.5);
      assertFalse(brick.D() || brick.topBody.isActive());
      // Nothing stands two columns to the left, so enemies get a wall where the brick was.
      Array<Body> bodies = new Array<Body>();
      level.physicsWorld.getWorld().getBodies(bodies);
      boolean obstacle = false;
      for (Body body : bodies)
         obstacle |= "enemy_obstacle".equals(body.getUserData()) && Math.abs(body.getPosition().x * 32 - 672) < 1;
      assertTrue(obstacle);
   }

   @Test
   public void coinBlockPaysEachHitForThreeSecondsThenALastCoin() {
      Game game = Game.inLevel(1);
      LevelScene level = level(game);
      jumpUnder(game, level, 736);
      assertEquals(1, level.coinsCollected);
      assertEquals(50, level.score);
      assertTrue(find(level, "ScorePopup", 736).D());
      jumpUnder(game, level, 736);
      assertEquals(2, level.coinsCollected);
      assertEquals(0, tile(level, "ItemBlock", 736));
      String frame = game.frame();
      assertTrue(frame, frame.contains("Text \"Score 100\"") && frame.contains("Text \"Coins: 2\""));
      // Hits come about 1.2 s apart, so with this extra second the third hit lands about 3.4 s
      // after the first. That is past the three seconds, so it pays the last coin and turns the
      // block to tile 1.
      game.run(1);
      jumpUnder(game, level, 736);
      assertEquals(3, level.coinsCollected);
      assertEquals(150, level.score);
      assertEquals(1, tile(level, "ItemBlock", 736));
      jumpUnder(game, level, 736);
      assertEquals(3, level.coinsCollected);
      assertTrue(game.frame().contains("Text \"Coins: 3\""));
   }

   @Test
   public void questionBlocksGiveTheirContentOnceAndShowTheUsedFrame() {
      Game game = Game.inLevel(1);
      LevelScene level = level(game);
      jumpUnder(game, level, 2592);
      assertEquals(5, tile(level, "ItemBlockUnder", 2592));
      // This block's content is neither a coin nor points, yet the hit still switches the block to
      // tile 5.
      assertEquals(0, level.score + level.coinsCollected);
      jumpUnder(game, level, 2464);
      jumpUnder(game, level, 1504);
      assertNotNull(find(level, "ItemBlockUnderDiamond", 0));
      jumpUnder(game, level, 1376);
      assertNotNull(find(level, "ItemBlockUnderStar", 0));
      jumpUnder(game, level, 800);
      assertNotNull(find(level, "ItemBlockUnderMushroom", 0));
      jumpUnder(game, level, 544);
      assertEquals(1, level.coinsCollected);
      assertEquals(50, level.score);
      // A second hit on an emptied question block pays nothing.
      jumpUnder(game, level, 544);
      assertEquals(1, level.coinsCollected);
      for (float x : new float[] {544, 800, 1376, 1504, 2464})
         assertEquals(5, tile(level, "ItemBlockUnder", x));
      // Standing under 2464 without jumping shows what that block gave, drawn at y 416.
      level.player.getBody().setTransform(2464 / 32f, 4, 0);
      game.run(0.1);
      assertTrue(game.frame(), game.frame().contains("Sprite baloon.png @2464,416"));
   }

   @Test
   public void hiddenBlockAppearsWhenHitFromBelowAndCountsAsFound() {
      Game game = Game.inLevel(1);
      LevelScene level = level(game);
      b.a.c.a_2 hidden = find(level, "HiddenBlockHitHandler", 1056);
      // Before it is hit, the hidden block is not drawn.
      assertFalse(game.frame().contains("HiddenBlockHitHandler"));
      // More than 16 px to the side the head passes it by.
      jumpUnder(game, level, 1080);
      assertEquals(0, level.hiddenBlocksFound);
      assertFalse(hidden.D());
      jumpUnder(game, level, 1056);
      assertTrue(game.frame(), game.frame().contains("HiddenBlockHitHandler bonusblock.png @1056,256 tile=5"));
      assertEquals(1, level.hiddenBlocksFound);
      assertEquals(1, level.coinsCollected);
      assertEquals(50, level.score);
      assertSame(hidden, level.blockGrid[13][32]);
      // Play Games is offline, so the first-find achievement is not marked as done.
      assertFalse(level.levelsPrefs.contains("hiddenFound"));
      // The block at 2848 counts as found but pays no coin.
      jumpUnder(game, level, 2848);
      assertEquals(2, level.hiddenBlocksFound);
      assertEquals(1, level.coinsCollected);
      jumpUnder(game, level, 2720);
      assertEquals(3, level.hiddenBlocksFound);
      assertNotNull(find(level, "MushroomItem", 0));
   }
}
