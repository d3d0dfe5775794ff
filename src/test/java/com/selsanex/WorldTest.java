package com.selsanex;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.selsanex.actors.CircularPlatform;
import com.selsanex.actors.FallingObject;
import com.selsanex.actors.HazardPlatform;
import com.selsanex.actors.MovingPlatform;
import com.selsanex.actors.Player;
import com.selsanex.actors.ZigzagPlatform;
import com.selsanex.assets.GameAssets;
import com.selsanex.level.ScrollingLayer;
import com.selsanex.level2.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Platforms and bonus rooms of the land map (odd levels) and the water map (even levels). The
 * HUD's down button is at (380,80) and the jump button at (1100,110).
 */
@RunWith(RobolectricTestRunner.class)
public class WorldTest {
   /**
    * Sets the player on a piece, then follows both for the given seconds: the player stays on top,
    * within the slack of where it landed. Returns where the piece went: left, right, bottom, top.
    */
   private static float[] ride(Game game, b.a.c.e.f piece, double seconds, float slack) {
      Player player = GameAssets.getInstance().level.player;
      // 70 px above the piece; 0.3 s lets the player land before the offsets are taken.
      Game.put(player, piece.H(), piece.I() + 70);
      game.run(0.3);
      float offsetX = player.H() - piece.H(), offsetY = player.I() - piece.I();
      float[] bounds = {piece.H(), piece.H(), piece.I(), piece.I()};
      // seconds × 20 steps of 0.05 s, e.g. 3 s gives 60 checks; the vertical offset must hold
      // within 2 px every step.
      for (int frame = 0; frame < seconds * 20; frame++) {
         game.run(0.05);
         assertEquals(offsetX, player.H() - piece.H(), slack);
         assertEquals(offsetY, player.I() - piece.I(), 2);
         // bounds keeps the smallest and largest H() and I() the piece reached.
         bounds = new float[] {Math.min(bounds[0], piece.H()), Math.max(bounds[1], piece.H()),
               Math.min(bounds[2], piece.I()), Math.max(bounds[3], piece.I())};
      }
      return bounds;
   }

   @Test
   public void landPlatformsStartWithPlayMoveAndCarryThePlayer() throws ReflectiveOperationException {
      Game game = Game.atLevelSelect();
      game.tap(300, 590);
      game.run(1.5);
      LevelScene level = GameAssets.getInstance().level;
      MovingPlatform platform = Game.find(level, MovingPlatform.class).get(0);
      // 1.5 s after the tap neither the play nor the platform has started; by 4 s the play has.
      assertFalse(level.playStarted || platform.active);
      assertEquals(300, platform.H(), 0);
      game.run(2.5);
      assertTrue(level.playStarted);
      // dir 0, range 5: from its spawn x to 160 px to the right and back, at a random 6-8 m/s. The
      // player slides a little when it turns; 64 px is half the platform.
      float[] bounds = ride(game, platform, 3, 60);
      // Range 5 × 32 = 160 px: from its spawn at 300 to 460 and back.
      assertEquals(300, bounds[0], 6);
      assertEquals(460, bounds[1], 6);

      // The background follows the camera and its layers scroll by a fifth of the camera's move.
      Player player = level.player;
      Game.put(player, 2750, 600);
      game.run(0.1);
      ScrollingLayer layer = Game.find(level, ScrollingLayer.class).get(0);
      // offsetY is private in ScrollingLayer and read by reflection.
      Field offset = ScrollingLayer.class.getDeclaredField("offsetY");
      offset.setAccessible(true);
      assertEquals(2750, level.camera.n(), 1);
      assertEquals(2150, layer.toSceneXY()[0], 1);
      assertEquals(-430, (Float) offset.get(layer), 1);

      // The four circle pieces go round the hub at (2950,500), radius 200, each carrying the player.
      CircularPlatform circle = Game.find(level, CircularPlatform.class).get(0);
      List<b.a.c.e.f> pieces = new ArrayList<b.a.c.e.f>(Arrays.asList(circle));
      for (b.a.c.e.f piece : Game.find(level, b.a.c.e.f.class)) {
         // The circle's pieces are instances of classes nested in CircularPlatform; with the hub
         // itself they make four.
         if (piece.getClass().getEnclosingClass() == CircularPlatform.class) {
            pieces.add(piece);
         }
      }
      assertEquals(4, pieces.size());
      bounds = ride(game, circle, 7.5, 4);
      // Radius 200 around (2950,500) spans x 2750..3150 and y 300..700; the checks leave 20 px of
      // room.
      assertTrue(Arrays.toString(bounds), bounds[0] < 2770 && bounds[1] > 3130 && bounds[2] < 320 && bounds[3] > 680);
      for (b.a.c.e.f piece : pieces) {
         ride(game, piece, 1, 4);
      }

      // The ice block cracks 0.3 s after each landing and goes on the third.
      HazardPlatform ice = Game.find(level, HazardPlatform.class).get(0);
      for (int stand = 0; stand < 3; stand++) {
         Game.put(player, ice.H(), ice.I() + 100);
         game.run(0.3);
         // aH() must equal the number of earlier landings 0.3 s after each one; 0.4 s more passes
         // before the next.
         assertEquals(stand, ice.aH());
         assertTrue(ice.D() && ice.groundBody.isActive());
         game.run(0.4);
      }
      // After the third landing the block and its ground body are gone and the player has fallen
      // below it.
      assertFalse(ice.D() || ice.groundBody.isActive());
      assertTrue(player.I() < ice.I());
   }

