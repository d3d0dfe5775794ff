package com.selsanex;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.selsanex.assets.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric is the game's Android host here. This is not a test: it starts GameActivity, runs the
 * main looper for the given seconds of game time, delivers the given taps (scene points 1200x704)
 * and back keys, and prints the active screen and the last frame the engine drew.
 * Arguments (system property host.args): SECONDS then events such as tap@3:600,130, down@4:100,80,
 * up@6:100,80 and back@7.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h704dp-land-mdpi")
public class GameHost {
   @Test
   public void run() {
      // With no property, the host just runs 6 s and prints.
      String[] args = System.getProperty("host.args", "6").trim().split("\\s+");
      GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
      double now = 0;
      // The extra pass at i == args.length is an "end" event at SECONDS, so the clock runs to the
      // end after the last event.
      for (int i = 1; i <= args.length; i++) {
         String event = i < args.length ? args[i] : "end@" + args[0];
         // Events must be given in ascending time, since each waits only the difference from the
         // previous one.
         double at = Double.parseDouble(event.replaceAll("^\\w+@([0-9.]+).*$", "$1"));
         // Worked example: tap@3 after back@1 waits 2000 ms.
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) ((at - now) * 1000)));
         now = at;
         String kind = event.substring(0, event.indexOf('@'));
         if (kind.equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
         } else if (!kind.equals("end")) {
            // The x,y pair follows the colon, in scene points.
            String[] xy = event.substring(event.indexOf(':') + 1).split(",");
            // A tap sends down then up; "down" sends only the down, and "up" only the up.
            if (!kind.equals("up")) {
               touch(activity, MotionEvent.ACTION_DOWN, xy);
            }
            if (!kind.equals("down")) {
               touch(activity, MotionEvent.ACTION_UP, xy);
            }
         }
         shadowOf(Looper.getMainLooper()).idle();
      }
      System.out.println("Active screen: " + SceneManager.getInstance().getActiveScreen().getClass().getSimpleName());
      System.out.println(activity.getEngine().getLastFrame());
   }

   private static void touch(GameActivity activity, int action, String[] xy) {
      View view = activity.getRenderView();
      float px = Float.parseFloat(xy[0]) / 1200f * view.getWidth();
      // Flips y: scene y 0 is the bottom of the view.
      float py = (704f - Float.parseFloat(xy[1])) / 704f * view.getHeight();
      long time = SystemClock.uptimeMillis();
      MotionEvent event = MotionEvent.obtain(time, time, action, px, py, 0);
      activity.dispatchTouchEvent(event);
      event.recycle();
   }
}
