package com.selsanex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.ui.BaseScreen;

/**
 * The start of the program: sets up the camera and the shared assets, shows the splash and then
 * the main menu, and answers the calls the screens make on the activity.
 */
public class GameActivity extends b.a.g.BaseGameActivity {
   /** Rotates the interstitial slots; LevelSelectScene calls showFirstSlot(isPremium) on it. */
   public AdsController adsController;
   /** True means "no ads"; nothing in this program grants it. */
   public boolean isPremium = false;
   public boolean bannerVisible;

   @Override
   public b.a.b.a.b_2 onCreateCamera() {
      b.a.b.a.a_2 camera = new b.a.b.a.a_2();
      // The 1200 by 704 size is the 704 that the level code subtracts map y from; 600 and 352 are
      // half of each side.
      camera.a(0, 0, 1200, 704);
      camera.a(600, 352);
      return camera;
   }

   @Override
   public void onCreateResources() {
      GameAssets.initialize(this.getEngine(), this, (b.a.b.a.a_2) this.getEngine().getCamera(), this.getVertexBufferObjectManager());
      GameAssets.getInstance().googleApiClient = new GoogleApiClient.Builder(this).build();
      this.adsController = new AdsController(this);
   }

   @Override
   public void onCreateScene(b.a.g.a_2.b_2 callback) {
      SceneManager.getInstance().showSplash(callback);
      // The splash waits 0.2 s and grows for 1.8 s; the menu follows once it has played.
      this.getEngine().a(new b.a.b.b.b.b_2(2.5f, new b.a.b.b.b.a_2() {
         public void a(b.a.b.b.b.b_2 timer) {
            GameActivity.this.getEngine().b(timer);
            SceneManager.getInstance().startGame();
         }
      }));
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      BaseScreen screen = SceneManager.getInstance().getActiveScreen();
      // The screen gets the key first; only a back key it did not consume goes to
      // onBackKeyPressed. With no active screen, every key gets the default handling.
      if (screen != null && !screen.onKeyDown(keyCode, event) && keyCode == KeyEvent.KEYCODE_BACK) {
         screen.onBackKeyPressed();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   public void setBannerVisible(final boolean visible) {
      // The write is posted to the UI thread, so a call from the engine thread returns before the
      // flag changes.
      this.runOnUiThread(new Runnable() {
         public void run() {
            GameActivity.this.bannerVisible = visible;
         }
      });
   }

   public boolean isNetworkConnected() {
      ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = manager.getActiveNetworkInfo();
      // With no active network the manager returns null, which counts as not connected.
      return info != null && info.isConnected();
   }

   public void showAd() {
      this.adsController.showFirstSlot(this.isPremium);
   }

   /** No banner or rewarded-video service is in the program: nothing is loaded, so nothing to free. */
   public void destroyAds() {
   }

   public void loadRewardedVideoAd() {
   }

   /** Pauses what the game reads as paused: the shared flag and the level's player. */
   public void setPaused(boolean paused) {
      GameAssets.getInstance().paused = paused;
      // Outside a level, or before its player exists, only the shared flag changes.
      if (GameAssets.getInstance().level != null && GameAssets.getInstance().level.player != null) {
         GameAssets.getInstance().level.player.paused = paused;
      }
   }

   /** Called with true on level select and after a boss, false on the menu; it grants nothing. */
   public void onPremiumChanged(boolean inLevelSelect) {
   }
}
