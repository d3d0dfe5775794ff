package com.selsanex.level;

import android.content.SharedPreferences;

import com.selsanex.GameActivity;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;

/**
 * Confirmation overlay. The yes button wipes level progress and reopens the level select screen; the
 * no button closes the overlay.
 */
public class MenuScene extends b.a.c.b.b_2 {
   private String levelId = "0";
   private b.a.c.a_2 callback;

   private float centerX;
   private float centerY;

   public MenuScene(b.a.f.e.e camera, final b.a.c.c.e scene, final b.a.c.a_2 callback) {
      // The width value is passed for both width and height.
      super(0.0f, 0.0f, GameAssets.getInstance().designWidth, GameAssets.getInstance().designWidth, camera);
      a(b.a.h.a.c.a_2.i);
      float width = GameAssets.getInstance().designWidth;
      float height = GameAssets.getInstance().designHeight;
      this.centerX = width / 2;
      this.centerY = height / 2;
      final b.a.c.b.b_2 background = new b.a.c.b.b_2(J() / 2,
            L() / 2, width, height, camera);
      background.a(b.a.h.a.c.a_2.b_4);
      // A half-alpha background dims the scene behind the overlay.
      background.k(0.5f);
      c(background);
      this.callback = callback;
      this.addButtons(GameAssets.getInstance(), scene);
   }

   private void addButtons(final GameAssets assets, final b.a.c.c.e parent) {

      b.a.f.e.e camera = assets.vbom;

      b.a.c.e.c_2 yesButton = new b.a.c.e.c_2(
            (this.centerX + 120.0f),
            centerY - 400.0f,
            assets.confirmButton, camera) {
         boolean pressed = false;

         @Override
         public boolean a(b.a.e.b.a_2 arg0, float arg1, float arg2) {
            super.a(arg0, arg1, arg2);
            // Acts on release (g); press (f) only plays the click sound.
            if (arg0.g()) {
               GameActivity activity = GameAssets.getInstance().activity;
               GameActivity activity2 = GameAssets.getInstance().activity;
               SharedPreferences prefs = activity.getSharedPreferences("levels", activity2.MODE_PRIVATE);
               // Clears every saved level score and star count in the "levels" prefs; this cannot
               // be undone.
               prefs.edit().clear().commit();
               // The parent scene is disposed before the scene switches.
               GameAssets.getInstance().disposeScene(parent);
               SceneManager.getInstance().showLoading(assets.engine);
            } else if (arg0.f()) {
               if (GameAssets.getInstance().clickSound != null) {
                  GameAssets.getInstance().clickSound.d();
               }
            }
            return true;
         }
      };

      b.a.c.e.c_2 noButton = new b.a.c.e.c_2((this.centerX - 120.0f),
            centerY - 400.0f, assets
                  .cancelButton, camera) {
         @Override
         public boolean a(b.a.e.b.a_2 arg0, float arg1, float arg2) {
            super.a(arg0, arg1, arg2);
            if (arg0.g()) {
               // Removal and the callback are posted through engine.a rather than run
               // inside the touch handler.
               assets.engine.a(new Runnable() {

                  @Override
                  public void run() {
                     parent.d(MenuScene.this);
                     // Back off screen: the detached buttons stay registered with the parent.
                     MenuScene.this.b(0.0f, 0.0f);
                     callback.d(0.0f);
                  }
               });
            } else if (arg0.f()) {
               if (GameAssets.getInstance().clickSound != null) {
                  GameAssets.getInstance().clickSound.d();
               }
            }
            return true;
         }
      };
      c(yesButton);
      c(noButton);
      // Buttons must be registered with the parent as well as attached to this scene, or they get
      // no touch events.
      parent.a((b.a.c.c.d) yesButton);
      parent.a((b.a.c.c.d) noButton);
   }

}
