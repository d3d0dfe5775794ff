/*
 * Checks the enemy families by starting a real level with Game.inLevel and finding each enemy by
 * class under the active screen with Game.find. Each test then moves the player next to an enemy
 * with Game.put, advances game time with game.run, and compares the readings taken before and
 * after. Each test starts its own game, so score and kill count begin fresh. Within a test the
 * steps build on one another: the score checked after a later hit already includes the points of
 * the earlier ones.
 */
package com.selsanex;

import android.view.MotionEvent;

import com.selsanex.actor.enemy.BouncingEnemy;
import com.selsanex.actor.enemy.ChaserEnemy;
import com.selsanex.actor.enemy.ChasingEnemy;
import com.selsanex.actor.enemy.FallingBlock;
import com.selsanex.actor.enemy.FallingEnemy;
import com.selsanex.actor.enemy.RandomLaunchTrap;
import com.selsanex.actor.enemy.RisingPlatform;
import com.selsanex.actor.enemy.ScrollingBlock;
import com.selsanex.actor.enemy.ScrollingWall;
import com.selsanex.actor.enemy.ShooterEnemy;
import com.selsanex.actor.enemy.SpawnerEnemy;
import com.selsanex.actor.enemy.WalkingEnemy;
import com.selsanex.actors.Player;
import com.selsanex.entity.StompEnemy;
import com.selsanex.level2.LevelScene;
import com.selsanex.level2.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The enemy families of the three maps (level.tmx for odd levels, water.tmx for even ones,
 * boss.tmx for every tenth), stomps, side hits, the star, the fire shot, the shells and the
 * trampoline. Positions are scene pixels (32 px = 1 m); the ground top is y 64 and a standing
 * player's centre y 107.
 */
