/*
 * A dimmed overlay scene with two sliders, keyed "sound_effects" and "sound_music", and a confirm
 * button. Each slider's x maps onto a 0..1 value across a 400-wide track centred at centerX. While
 * a slider is held, the value goes live to engine.j() or engine.k(). It is written to the "sound"
 * SharedPreferences only on events that are neither f nor h. Confirm posts a Runnable that calls
 * previousScene.a(nextScene).
 */
package com.selsanex.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsanex.assets.GameAssets;

public class SettingsScene extends b.a.c.c.e {

	private b.a.c.b.b_2 overlay;
	private SharedPreferences prefs;
	private b.a.c.f.b_2 musicLabel, effectsLabel;
	private b.a.c.c.b.a_2 nextScene;
	private b.a.c.e.c_2 musicSlider, effectsSlider;
	private float centerX, baseY;
	private String valueText = "0";
	int minX, maxX;
	
	public SettingsScene(b.a.f.e.e vbom, b.a.c.c.e previousScene, b.a.c.c.b.a_2 nextScene) {
		// centerX is still 0 at this point, so these give -200 and 200; buildSliders computes them
		// again once centerX is set.
		minX = (int) (centerX - 200);
		maxX = (int) (centerX + 200);
		baseY = 400f;
		a(false);
		this.nextScene = nextScene;
		prefs = GameAssets.getInstance().activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
		b(true);
		float width = GameAssets.getInstance().designWidth;
		float height = GameAssets.getInstance().designHeight;		
		// For example, a design width of 800 gives centerX 400 and a track from 200 to 600.
		centerX = width / 2;
		overlay = new b.a.c.b.b_2(0, 0, width, height, vbom);
		overlay.a(b.a.h.a.c.a_2.b_4);
		overlay.k(0.50f);
		c(overlay);
		b.a.c.e.e sliderBackEffects = new b.a.c.e.e(centerX, baseY + 280, GameAssets.getInstance().soundAdjustScreen, vbom);
		b.a.c.e.e sliderBackMusic = new b.a.c.e.e(centerX, baseY + 115, GameAssets.getInstance().soundAdjustScreen, vbom);
		overlay.c(sliderBackEffects);
		overlay.c(sliderBackMusic);
		buildSliders(GameAssets.getInstance(), previousScene);
		onEnter(previousScene, GameAssets.getInstance().camera, nextScene);
	}

	private void buildSliders(final GameAssets game, final b.a.c.c.e previousScene) {
		b.a.c.e.c_2 confirmButton = new b.a.c.e.c_2(centerX, baseY - 130, game.confirmButton, game.vbom) {
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if(event.g()) {
					// Posted to the engine as a Runnable rather than called directly inside the
					// touch handler.
					game.engine.a(new Runnable() { public void run() 	{
						previousScene.a(nextScene);
					} });
				} else if (event.f()) {
					if(GameAssets.getInstance().clickSound != null)
						GameAssets.getInstance().clickSound.d();
				}
				return true;
			}
		};
		minX = (int) (centerX - 200);
		maxX = (int) (centerX + 200);
		// A saved value v gives x = centerX - 200 + 400v, with a default of 1, which sits at maxX;
		// v = 0.25 with centerX 400 gives 300.
		float effectsButtonX = centerX - 200 + prefs.getFloat("sound_effects", 1) * 400;
		float effectsButtonY = baseY + 280;
		effectsSlider = new b.a.c.e.c_2(effectsButtonX, effectsButtonY, GameAssets.getInstance().sliderButton, GameAssets.getInstance().vbom) {
			boolean isPressed = false;
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				if(event.f()) {
					isPressed = true;
				} else if (event.h()) {
					// Acts only while isPressed is set and H() lies within minX..maxX; the new x
					// is event.b() - 300, clamped to that range.
					if(isPressed && H() >= minX && H() <= maxX) {
						if(event.b() - 300 < minX)
							c(minX);
						else if (event.b() - 300 > maxX)
							c(maxX);
						else
							c(event.b() - 300);
						// At H() = minX + 100 this gives 0.25, and at maxX it gives 1.
						float value = (H() - minX) / 400;
						GameAssets.getInstance().engine.j().a(value);
					}
				} else
				{
					isPressed = false;
					// Saved only here, not on every h event, so preferences are written once when
					// the press ends rather than during the drag.
					prefs.edit().putFloat("sound_effects", (H() - minX) / 400).commit();
				}
				return super.a(event, x, y);
			}
		};
		float musicButtonX = centerX - 200 + prefs.getFloat("sound_music", 1) * 400;
		float musicButtonY = baseY + 115;
		musicSlider = new b.a.c.e.c_2(musicButtonX, musicButtonY, GameAssets.getInstance().sliderButton, GameAssets.getInstance().vbom) {
			boolean isPressed = false;
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				if(event.f()) {
					isPressed = true;
				} else if (event.h()) {
					// Same clamp-and-map logic as the effects slider, but the value goes to
					// engine.k() and is saved under "sound_music".
					if(isPressed && H() >= minX && H() <= maxX) {
						if(event.b() - 300 < minX)
							c(minX);
						else if (event.b() - 300 > maxX)
							c(maxX);
						else
							c(event.b() - 300);
						float value = (H() - minX) / 400;
						GameAssets.getInstance().engine.k().a(value);
					}
				} else
				{
					isPressed = false;
					prefs.edit().putFloat("sound_music", (H() - minX) / 400).commit();
				}
				return super.a(event, x, y);
			}
		};
		overlay.c(effectsSlider);
		overlay.c(musicSlider);
		a(effectsSlider);
		a(musicSlider);
		overlay.c(confirmButton);
		a(confirmButton);
	}

	public void onEnter(b.a.c.c.e lastScene, b.a.b.a.b_2 camera, b.a.c.c.b.a_2 next) {
		nextScene = next;
		// The music default here is 0.30 rather than the 1 used in buildSliders, so with nothing
		// saved the button is built at maxX and then moved to centerX - 80.
		musicSlider.c(centerX - 200 + prefs.getFloat("sound_music", 0.30f) * 400);
		effectsSlider.c(centerX - 200 + prefs.getFloat("sound_effects", 1) * 400);
		lastScene.b(true);
		camera.a((b.a.b.a.a.a_2) null);
		camera.a((b.a.c.b_2) null);
		// Both labels sit 160 left of centre at scale 0.55, placed between and above the two
		// slider backgrounds at baseY + 115 and baseY + 280.
		musicLabel = new b.a.c.f.b_2(centerX - 160, baseY + 172, GameAssets.getInstance().largeFont, "MFX",
				new b.a.c.f.c_2(b.a.h.a.a.a_2.LEFT), GameAssets.getInstance().vbom);
		musicLabel.i(0.55f);
		overlay.c(musicLabel);
		effectsLabel = new b.a.c.f.b_2(centerX - 160, baseY + 336, GameAssets.getInstance().largeFont, "SFX",
				new b.a.c.f.c_2(b.a.h.a.a.a_2.LEFT), GameAssets.getInstance().vbom);
		effectsLabel.i(0.55f);
		overlay.c(effectsLabel);
		b(camera.n(), camera.o() + 20);
	}
}
