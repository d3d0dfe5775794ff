/*
 * Shows the splash sprite at 600, 352, with i(0f) applied at setup, and attaches its growth
 * modifier from a 0.2 second timer. The back key and onKeyDown do nothing, onKeyDown returning
 * false; getSceneId reports SCENE_SPLASH, and dispose calls R() and ae() on the sprite and then on
 * the scene.
 */
package com.selsanex.level2;

import android.view.KeyEvent;

import b.a.c.a.o;

import com.selsanex.assets.SceneManager;
import com.selsanex.ui.BaseScreen;

public class SplashScene extends BaseScreen {
	private b.a.c.e.e splashSprite;

	@Override
	public void setup() {
		// The custom draw calls gl.d() after the normal draw step.
		splashSprite = new b.a.c.e.e(600, 352, game.splash, vbom) {
			@Override
			protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera) {
				super.b(gl, camera);
				gl.d();
			}
		};
		splashSprite.i(0f);

		// After 0.2 seconds the splash scales from 0 to 1.1 over 1.8 seconds.
		a(new b.a.b.b.b.b_2(0.2f, new b.a.b.b.b.a_2() {
			@Override
			public void a(b.a.b.b.b.b_2 timer) {
				splashSprite.a(new o(1.8f, 0, 1.1f, b.a.h.g.a.c_2.a()));
			}
		}));

		c(splashSprite);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneId getSceneId() {
		return SceneManager.SceneId.SCENE_SPLASH;
	}

	@Override
	public void dispose() {
		splashSprite.R();
		splashSprite.ae();
		R();
		ae();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

}
