/*
 * Checks the order in which AdsController asks its interstitial slots whether an ad is ready.
 * watch reaches the controller's private slots array by reflection and gives each slot an ad that
 * writes to one shared list, which the tests compare once the controller has run. asked installs
 * this on a fresh controller before parseConfig, so the logged numbers are the slots' positions as
 * the constructor built them.
 */
package com.selsanex;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Interstitial slot rotation. Each slot's ad is swapped for the Play services stand-in (which never
 * loads an ad) wrapped to log "ask N" when slot N is asked whether its ad is ready and "show N"
 * when it shows one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {
   /**
    * Depends on the field names slots and interstitial; a rename makes getDeclaredField throw
    * NoSuchFieldException, and every test fails before it asserts anything.
    */
   private static List<String> watch(AdsController ads, Activity activity) throws ReflectiveOperationException {
      final List<String> log = new ArrayList<String>();
      Field slotsField = AdsController.class.getDeclaredField("slots");
      slotsField.setAccessible(true);
      Object[] slots = (Object[]) slotsField.get(ads);
      for (int index = 0; index < slots.length; index++) {
         // The anonymous class can only capture an effectively final local, so the loop index is
         // copied.
         final int slot = index;
         Field ad = slots[index].getClass().getDeclaredField("interstitial");
         ad.setAccessible(true);
         ad.set(slots[index], new InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
               log.add("ask " + slot);
               // The inherited answer is kept, and since nothing has loaded it is false, which
               // sends the controller on to the next slot.
               return super.isLoaded();
            }

            @Override
            public void show() {
               log.add("show " + slot);
            }
         });
      }
      return log;
   }

   /** A fresh controller (built with the app's "sequence;1;2;3"), then the config, then one showFirstSlot. */
   private static List<String> asked(String config) throws ReflectiveOperationException {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      AdsController ads = new AdsController(activity);
      List<String> log = watch(ads, activity);
      ads.parseConfig(config);
      ads.showFirstSlot(false);
      return log;
   }

   @Test
   public void showAdFallsThroughEverySlotAndShowsNothingAndPremiumAsksNone() throws Exception {
      Game game = Game.atMenu();
      List<String> log = watch(game.activity.adsController, game.activity);
      game.activity.isPremium = true;
      game.activity.showAd();
      game.run(0.1);
      assertEquals(Collections.emptyList(), log);

      game.activity.isPremium = false;
      game.activity.showAd();
      game.run(0.1);
      assertEquals(Arrays.asList("ask 0", "ask 1", "ask 2"), log);
   }

   @Test
   public void configSetsTheOrderAndAPositionAboveThreeIsCaught() throws Exception {
      assertEquals(Arrays.asList("ask 1", "ask 0", "ask 2"), asked("sequence;2;1;3"));
      // A position of 4 is out of range, and the whole config then gives the default order 0, 1,
      // 2.
      assertEquals(Arrays.asList("ask 0", "ask 1", "ask 2"), asked("sequence;4;1;2"));
   }

   @Test
   public void aZeroPositionTakesThatSlotOut() throws Exception {
      // Slot 1 gets position 0 and is never asked; the other two keep their order.
      assertEquals(Arrays.asList("ask 0", "ask 2"), asked("sequence;1;0;2"));
   }
}