@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {
   @Test
   public void landFamiliesWalkThrowAndHopAndTheTrampolineBounces() {
      Game game = Game.inLevel(1);
      LevelScene level = (LevelScene) game.screen();
      // get(0) takes the first match of a depth-first walk from the screen root, so the enemy used
      // is whichever the map tree yields first.
      ScrollingBlock beetle = Game.find((b.a.c.a_2) game.screen(), ScrollingBlock.class).get(0);
      WalkingEnemy crab = Game.find((b.a.c.a_2) game.screen(), WalkingEnemy.class).get(0);
      // Readings are taken before the one-second run so that movement can be measured as a
      // difference.
      float beetleX = beetle.H(), crabX = crab.H();
      game.run(1);
      // At 3.5 m/s leftward the expected shift is 3.5 × 32 = 112 px in one second, with 8 px
      // allowed either way.
      assertEquals(beetleX - 3.5f * 32, beetle.H(), 8);
      // The crab's expected shift is 4 × 32 = 128 px left over the same second.
      assertEquals(crabX - 4 * 32, crab.H(), 8);

      StompEnemy trampoline = Game.find((b.a.c.a_2) game.screen(), StompEnemy.class).get(0);
      // Dropped 200 px above the trampoline so the player falls onto it from rest.
      Game.put(level.player, trampoline.H(), trampoline.I() + 200);
      float top = 0;
      // Twelve 0.1 s steps cover 1.2 s, and the highest reading is kept, so the peak of the bounce
      // is caught wherever it falls.
      for (int step = 0; step < 12; step++) {
         game.run(0.1);
         top = Math.max(top, level.player.I());
      }
      // A plain jump rises 163 px.
      assertTrue("top " + top, top > trampoline.I() + 400);

      // The player is placed 80 px above the cannon and given one second, after which at least one
      // FallingBlock must exist for get(0).
      SpawnerEnemy cannon = Game.find((b.a.c.a_2) game.screen(), SpawnerEnemy.class).get(0);
      Game.put(level.player, cannon.H(), cannon.I() + 80);
      game.run(1);
      FallingBlock snowball = Game.find((b.a.c.a_2) game.screen(), FallingBlock.class).get(0);
      // The snowball's reading is taken only after it exists; it must then stay left of the
      // cannon.
      float snowballX = snowball.H();
      game.run(0.5);
      assertTrue(snowball.H() < cannon.H());
      // At 333 px/s leftward, half a second gives 333 / 2 = 166.5 px, allowed 25 px either way.
      assertEquals(snowballX - 333 / 2f, snowball.H(), 25);
      // Its body rolls at the sprite's centre.
      assertEquals(snowball.H(), snowball.body.getPosition().x * 32, 1);
      // The snowball rolls out from under a player who is standing on the cannon, and the player
      // must still be alive afterwards.
      assertFalse(level.player.dead);

      ChaserEnemy frog = Game.find((b.a.c.a_2) game.screen(), ChaserEnemy.class).get(0);
      float frogX = frog.H();
      // Moving the player to x 2400 at standing height triggers the frog. One second later it must
      // be over 100 px left of its start and above y 140, well clear of the ground top at 64.
      Game.put(level.player, 2400, 107);
      game.run(1);
      assertTrue("frog " + frog.H() + "," + frog.I(), frog.H() < frogX - 100 && frog.I() > 140);
   }

   @Test
   public void waterBlockFallsNearThePlayerAndTheSpiderRises() {
      // Level 2 loads water.tmx, the map for even levels.
      Game game = Game.inLevel(2);
      LevelScene level = (LevelScene) game.screen();
      FallingEnemy block = Game.find((b.a.c.a_2) game.screen(), FallingEnemy.class).get(0);
      RisingPlatform spider = Game.find((b.a.c.a_2) game.screen(), RisingPlatform.class).get(0);
      float blockY = block.I(), spiderY = spider.I();
      // The snail woken here walks under the block and into the pit.
      Game.put(level.player, 1350, 107);
      // After 2.5 s at x 1350 the block must not have moved by even 0.1 px, so that spot does not
      // trigger its fall.
      game.run(2.5);
      assertEquals(blockY, block.I(), 0.1f);
      // 100 px right of the block does trigger it. The next 40 steps of 0.1 s (4 s in all) give
      // the block time to land and the spider time to rise and come back.
      Game.put(level.player, block.H() + 100, 107);
      float spiderTop = 0;
      for (int step = 0; step < 40; step++) {
         game.run(0.1);
         spiderTop = Math.max(spiderTop, spider.I());
      }
      // Dropped onto the ground (top y 64); it is 128 high.
      assertEquals(64 + 64, block.I(), 2);
      // The spider must peak over 50 px above its start and end at least 10 px below that peak, so
      // it rose and then came down.
      assertTrue("spider " + spiderTop, spiderTop > spiderY + 50 && spider.I() < spiderTop - 10);
      assertFalse(level.player.dead);
   }

   @Test
   public void spiderPlacedNearTheTopWakesUp() {
      Game game = Game.inLevel(2);
      RisingPlatform spider = Game.find((b.a.c.a_2) game.screen(), RisingPlatform.class).get(0);
      // As a map would place it, 24 px under the top of the screen; there is no room to rise.
      spider.body.setTransform(spider.H() / 32, 680 / 32f, 0);
      // The player stands 600 px left of the spider, at the standing centre y 107.
      Game.put(game.level().player, spider.H() - 600, 107);
      game.run(1);
      // The spider must still report itself activated even though it cannot rise.
      assertTrue(spider.isActivated());
   }

   @Test
   public void castleLavaJumperLeapsFireBarSpinsAndJumperChases() {
      // Level 10 loads boss.tmx, the map for every tenth level.
      Game game = Game.inLevel(10);
      LevelScene level = (LevelScene) game.screen();
      ShooterEnemy lava = Game.find((b.a.c.a_2) game.screen(), ShooterEnemy.class).get(0);
      RandomLaunchTrap bar = Game.find((b.a.c.a_2) game.screen(), RandomLaunchTrap.class).get(0);
      ChasingEnemy jumper = Game.find((b.a.c.a_2) game.screen(), ChasingEnemy.class).get(0);
      // Both extremes start outside any reachable value so the first sample replaces them.
      float top = -1000, bottom = 1000;
      // One whole loop: 1.3 s up, 1.3 s down, 1 s rest.
      for (int step = 0; step < 120; step++) {
         // 120 steps of 1/30 s make 4 s, enough for one 1.3 + 1.3 + 1 = 3.6 s loop.
         game.run(1 / 30.0);
         top = Math.max(top, lava.I());
         bottom = Math.min(bottom, lava.I());
      }
      // From 150 px below its spot (y 4) up to y 600 and back.
      assertEquals(600, top, 15);
      // The low point is exact to 1 px: 4 − 150 = −146.
      assertEquals(4 - 150, bottom, 1);
      // Before the player comes near, the fire bar's N() is exactly 0.
      assertEquals(0, bar.N(), 0);

      // At x 780, N() must pass 30 within one second and keep growing over the next half second.
      Game.put(level.player, 780, 107);
      game.run(1);
      float angle = bar.N();
      assertTrue("angle " + angle, angle > 30);
      game.run(0.5);
      assertTrue(bar.N() > angle);
      // In the same time the jumper must be left of x 1300 and above y 300.
      assertTrue("jumper " + jumper.H() + "," + jumper.I(), jumper.H() < 1300 && jumper.I() > 300);
      assertFalse(level.player.dead);
   }

   @Test
   public void stompKillsSideHitShrinksThenKillsAndTheStarProtects() {
      Game game = Game.inLevel(1);
      LevelScene level = (LevelScene) game.screen();
      Player player = level.player;
      ScrollingBlock beetle = Game.find((b.a.c.a_2) game.screen(), ScrollingBlock.class).get(0);
      WalkingEnemy crab = Game.find((b.a.c.a_2) game.screen(), WalkingEnemy.class).get(0);
      // changeForm(1) makes the player big, and form 1 is then checked after both the stomp and
      // the side hit.
      player.changeForm(1);
      // Lets the growth blink end (and the map's egg break).
      game.run(1.2);
      // The kill count is read after the setup, so the assertions count only the kills this test
      // makes.
      int killed = level.enemiesKilled;
      // Dropping 100 px onto the beetle stuns it and adds 100 points and one kill, and the player
      // keeps form 1.
      Game.put(player, beetle.H(), beetle.I() + 100);
      game.run(0.6);
      assertTrue(beetle.isStunned());
      assertEquals(100, level.score);
      assertEquals(killed + 1, level.enemiesKilled);
      assertEquals(1, player.form);

      // With startTransformation(50) active, walking into the crab from 80 px left stuns it,
      // brings the score to 200 and adds a second kill, and the player still keeps form 1.
      player.startTransformation(50);
      Game.put(player, crab.H() - 80, 107);
      game.run(1);
      assertTrue(crab.isStunned());
      assertEquals(200, level.score);
      assertEquals(killed + 2, level.enemiesKilled);
      assertEquals(1, player.form);
      // The transformation ends before the turtle meets the player, so the turtle's hit lands on
      // an unprotected player.
      player.endTransformation();

      // The turtle wakes up and walks into the big player.
      Game.put(player, 1300, 107);
      game.run(1.2);
      // The turtle's side hit takes the big player down to form 0 without killing him.
      assertEquals(0, player.form);
      assertFalse(player.dead);
      // It reaches the small player after the blink.
      Game.put(player, 1000, 107);
      // Five seconds let the blink end; the turtle's next contact kills the small player, opens a
      // MenuScene child and draws Game Over.
      game.run(5);
      assertTrue(player.dead);
      assertTrue(level.getChildScene() instanceof MenuScene);
      assertTrue(game.frame().contains("Text \"Game Over\""));
   }

   @Test
   public void fireShotKillsAndAStompedShellIsKicked() {
      Game game = Game.inLevel(1);
      LevelScene level = (LevelScene) game.screen();
      ScrollingBlock beetle = Game.find((b.a.c.a_2) game.screen(), ScrollingBlock.class).get(0);
      // Ten bullets are added while the player is still in form 0.
      level.addBullets(10);
      game.tap(960, 110);
      // The first tap on the fire point in form 0 spends nothing, so the count stays at 10.
      assertEquals(10, level.bulletCount);
      // In form 2 the same tap fires; 1.1 s lets the change of form end first.
      level.player.changeForm(2);
      game.run(1.1);
      int killed = level.enemiesKilled;
      game.tap(960, 110);
      // The shot spends one bullet, 10 to 9, and flame_bullet.png appears in the drawn frame.
      assertEquals(9, level.bulletCount);
      assertTrue(game.frame().contains("flame_bullet.png"));
      // One second for the shot to reach the beetle, which counts as a kill worth 100.
      game.run(1);
      assertTrue(beetle.isStunned());
      assertEquals(100, level.score);
      assertEquals(killed + 1, level.enemiesKilled);

      BouncingEnemy turtle = Game.find((b.a.c.a_2) game.screen(), BouncingEnemy.class).get(0);
      ScrollingWall snail = Game.find((b.a.c.a_2) game.screen(), ScrollingWall.class).get(0);
      // 0.3 s at x 1250 wakes the turtle before the player is dropped onto it.
      Game.put(level.player, 1250, 107);
      game.run(0.3);
      Game.put(level.player, turtle.H(), turtle.I() + 100);
      game.run(0.3);
      // The stomped turtle rests as a shell: grounded, zero horizontal speed, health 1. The stomp
      // adds 100 points (200 in all) but no kill.
      assertTrue(turtle.isGrounded());
      assertEquals(0, turtle.body.getLinearVelocity().x, 0.01f);
      assertEquals(1, turtle.health);
      assertEquals(200, level.score);
      assertEquals(killed + 1, level.enemiesKilled);

      // The player stands 100 px left of the shell, and its position is recorded for the slide.
      Game.put(level.player, turtle.H() - 100, 107);
      float shellX = turtle.H();
      // Holding the right button for 0.6 s walks the player into the shell. The kick makes it
      // aggressive and slides it over 150 px, stunning the snail on the way.
      game.touch(MotionEvent.ACTION_DOWN, 240, 120);
      game.run(0.6);
      game.touch(MotionEvent.ACTION_UP, 240, 120);
      assertTrue(turtle.aggressive);
      assertTrue("shell " + turtle.H(), turtle.H() > shellX + 150);
      assertTrue(snail.isStunned());
      assertFalse(level.player.dead);
   }
}
