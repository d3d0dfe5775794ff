/*
 * Runs the main menu: a background, three items (play, exit, and a sound icon that opens settings)
 * and ten animated leaf sprites. setup also seeds and applies sound volumes, counts launches,
 * resumes menu music and builds a fresh CountdownScene. It shows a dialog when game.gameOver is
 * set. Taps arrive in a(...), which switches on the item id given in buildMenu.
 */
package com.selsanex.level2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import b.a.c.a.n;
import b.a.c.a.o;
import b.a.c.a.p;

import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.assets.SceneManager.SceneId;
import com.selsanex.ui.BaseScreen;
import com.selsanex.ui.CookiePolicyDialog;

import java.util.Random;

public class MenuScene2 extends BaseScreen implements b.a.c.c.b.a_2.a_3
{
	private b.a.c.c.b.a_2 menuLayer;
	private SharedPreferences soundPrefs;
	private SharedPreferences facebookPrefs;
	private b.a.a.b.a_2 menuMusic;

	/**
	 * Compared with item.b() in a(...); buildMenu only creates items with ids 0, 2 and 3.
	 */
	private final int ITEM_PLAY = 0;
	private final int ITEM_CONTINUE = 1;
	private final int ITEM_EXIT = 2;
	private final int ITEM_OPTIONS = 3;
	private final int ITEM_RATE = 4;
	private final int ITEM_ABOUT = 5;
	private final int ITEM_MORE_GAMES = 6;

	p sequenceModifier = null;
	private boolean enabled = true;