   @Test
   public void playerDrivenIntoAMovingPlatformsSideSlidesDownIt() {
      // Level 10's platform over the first pit (top at 144): right held against its left side.
      Game game = Game.inLevel(10);
      Player player = game.level().player;
      MovingPlatform platform = Game.find(game.level(), MovingPlatform.class).get(0);
      // The player starts 79 px left of the platform's centre, pressed against its left side with
      // right held.
      Game.put(player, platform.H() - 79, 150);
      game.touch(MotionEvent.ACTION_DOWN, 240, 120);
      game.run(0.5);
      assertTrue(player.I() + " against " + platform.I(), player.I() < platform.I() - 60);
   }

   @Test
   public void waterMapPlatformsClimbFallAndRecycle() {
      Game game = Game.inLevel(2);
      LevelScene level = GameAssets.getInstance().level;
      Player player = level.player;
      List<FallingObject> column = Game.find(level, FallingObject.class);
      MovingPlatform drop = Game.find(level, MovingPlatform.class).get(0), lift = Game.find(level, MovingPlatform.class).get(1);
      ZigzagPlatform zigzag = Game.find(level, ZigzagPlatform.class).get(0);

      // dir 1, range 10: rises 320 px from y 96 to 416 and back down. The zigzag climbs four bands of
      // 130 px, moving 130 px sideways in each, then comes down.
      Game.put(player, 2300, 150);
      float[] lifted = {lift.I(), lift.I()}, zigzagged = {zigzag.H(), zigzag.H(), zigzag.I(), zigzag.I()};
      for (int frame = 0; frame < 120; frame++) {
         game.run(0.05);
         // The low point is only taken after the lift has passed 300, so the starting height does
         // not count as the bottom.
         lifted = new float[] {lifted[1] > 300 ? Math.min(lifted[0], lift.I()) : lifted[0], Math.max(lifted[1], lift.I())};
         zigzagged = new float[] {Math.min(zigzagged[0], zigzag.H()), Math.max(zigzagged[1], zigzag.H()),
               zigzagged[3] > 600 ? Math.min(zigzagged[2], zigzag.I()) : zigzagged[2], Math.max(zigzagged[3], zigzag.I())};
      }
      assertEquals(96, lifted[0], 10);
      // Range 10 × 32 = 320: 96 + 320 = 416.
      assertEquals(416, lifted[1], 6);
      assertTrue(Arrays.toString(zigzagged), zigzagged[0] > 2580 && zigzagged[0] < 2600 && zigzagged[1] > 2700 && zigzagged[1] < 2720);
      assertEquals(104, zigzagged[2], 10);
      // Four bands of 130: 104 + 4 × 130 = 624.
      assertEquals(624, zigzagged[3], 10);
      ride(game, lift, 2, 2);

      // The column pieces (y 50 to 1050) wait while the camera is more than 600 px past them.
      assertEquals(50, column.get(0).I(), 0);
      // With the player at x 1300, the column runs for 3 s.
      Game.put(player, 1300, 150);
      game.run(3);
      float[] heights = new float[5];
      for (int index = 0; index < 5; index++) {
         heights[index] = column.get(index).I();
      }
      // The lowest piece went back on top of the column; the gaps stay 250 px.
      assertTrue(column.get(0).I() > column.get(4).I());
      Arrays.sort(heights);
      for (int index = 1; index < 5; index++) {
         // Five pieces 250 px apart fill 50 to 1050: 4 × 250 = 1000.
         assertEquals(250, heights[index] - heights[index - 1], 5);
      }

      // The falling platform waits for the player, then drops with it.
      assertEquals(160, drop.I(), 0);
      // Kinematic until the player lands on it; 0.6 s later it is dynamic and has dropped more
      // than 50 px from 160.
      assertSame(BodyDef.BodyType.KinematicBody, drop.body.getType());
      Game.put(player, drop.H(), drop.I() + 80);
      game.run(0.6);
      assertSame(BodyDef.BodyType.DynamicBody, drop.body.getType());
      assertTrue(drop.I() < 110);
   }

   /**
    * The level music is the given track and plays while the others are paused; the camera's left
    * and right bounds; whether the bonus backdrop shows.
    */
   private static void assertRoom(b.a.a.b.a_2 track, float left, float right, boolean backdrop) {
      GameAssets assets = GameAssets.getInstance();
      assertSame(track, GameAssets.getInstance().level.music);
      for (b.a.a.b.a_2 music : Arrays.asList(assets.world1Music, assets.undergroundBonusMusic, assets.cloudsBonusMusic,
            assets.waterBonusMusic, assets.starBonusMusic)) {
         // j() must be true for the given track only, false for every other track in the list.
         assertEquals(music == track, music.j());
      }
      assertEquals(left, GameAssets.getInstance().level.camera.b(), 0.5);
      assertEquals(right, GameAssets.getInstance().level.camera.c(), 0.5);
      assertEquals(backdrop, GameAssets.getInstance().level.bonusBackdrop.D());
   }

