/*
 * Rotates interstitial ads across three slots, each wrapping its own Google Mobile Ads
 * InterstitialAd that is created and starts loading when the controller is constructed.
 * showFirstSlot starts a request at activeSlots[0]. A slot whose ad is loaded shows it and moves
 * currentIndex on. A slot whose ad is not loaded starts a reload and calls advance to try the next
 * non-null active slot. The slots share currentIndex, failedAttempts and slotCount through the
 * outer instance, and parseConfig reorders or disables entries in activeSlots only after every
 * slot has been initialised.
 */
package com.selsanex;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jungleworld.jungleadventurehd.R;

import java.util.Random;

public class AdsController {
   private class InterstitialSlot extends AdSlot {
      private InterstitialAd interstitial;

      private InterstitialSlot() {
         super();
      }

      @Override
      public void init() {
         super.init();
         this.interstitial = new InterstitialAd(AdsController.this.activity);
         Random random = new Random();
         // nextInt(10) + 1 gives 1 to 10, so the values 7 to 10 pick the video unit: each slot
         // draws on its own, with about 4 in 10 getting video and the rest the popup unit.
         if (random.nextInt(10) + 1 > 6) {
            this.interstitial.setAdUnitId(AdsController.this.videoAdUnit);
         } else {
            this.interstitial.setAdUnitId(AdsController.this.popupAdUnit);
         }
         this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
               // Once the ad is closed, the same slot requests a fresh one so it can be shown on a
               // later pass.
               InterstitialSlot.this.loadAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
               super.onAdFailedToLoad(errorCode);
            }
         });
         // The first load starts during init, before any call to show.
         this.loadAd();
      }

      @Override
      public void show() {
         Log.e(AdsController.this.tag, "Loading AdMob");
         // isLoaded, show and loadAd run inside runOnUiThread, whichever thread calls show.
         AdsController.this.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
               if (InterstitialSlot.this.interstitial.isLoaded()) {
                  InterstitialSlot.this.interstitial.show();
                  // A shown ad only moves the rotation on by one; it does not reset failedAttempts.
                  AdsController.this.currentIndex =
                        (AdsController.this.currentIndex + 1) %
                              AdsController.this.slotCount;
               } else {
                  // The reload is started before falling back, so this slot may be ready on the
                  // next request.
                  InterstitialSlot.this.loadAd();
                  InterstitialSlot.this.advance();
               }
            }
         });
      }

      /**
       * Builds a default request with no extra targeting.
       */
      public void loadAd() {
         AdRequest adRequest = new AdRequest.Builder().build();
         this.interstitial.loadAd(adRequest);
      }
   }

   private abstract class AdSlot {

      public void init() {

      }

      public abstract void show();

      /**
       * Tries the next non-null active slot, at most one full pass over the array. failedAttempts
       * counts failed attempts, so once it reaches slotCount no further fallback is tried until
       * showFirstSlot starts the next pass.
       */
      public void advance() {
         ++AdsController.this.failedAttempts;
         if (AdsController.this.failedAttempts < AdsController.this.slotCount) {
            // The loop runs at most activeSlots.length steps, so if every entry is null it ends
            // without showing anything.
            for (int ix = 0; ix < AdsController.this.activeSlots.length; ++ix) {
               // The index wraps with slotCount, not the array length, so trailing positions
               // nulled by parseConfig are skipped; with slotCount 2 the index cycles 0, 1, 0.
               AdsController.this.currentIndex =
                     (AdsController.this.currentIndex + 1) %
                           AdsController.this.slotCount;
               if (AdsController.this.activeSlots[AdsController.this.currentIndex] != null) {
                  AdsController.this.activeSlots[AdsController.this.currentIndex]
                        .show();
                  break;
               }
            }
         }
      }
   }

   public enum PlayOrder {
      /**
       * Set by the first config field: the literal sequence selects SEQUENCE, and any other value
       * selects FALLBACK.
       */
      SEQUENCE, FALLBACK;
   }

   private String tag = "AdsController";
   private Activity activity;

   /**
    * Starts at the array size, and parseConfig lowers it by one for each disabled position; all
    * index wrapping uses it.
    */
   private int slotCount = 3;

   /**
    * Holds the three created slots in creation order, while activeSlots is the play order, where
    * index 0 is shown first and null marks a disabled position.
    */
   private AdSlot[] slots;
   private AdSlot[] activeSlots;

   private PlayOrder order = PlayOrder.SEQUENCE;

   /**
    * Index in activeSlots of the slot tried last, shared by show and advance.
    */
   private int currentIndex = 0;
   /**
    * Counts failures within the current request and is reset only by showFirstSlot.
    */
   private int failedAttempts = 0;

   private String popupAdUnit;
   private String videoAdUnit;

   /**
    * Every slot is created and initialised, which starts its load, before the config is parsed, so
    * a slot that parseConfig disables still loads an ad.
    */
   public AdsController(Activity activity) {
      this.popupAdUnit = activity.getString(R.string.admob_popup);
      this.videoAdUnit = activity.getString(R.string.admob_video);
      this.activity = activity;
      this.activeSlots = new AdSlot[3];
      this.slots = new AdSlot[3];
      this.slots[0] = new InterstitialSlot();
      this.slots[1] = new InterstitialSlot();
      this.slots[2] = new InterstitialSlot();
      for (int ix = 0; ix < this.activeSlots.length; ++ix) {
         this.slots[ix].init();
         this.activeSlots[ix] = this.slots[ix];
      }
      this.parseConfig(activity.getString(R.string.interstitial_ads_control));
   }

   public void showFirstSlot(boolean checkForEasyMode) {
      // Nothing is shown when checkForEasyMode is true.
      if (!checkForEasyMode) {
         // Each request gets its own pass of fallbacks.
         this.failedAttempts = 0;
         this.activeSlots[0].show();
      }
   }

   // Format: order;pos1;pos2;pos3 - each position is 1-based, a value <= 0 disables a slot
   public void parseConfig(String config) {
      try {
         // A null config throws NullPointerException here, and the catch below handles it.
         String[] fields = config.toLowerCase().split(";");
         // Any other field count leaves the defaults: order SEQUENCE and each slot in its own
         // position.
         if (fields.length == this.activeSlots.length + 1) {
            if (fields[0].equals("sequence")) {
               this.order = PlayOrder.SEQUENCE;
            } else {
               this.order = PlayOrder.FALLBACK;
            }
            int lastSlot = this.activeSlots.length - 1;
            for (int ix = 0; ix < this.activeSlots.length; ++ix) {
               // Example 'fallback;2;1;0': slot 0 goes to position 1, slot 1 goes to position 0,
               // and the third field nulls position 2 and drops slotCount to 2.
               if (Integer.parseInt(fields[ix + 1]) > 0) {
                  // A position above the array size throws ArrayIndexOutOfBoundsException, which
                  // is caught below, and entries already assigned stay changed.
                  this.activeSlots[Integer.parseInt(fields[ix + 1]) -
                        1] = this.slots[ix];
               } else {
                  // A disabled field clears the last still-enabled position, counting down from
                  // the end, rather than its own position.
                  this.activeSlots[lastSlot] = null;
                  --this.slotCount;
                  --lastSlot;
               }
            }
         }
      } catch (Exception e) {
         // Non-numeric fields or positions out of range end parsing here with only a log entry.
         Log.e(
               this.tag,
               "Error parsing configuration file:\n" + e.toString());
      }
   }
}