	@Override
	public void setup()
	{
		// Every menu entry turns the premium flag off and shows the banner.
		game.activity.onPremiumChanged(false);
			
		game.activity.setBannerVisible(true);

		addBackground();
		buildMenu();

		camera.a((b.a.c.b_2)null);
		
		soundPrefs = GameAssets.getInstance().activity.getSharedPreferences("sound", Context.MODE_PRIVATE);

		// Counts menu setups: 1 after the first.
		int firstStart = soundPrefs.getInt("firstStart", 0);
		firstStart++;

		soundPrefs.edit().putInt("firstStart", firstStart).commit();
		
		// A missing key reads as -100, so only absent or negative values are replaced by the
		// defaults (0.2 for music, 1 for effects), and other saved values are kept.
		if(soundPrefs.getFloat("sound_music", -100) < 0)
		{
			soundPrefs.edit().putFloat("sound_music", 0.2f).commit();
		}
		
		if(soundPrefs.getFloat("sound_effects", -100) < 0)
		{
			soundPrefs.edit().putFloat("sound_effects", 1).commit();
		}
		
		// Stored volumes are pushed to the engine on every setup. After the writes above, the
		// fallback 1 is never used.
		GameAssets.getInstance().engine.k().a(soundPrefs.getFloat("sound_music", 1));
		GameAssets.getInstance().engine.j().a(soundPrefs.getFloat("sound_effects", 1));

		if(game.gameOver)
		{
			// Android dialogs must be built and shown on the UI thread, hence runOnUiThread.
			game.activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					AlertDialog.Builder builder;
					builder = new AlertDialog.Builder(game.activity);
					builder.setTitle("Congrats!");		
					builder.setMessage(game.playerName);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					builder.show();
				}
			});

		}

		CookiePolicyDialog cookiePolicyDialog = new CookiePolicyDialog(game.activity);
		
		menuMusic = GameAssets.getInstance().menuMusic;
		
			if(menuMusic!= null && !menuMusic.j())
		{
			menuMusic.d();
		}
		
		facebookPrefs = activity.getSharedPreferences("facebook", Context.MODE_PRIVATE);

		// Rebuilt on each setup with this scene and the current music.
		GameAssets.getInstance().countdownScene = new CountdownScene(game,vbom,this,menuMusic);
		
		SharedPreferences prefs = GameAssets.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		// Counted in the "play_games" store, apart from firstStart in "sound".
		int timesPlayed = prefs.getInt("timesPlayedGP", 0);
		prefs.edit().putInt("timesPlayedGP", timesPlayed+1).commit();
	}

	@Override
	public void onBackKeyPressed()
	{
		// Ads are destroyed before System.exit ends the process.
		game.activity.destroyAds();
		System.exit(0);
	}

	@Override
	public SceneId getSceneId()
	{
		return SceneId.SCENE_MENU;
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean a(b.a.c.c.b.a_2 menu, b.a.c.c.b.b.a_2 item,
			float localX, float localY)
	{
		// The click plays for any item, including ids that fall to default and return false.
		if(game.clickSound != null)
		{
			game.clickSound.d();
		}

		switch(item.b())
		{
		// Item ids match the ids given to the menu items in buildMenu: play 0, exit 2, sound 3.
		case ITEM_PLAY:
			// Menu assets are unloaded before the loading scene is requested.
			GameAssets.getInstance().unloadMenu();
			SceneManager.getInstance().showLoading(engine);
			return true;

		case ITEM_CONTINUE:
			return true;


		case ITEM_EXIT:
			// System.exit does not return, so the return below is never reached.
			System.exit(0);
			return true;


		case ITEM_OPTIONS:
			// Id 3 is the sound icon, so it opens SettingsScene, built with this scene and
			// menuLayer.
			a(new com.selsanex.level.SettingsScene(vbom,this,menuLayer));
			return true;

		case ITEM_RATE:
			Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + activity.getPackageName()));
			activity.startActivity(rateIntent);
			return true;

		case ITEM_MORE_GAMES:
			Intent moreGamesIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example+Studio"));
			activity.startActivity(moreGamesIntent);
			return true;

		default:
			return false;
		}

	}

	private void addBackground()
	{
		// Centred at (600,352) with size 1200x704, so it spans x 0 to 1200 and y 0 to 704.
		b.a.c.e.e background =new b.a.c.e.e(600, 352, 1200, 704, game.background, vbom)
		{
			@Override
			protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera)
			{
				super.b(gl, camera);
				gl.d();
			}
		};

		c(background);
	}

	private void buildMenu()
	{
		menuLayer = new b.a.c.c.b.a_2(camera);

		b.a.c.c.b.b.b_2 playSprite = new b.a.c.c.b.b.b_2(0,game.playButton, vbom);
		b.a.c.c.b.b.a_2 playItem = new b.a.c.c.b.b.a.b_2(playSprite, 1.1f, 1.0f);

		b.a.c.c.b.b.b_2 soundSprite = new b.a.c.c.b.b.b_2(3,game.soundButton, vbom);
		b.a.c.c.b.b.a_2 soundItem = new b.a.c.c.b.b.a.b_2(soundSprite, 1.1f, 1.0f);

		b.a.c.c.b.b.b_2 exitSprite = new b.a.c.c.b.b.b_2(2,game.exitButton, vbom);
		b.a.c.c.b.b.a_2 exitItem = new b.a.c.c.b.b.a.b_2(exitSprite, 1.1f, 1.0f);

		menuLayer.a(playItem);
		menuLayer.a(soundItem);
		menuLayer.a(exitItem);
		menuLayer.d();
		menuLayer.a(false);

		// Exit sits left at 320, play in the middle at 600 and sound right at 880, all at y 130.
		playItem.b(600,130);
		soundItem.b(880,130);
		exitItem.b(320,130);

		// Registers this scene as the item handler, so taps reach a(...) above.
		menuLayer.a((b.a.c.c.b.a_2.a_3) this);

		//Animations
		float[] leafX = new float[10];
		float[] leafY = new float[10];

		// The loop runs over leafX, so leafY must be at least as long.
		leafX[0] = 410;
		leafY[0] = 530;

		leafX[1] = 314;
		leafY[1] = 370;

		leafX[2] = 450;
		leafY[2] = 430;

		leafX[3] = 530;
		leafY[3] = 370;

		leafX[4] = 670;
		leafY[4] = 460;

		leafX[5] = 750;
		leafY[5] = 370;

		leafX[6] = 890;
		leafY[6] = 470;

		leafX[7] = 640;
		leafY[7] = 360;

		leafX[8] = 320;
		leafY[8] = 460;

		leafX[9] = 790;
		leafY[9] = 450;

		// Each leaf gets a random delay of 1 to 4 seconds before growing to scale 0.35 and back
		// over 0.6 s each.
		for(int i = 0; i < leafX.length; i++)
		{
			b.a.c.e.a_2 leaf = new b.a.c.e.a_2(leafX[i], leafY[i], game.effectsButton, vbom);
			leaf.i(0f);
			c(leaf);

			// A new Random per leaf gives each its own delay and spin value.
			Random random = new Random();

			// The delay factor is 1 or 2 (nextInt(2)+1) times nextFloat()+1. For example, 1 and
			// 0.5 give 2 * 1.5 = 3 s.
			b.a.c.a.h pulse = new p(
					new b.a.c.a.c_2(((random.nextInt(2) + 1) * (random.nextFloat() + 1))),
					new o(0.6f, 0, 0.35f),
					new o(0.6f, 0.35f, 0, new b.a.c.a.h.a_2()
					{
						@Override
						public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item)
						{
						}

						@Override
						public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item)
						{
						}
					}));
			b.a.c.a.i pulseLoop = new b.a.c.a.i(pulse);

			// The second argument to n lies between 1 and just under 3.
			final b.a.c.a.h spin = new n(0.06f, ((random.nextInt(2) + 1) + random.nextFloat()));
			b.a.c.a.i spinLoop = new b.a.c.a.i(spin);

			// Both loops run on the same leaf at once.
			leaf.a(spinLoop);
			leaf.a(pulseLoop);
		}

		a(menuLayer);
	}
}
