/*
 * Base for game screens. The fields copy the engine, activity, vbom and camera from the GameAssets
 * singleton when an instance is created, and both constructors then call the subclass's setup.
 * Field initialisers run before the constructor body, so setup can use these fields, but a
 * subclass's own field initialisers have not run yet when setup is called.
 */
package com.selsanex.ui;

import android.app.Activity;
import android.view.KeyEvent;

import b.a.c.c.e;

import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;

public abstract class BaseScreen extends e {
   public GameAssets game = GameAssets.getInstance();
   protected b.a.b.a_2 engine = this.game.engine;
   protected Activity activity = this.game.activity;
   public b.a.f.e.e vbom = this.game.vbom;
   public b.a.b.a.a_2 camera = this.game.camera;

   public BaseScreen() {
      this.setup();
   }

   public BaseScreen(int dummy) {
      this.setup();
   }

   public abstract void dispose();

   public abstract SceneManager.SceneId getSceneId();

   public abstract boolean onKeyDown(int keyCode, KeyEvent event);

   public abstract void onBackKeyPressed();

   public abstract void setup();
}
