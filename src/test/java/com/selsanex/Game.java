package com.selsanex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.selsanex.actors.Player;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.level2.LevelScene;
import com.selsanex.ui.BaseScreen;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the game as a player would in tests: starts GameActivity, lets game time pass on
 * Robolectric's clock, taps scene points (1200x704) and presses back.
 */
final class Game {
   final GameActivity activity;

   private Game(GameActivity activity) {
      this.activity = activity;
   }

   /** Starts the activity; the app's singletons outlive one test in a sandbox, so they are re-pointed. */
   static Game start() {
      try {
         // Empties every instance field of the shared SceneManager except enums, so screens from
         // an earlier test are not reused. This also empties the engine, which is set again below.
         for (Field field : SceneManager.class.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.getType().isEnum()) {
               field.setAccessible(true);
               field.set(SceneManager.getInstance(), null);
            }
         }
         GameAssets.getInstance().level = null;
         // -1 is the "no world chosen" value; inLevel sets a real world afterwards.
         GameAssets.getInstance().currentWorld = -1;
         GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
         Field engine = SceneManager.class.getDeclaredField("engine");
         engine.setAccessible(true);
         // Points the manager at this test's engine, which exists only after setup.
         engine.set(SceneManager.getInstance(), activity.getEngine());
         return new Game(activity);
      } catch (ReflectiveOperationException e) {
         throw new AssertionError(e);
      }
   }

   /** Starts the game and waits for the main menu. */
   static Game atMenu() {
      Game game = start();
      game.run(3);
      return game;
   }

   /** From the menu, taps Play and waits for the level select. */
   static Game atLevelSelect() {
      Game game = atMenu();
      game.tap(600, 130);
      game.run(1);
      return game;
   }

   /** From the level select, taps a level of the first world and waits for the countdown to end. */
   static Game inLevel(int level) {
      // Levels 1-20 are world 0, 21-40 world 1 and so on; level 80 is world 3. This is set before
      // the select screen opens.
      GameAssets.getInstance().currentWorld = (level - 1) / 20;
      Game game = atLevelSelect();
      // Only level 1 is reached by tapping its button at (300,590); other levels are switched to
      // directly.
      if (level != 1) {
         SceneManager.getInstance().switchScene(game.activity.getEngine(), level);
      } else {
         game.tap(300, 590);
      }
      // The 4 s cover the load and the level's countdown.
      game.run(4);
      return game;
   }

   void run(double seconds) {
      // Truncated to whole milliseconds; 1/30 s becomes 33 ms.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
   }

   void tap(float x, float y) {
      touch(MotionEvent.ACTION_DOWN, x, y);
      touch(MotionEvent.ACTION_UP, x, y);
      run(0.1);
   }

   void touch(int action, float x, float y) {
      View view = activity.getRenderView();
      long time = SystemClock.uptimeMillis();
      // Scene y grows upward and view y downward: scene (600,704) maps to the top middle of the
      // view and (600,0) to the bottom middle.
      MotionEvent event = MotionEvent.obtain(time, time, action, x / 1200f * view.getWidth(), (704f - y) / 704f * view.getHeight(), 0);
      activity.dispatchTouchEvent(event);
      event.recycle();
      // Runs the work the touch queued without advancing the clock.
      shadowOf(Looper.getMainLooper()).idle();
   }

   void back() {
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      run(0.5);
   }

   BaseScreen screen() {
      return SceneManager.getInstance().getActiveScreen();
   }

   String frame() {
      return activity.getEngine().getLastFrame();
   }

   SharedPreferences prefs(String file) {
      return activity.getSharedPreferences(file, Context.MODE_PRIVATE);
   }

   LevelScene level() {
      return GameAssets.getInstance().level;
   }

   /** Every entity of the type under the node. */
   static <T> List<T> find(b.a.c.a_2 node, Class<T> type) {
      List<T> found = new ArrayList<T>();
      if (type.isInstance(node)) {
         found.add(type.cast(node));
      }
      for (int index = 0; index < node.Q(); index++) {
         found.addAll(find((b.a.c.a_2) node.i(index), type));
      }
      return found;
   }

   /** Moves the player's body to a scene point, at rest; it lands from there. */
   static void put(Player player, float x, float y) {
      // The body works in metres, at 32 px each.
      player.getBody().setTransform(x / 32, y / 32, 0);
      // Zero velocity, so the player drops from rest wherever it is placed.
      player.getBody().setLinearVelocity(0, 0);
   }
}
