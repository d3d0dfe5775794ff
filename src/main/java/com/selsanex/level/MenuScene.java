/*
 * Both buttons share the scene passed in as parent, which the yes button disposes before asking
 * SceneManager for the loading screen. The wipe clears the whole levels preferences file, where
 * the per-world score strings are kept, in one synchronous commit. The overlay builds its buttons
 * once, in the constructor.
 */
package com.selsanex.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;

/**
 * Confirmation overlay. The yes button wipes level progress and reopens the level select screen; the
 * no button closes the overlay.
 */
public class MenuScene extends b.a.c.b.b_2 {
   private String levelId = "0";
   private b.a.c.a_2 levelLayer;

   private float centerX;
   private float centerY;

   public MenuScene(b.a.f.e.e vbom, final b.a.c.c.e scene, final b.a.c.a_2 levelLayer) {
      // As with the result overlay, the super call gets designWidth for both size arguments.
      super(0.0f, 0.0f, GameAssets.getInstance().designWidth, GameAssets.getInstance().designWidth, vbom);
      a(b.a.h.a.c.a_2.i);
      float width = GameAssets.getInstance().designWidth;
      float height = GameAssets.getInstance().designHeight;
      this.centerX = width / 2;
      this.centerY = height / 2;
      final b.a.c.b.b_2 background = new b.a.c.b.b_2(J() / 2,
            L() / 2, width, height, vbom);
      background.a(b.a.h.a.c.a_2.b_4);
      background.k(0.5f);
      c(background);
      // Kept for the close action of the no button.
      this.levelLayer = levelLayer;
      this.addButtons(GameAssets.getInstance(), scene);
   }

   private void addButtons(final GameAssets game, final b.a.c.c.e parent) {

      b.a.f.e.e vbom = game.vbom;

      // The yes button sits 120 units right of the centre and the no button 120 units left, both
      // at centerY - 400.
      b.a.c.e.c_2 yesButton = new b.a.c.e.c_2(
            (this.centerX + 120.0f),
            centerY - 400.0f,
            game.confirmButton, vbom) {
         boolean pressed = false;

         @Override
         public boolean a(b.a.e.b.a_2 event, float x, float y) {
            super.a(event, x, y);
            // Unlike the result buttons, no earlier f() event is needed here: any event with g()
            // true wipes progress.
            if (event.g()) {
               SharedPreferences prefs = GameAssets.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
               // clear() removes every key in the file, including the scores of all worlds, and
               // commit completes before the scene switch.
               prefs.edit().clear().commit();
               // The parent scene is disposed before the scene switches.
               GameAssets.getInstance().disposeScene(parent);
               SceneManager.getInstance().showLoading(game.engine);
            } else if (event.f()) {
               if (GameAssets.getInstance().clickSound != null) {
                  GameAssets.getInstance().clickSound.d();
               }
            }
            return true;
         }
      };

      b.a.c.e.c_2 noButton = new b.a.c.e.c_2((this.centerX - 120.0f),
            centerY - 400.0f, game
                  .cancelButton, vbom) {
         @Override
         public boolean a(b.a.e.b.a_2 event, float x, float y) {
            super.a(event, x, y);
            if (event.g()) {
               // Removal and the level layer reset are posted through engine.a rather than run
               // inside the touch handler.
               game.engine.a(new Runnable() {

                  @Override
                  public void run() {
                     parent.d(MenuScene.this);
                     // Back off screen: the detached buttons stay registered with the parent.
                     MenuScene.this.b(0.0f, 0.0f);
                     levelLayer.d(0.0f);
                  }
               });
            } else if (event.f()) {
               if (GameAssets.getInstance().clickSound != null) {
                  GameAssets.getInstance().clickSound.d();
               }
            }
            return true;
         }
      };
      c(yesButton);
      c(noButton);
      parent.a(yesButton);
      parent.a(noButton);
   }

}