   @Test
   public void balloonAndDoorLeadToBonusRoomsAndBack() {
      // The store's star (15 s) keeps the player safe from the enemies around the balloon.
      Game game = Game.atLevelSelect();
      // The star is bought before the level starts, so the level begins with it.
      game.prefs("in_app_billing_prefs").edit().putBoolean("star", true).commit();
      game.tap(300, 590);
      game.run(4);
      LevelScene level = GameAssets.getInstance().level;
      Player player = level.player;
      GameAssets assets = GameAssets.getInstance();

      // A jump under the "?" block at x 2464 lets out its balloon, which rises to y 416.
      Game.put(player, 2464, 110);
      game.run(0.5);
      game.tap(1100, 110);
      game.run(2.5);
      assertTrue(game.frame(), game.frame().contains("Sprite baloon.png @2464,416"));
      // Touched from below it stays; landed on, it carries the player up to the clouds.
      Game.put(player, 2464, 370);
      game.run(0.2);
      assertFalse(player.transitioning);
      Game.put(player, 2464, 520);
      game.run(2.7);
      assertRoom(assets.cloudsBonusMusic, 3904, 5152, true);
      assertEquals(4000, player.H(), 1);
      // Down on the exit goes back to the main part with the level music.
      Game.put(player, 5040, 320);
      game.run(0.5);
      game.tap(380, 80);
      game.run(3.5);
      assertRoom(assets.world1Music, 2100, 3840, false);
      assertEquals(2700, player.H(), 1);

      // Down does nothing away from a door, nor when jumping in front of one.
      game.tap(380, 80);
      assertFalse(player.transitioning);
      Game.put(player, 1888, 150);
      game.run(0.5);
      // The jump returns 20, so 0.05 s later the player is still in the air and the down tap must
      // be ignored.
      assertEquals(20, jump(game), 0.01);
      game.run(0.05);
      game.tap(380, 80);
      assertFalse(player.transitioning);
      // Down on the door: the underground room with its music, the backdrop drawn where the camera is.
      game.run(1);
      game.tap(380, 80);
      game.run(2.5);
      assertRoom(assets.undergroundBonusMusic, 5248, 6496, true);
      // The backdrop's x must equal the camera's n() rounded.
      assertTrue(game.frame(), game.frame().contains("Sprite background_under_bonus.png @" + Math.round(level.camera.n()) + ",352"));
      assertEquals(5400, player.H(), 1);
      Game.put(player, 6340, 150);
      game.run(0.5);
      game.tap(380, 80);
      game.run(3.5);
      assertRoom(assets.world1Music, 1400, 3840, false);
      assertEquals(2000, player.H(), 1);
   }

   @Test
   public void waterRoomMakesTheJumpASwimStroke() {
      Game game = Game.inLevel(2);
      LevelScene level = GameAssets.getInstance().level;
      Player player = level.player;
      GameAssets assets = GameAssets.getInstance();
      Game.put(player, 2832, 150);
      game.run(0.5);
      game.tap(380, 80);
      game.run(3);
      assertRoom(assets.waterBonusMusic, 3584, 4832, true);
      assertTrue(player.swimming);

      // A stroke: upward speed 17, a bubble and the water sound; the second one in mid-water.
      assertEquals(17, jump(game), 0.01);
      game.run(0.2);
      assertEquals(17, jump(game), 0.01);
      assertTrue(assets.jumpWaterSound.isPlaying());
      assertFalse(assets.jumpSound.isPlaying());
      assertTrue(game.frame(), game.frame().contains("Sprite swim_bubble.png"));

      Game.put(player, 4740, 110);
      game.run(1);
      game.tap(380, 80);
      game.run(3.5);
      assertRoom(assets.world1Music, 2290, 3520, false);
      assertFalse(player.swimming);
      assertEquals(2890, player.H(), 1);
      // Back on land a jump is a jump again (speed 20), also after its landing, and not in the air.
      assertEquals(20, jump(game), 0.01);
      game.run(0.2);
      // 0.2 s after the jump the player is still in the air, so the press gives less than 15;
      // after 1.5 s it has landed and gives 20.
      assertTrue(jump(game) < 15);
      game.run(1.5);
      assertEquals(20, jump(game), 0.01);
   }

   /** Presses and releases the jump button; returns the player's upward speed right after the press. */
   private static float jump(Game game) {
      game.touch(MotionEvent.ACTION_DOWN, 1100, 110);
      // Read between down and up, so the speed is the one set by the press alone.
      float speed = GameAssets.getInstance().level.player.getBody().getLinearVelocity().y;
      game.touch(MotionEvent.ACTION_UP, 1100, 110);
      return speed;
   }
}
