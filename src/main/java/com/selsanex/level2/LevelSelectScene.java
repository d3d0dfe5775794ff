/*
 * Builds the level-select screen: a wide background sprite plus a grid of level buttons, 20 per
 * world, with back and reset buttons and arrows between worlds. Each button shows a lock, a number
 * or a castle, and stars read from the "levels" preferences. setup creates levelLayer and the
 * reset overlay before buildWorld and buildLevelButtons, which fill that layer. Arrow taps slide
 * buttonLayer 1200 px and the background 1250 px per world, guarded by scrollEnabled. A level tap
 * disposes the scene, stores the level number in game.stage and switches to that level.
 */
package com.selsanex.level2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import b.a.c.a.k;

import com.google.android.gms.games.Games;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.GameActivity;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.assets.SceneManager.SceneId;
import com.selsanex.ui.BaseScreen;
import com.selsanex.level.MenuScene;

public class LevelSelectScene extends BaseScreen
{
	/**
	 * Built in setup around levelLayer and attached to the scene by the reset button.
	 */
	private MenuScene resetOverlay;
	/**
	 * Parent of the back and reset buttons and of buttonLayer, so moving it carries the whole
	 * grid.
	 */
	private b.a.c.a_2 levelLayer;
	private b.a.c.e.e worldSprite;
	/**
	 * One entry per world, holding that world's first button (level i*20+1); unlockWorldButtons
	 * reads entries 1 to 3.
	 */
	private b.a.c.e.c_2[] levelButtons;
	/**
	 * Index of the world in view: set once buttons are built, then changed by one on each accepted
	 * arrow tap.
	 */
	private int shownWorld;
	/**
	 * Checked next to the "levels" preferences, so a world opens if either store has its
	 * world_unlocked flag.
	 */
	private SharedPreferences billingPrefs;
	private b.a.a.b.a_2 menuMusic;
	/**
	 * Holds arrows, level buttons, labels and stars for all worlds, laid out 1200 px apart in x.
	 */
	private b.a.c.a_2 buttonLayer;
	boolean scrollEnabled;
	
	public LevelSelectScene()
	{
		this.scrollEnabled = true;
	}

	@Override
	public void setup()
	{
		// The ad slot is shown only when the resource string is exactly "true".
		if (this.game.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true"))
		{
			game.activity.adsController.showFirstSlot(game.activity.isPremium);
		}
		
		billingPrefs = game.activity.getSharedPreferences("in_app_billing_prefs", Activity.MODE_PRIVATE);
		shownWorld = 0;
		// Paired with onPremiumChanged(false) on both paths back to the menu.
		game.activity.onPremiumChanged(true);
		game.levelOver = true;
					
		// levelLayer must exist before the overlay and before buildLevelButtons, which adds into
		// it.
		levelLayer = new b.a.c.a_2();
		resetOverlay = new MenuScene(vbom, this, levelLayer);
		
		buildWorld();
		buildLevelButtons();
		
		menuMusic = GameAssets.getInstance().menuMusic;

		// menuMusic can be null, so it is only touched when present and j() is false.
		if(menuMusic != null && !menuMusic.j())
		{
			menuMusic.a(0);
			menuMusic.d();
		}
		// Unlock the world 1 achievement
		if (GameAssets.getInstance().googleApiClient != null && GameAssets.getInstance().googleApiClient.isConnected()) 
        {
			Games.Achievements.unlock(GameAssets.getInstance().googleApiClient, GameAssets.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
        }
		game.levelSelectScene = this;
	}

	@SuppressWarnings("unchecked")
	private void buildWorld()
	{
		// The 5000-wide sprite is centred at x 2475. Scrolling moves it 1250 per world, the same
		// step LoadingScene uses for its copy of this background.
		b.a.c.e.e sprite = new b.a.c.e.e(2475, 352, 5000, 720, game.loadingBackground, vbom)
		{
			@Override
			protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera)
			{
				super.b(gl, camera);
				gl.d();
			}
		};
		
		c(sprite);

		worldSprite = sprite;
	}

	@SuppressWarnings("unchecked")
	private void buildLevelButtons()
	{
		buttonLayer = new b.a.c.a_2();

		b.a.c.e.c_2 backButton = new b.a.c.e.c_2(120, 120, game.prevButton, vbom)
		{
			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y)
			{
				super.a(event,x, y);
					
				// On g() the scene is torn down in order: premium flag off, assets unloaded, game
				// reference cleared and scene disposed, then back to the menu. f() only plays the
				// click.
				if(event.g())
				{
					game.activity.onPremiumChanged(false);
					GameAssets.getInstance().unloadLevelSelect();
					game.levelSelectScene = null;
					game.disposeScene(LevelSelectScene.this);
					SceneManager.getInstance().returnToMenu(engine);
				}
				else if(event.f())
				{
					if(game.clickSound != null)
					{
						game.clickSound.d();
					}
				}

			return true;
			}

		};

		levelLayer.c(backButton);
		a(backButton);

		// Opens the reset-progress overlay; its no button moves levelLayer back and detaches it.
		b.a.c.e.c_2 resetButton = new b.a.c.e.c_2(1080, 120, game.resetButton, vbom)
		{
			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y)
			{
				super.a(event,x, y);

				if(event.g())
				{
					levelLayer.d(-1000f);
					resetOverlay.b(camera.n(), camera.o());
					LevelSelectScene.this.c(resetOverlay);
				}
				else if(event.f() && game.clickSound != null)
				{
					game.clickSound.d();
				}
				return true;
			}
		};
		levelLayer.c(resetButton);
		a(resetButton);

		GameActivity activity = GameAssets.getInstance().activity;
		SharedPreferences prefs = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);

		// worlds is the count rounded up over 20. For example, 70 levels give 3 full worlds plus a
		// fourth, and levelsLeft runs out after 10 buttons there.
		int levelsLeft = Integer.parseInt(game.activity.getString(R.string.show_levels_count));
		int rows = 4;
		int buttonsPerRow = 5;
		int worlds = levelsLeft / (buttonsPerRow*rows);
		int lastWorld = 0;

		if((levelsLeft % (buttonsPerRow * rows)) > 0)
		{
			worlds++;
		}

		levelButtons = new b.a.c.e.c_2[worlds];

		// When set, all three lock tests below are skipped.
		boolean unlockAllLevels = false;
		if (game.activity.getString(R.string.unlock_all_levels).equals("true"))
		{
			unlockAllLevels = true;
		}
		

		for(int i = 0; i < worlds; i++)
		{
			// The first world gets no left arrow and the last no right arrow.
			if(i > 0)
			{
				b.a.c.e.c_2 leftArrow = new b.a.c.e.c_2(i*(1200)+80, 370,game.changeArrow,vbom){
					@Override
					public boolean a(b.a.e.b.a_2 event, float x, float y)
					{
						super.a(event,x, y);

						if(event.g() && scrollEnabled)
						{
							shownWorld--;
							// Arrow presses are ignored until the background tween ends
							// and sets scrollEnabled back to true.
							scrollEnabled = false;
							buttonLayer.a(new k(0.35f,buttonLayer.H(),buttonLayer.H()+1200,
									b.a.h.g.a.e.a()));
							// Both tweens run 0.35 s; only the background one carries the listener
							// that turns scrolling back on.
							worldSprite.a(new k(0.35f, worldSprite.H(),worldSprite.H()+1250,
									new b.a.c.a.h.a_2(){
								@Override
								public void a(b.a.h.g.g<b.a.c.b_2> source, b.a.c.b_2 target)
								{
									scrollEnabled = true;
								}

								@Override
								public void b(b.a.h.g.g<b.a.c.b_2> source, b.a.c.b_2 target)
								{
								}}, b.a.h.g.a.e.a())); 
						}
						else if(event.f())
						{
							if(game.clickSound != null)
							{
								game.clickSound.d();
							}
						}

						return true;
					}

				};

				buttonLayer.c(leftArrow);
				a(leftArrow);
			}

			if(i < worlds - 1)
			{
				b.a.c.e.c_2 rightArrow = new b.a.c.e.c_2(i*(1200)+1120, 370,  game.changeArrow,vbom){
					@Override
					public boolean a(b.a.e.b.a_2 event,  float x, float y)
					{
						super.a(event,x, y);

						if(event.g() && scrollEnabled)
						{
							// Mirrors the left arrow with negative offsets, bringing the next
							// world into view.
							shownWorld++;
							scrollEnabled = false;
							buttonLayer.a(new k(0.35f,buttonLayer.H(),buttonLayer.H()-1200,
									b.a.h.g.a.e.a()));
							worldSprite.a(new k(0.35f, worldSprite.H(),worldSprite.H()-1250,
									new b.a.c.a.h.a_2(){
								@Override
								public void a(b.a.h.g.g<b.a.c.b_2> source, b.a.c.b_2 target)
								{
									scrollEnabled = true;
								}

								@Override
								public void b(b.a.h.g.g<b.a.c.b_2> source, b.a.c.b_2 target)
								{
								}}, b.a.h.g.a.e.a())); 
						}
						else if(event.f())
						{
							if(game.clickSound != null)
							{
								game.clickSound.d();
							}
						}
						return true;
					}

				};

				rightArrow.i(true);
				buttonLayer.c(rightArrow);
				a(rightArrow);
			}

			b.a.c.f.b_2 rangeText = new b.a.c.f.b_2(i*(1200)+385,640,game.largeFont,(i*20+1)+" - "+(i*20+20),vbom);
			rangeText.i(0.75f);

			// A world's progress is a ';'-separated list, one entry per finished level, with the
			// star count in field 1 after ','. A missing key gives "", which splits to one empty
			// entry.
			String levelData = prefs.getString("points"+i,"");
			String[] levelStars = levelData.split(";");
			// lastWorld ends one past the highest non-last world with 20 or more entries. For
			// example, worlds 0 and 1 complete give 2.
			if(i != worlds-1 && game.currentWorld <0 && levelStars.length >=20)
			{
				lastWorld = i+1;
			}

			for(int row = 0; row < rows; row++)
			{
				for(int j = 0; j < buttonsPerRow; j++)
				{
					if(levelsLeft > 0)
					{
						final int currentWorld  = i;
						final int currentButton = j;
						final int currentRow = row;
						// Buttons form a 5 by 4 grid 150 px apart, columns from x 300 and rows
						// from y 590 downward.
						b.a.c.e.c_2 button1 = new b.a.c.e.c_2(i*(1200)+(300+j*150), 590-row*150, game.blankButton,vbom)
						{
							// Set on ACTION_DOWN so that ACTION_UP starts a level only for a touch
							// that began on this button. Other actions return false.
							boolean pressed = false;

							@Override
							public boolean a(b.a.e.b.a_2 event, float x, float y)
							{
								super.a(event,x, y);

								switch(event.e())
								{
								case MotionEvent.ACTION_DOWN:
									if(game.clickSound != null)
									{
										game.clickSound.d();
									}

									pressed = true;
									break;
								case MotionEvent.ACTION_UP:
									if(pressed)
									{
										// menuMusic is null when its file failed to load, as in setup.
										if(menuMusic != null)
										{
											menuMusic.e();
										}
										game.levelSelectScene = null;
										game.disposeScene(LevelSelectScene.this);
										// The chosen level number is stored in game.stage, which
										// LoadingScene reads to place its background.
										game.stage = (currentWorld*20)+(currentButton+1)+currentRow*5;
										// The level number is i*20 + j+1 + row*5. For example,
										// world 1, row 2, column 3 gives 20+4+10 = 34.
										SceneManager.getInstance().switchScene(engine,(currentWorld*20)+(currentButton+1)+currentRow*5);
									}
									break;
								default:
									return false;
								}

								return true;
							}

						};

						// The first button of each world is kept for unlockWorldButtons.
						if(row==0 && j == 0)
						{
							levelButtons[i] = button1;
						}

						buttonLayer.c(button1);

						// First lock test: with no saved data, every level but the world's first
						// gets k(2).
						if((i*20)+(j+1)+row*5 != (i*20)+1 && levelStars.length == 1 && levelStars[0].equals("") && !unlockAllLevels && (i*20)+(j+1)+row*5 > 0)
						{
							button1.k(2);
						}
						else if(levelStars.length+(i*20)+1 < (i*20)+(j+1)+row*5 && !unlockAllLevels && (i*20)+(j+1)+row*5 > 0)
						{
							button1.k(2);
						}
						else if(i != 0 && !prefs.getBoolean("world_unlocked"+i, false) && !billingPrefs.getBoolean("world_unlocked"+i, false) && !unlockAllLevels)
						{
							button1.k(2);
						}
						else
						{
							// Only buttons passing all three tests reach a(...) here.
							a((b.a.c.c.d) button1);

							//Adds level number or castle
							if((((i*20)+(j+1)+row*5)%20 == 0) || (((i*20)+(j+1)+row*5)%20 == 10))
							{
								b.a.c.e.e castle = new b.a.c.e.e(button1.H(),button1.I(),game.castle,vbom);
								buttonLayer.c(castle);
							}
							else
							{
								b.a.c.f.b_2 num = new b.a.c.f.b_2(button1.H(),button1.I()-5,game.largeFont,(i*20)+(j+1)+row*5+"",vbom);
								num.i(0.75f);
								buttonLayer.c(num);
							}

							// Stars appear only for levels with a saved entry. The index row*5+j
							// equals level - i*20 - 1. A star field other than 1, 2 or 3 leaves
							// k(...) uncalled.
							if((levelStars.length+(i*20) >= (i*20)+(j+1)+row*5) && !levelStars[0].equals(""))
							{
								b.a.c.e.f stars = new b.a.c.e.f(button1.H(),button1.I()-50,game.stars,vbom);
								String star = levelStars[row*5+j].split(",")[1];

								if(star.equals("1"))
								{
									stars.k(0);
								}
								else if(star.equals("2"))
								{
									stars.k(1);
								}
								else if(star.equals("3"))
								{
									stars.k(2);
								}

								buttonLayer.c(stars);
							}
						}

						levelsLeft--;
					}
				}
			}
		}
		// Scroll to the requested world, or past the completed ones
		if(game.currentWorld < 0)
		{
			buttonLayer.c(buttonLayer.H()-(lastWorld*(1200)));
			worldSprite.c(worldSprite.H()-(lastWorld*(1250)));
			shownWorld = lastWorld;
			Log.e("aa", "curr "+ shownWorld);
		}
		else if(game.currentWorld >= 0)
		{
			Log.e("", "dd"+ game.currentWorld);
			buttonLayer.c(buttonLayer.H()-(game.currentWorld*(1200)));
			worldSprite.c(worldSprite.H()-(game.currentWorld*(1250)));
			shownWorld = game.currentWorld;
		}

		game.currentWorld = -1;
		levelLayer.c(buttonLayer);
		c(levelLayer);
	}

	@Override
	public void onBackKeyPressed()
	{
		if(game.clickSound != null)
		{
			game.clickSound.d();
		}
		// Unlike the on-screen back button, this path does not clear game.levelSelectScene or call
		// disposeScene.
		game.activity.onPremiumChanged(false);
		GameAssets.getInstance().unloadLevelSelect();
		SceneManager.getInstance().returnToMenu(engine);
	}

	@Override
	public SceneId getSceneId()
	{
		return SceneId.SCENE_LEVELSELECT;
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
	
	/**
	 * Needs levelButtons to hold at least four worlds. For worlds 1 to 3, when billingPrefs has
	 * the flag and aH() still reads 2 (the value k(2) set on locked buttons), the first button is
	 * reset with k(0), passed to a(...) and labelled 21, 41 or 61. Only that first level of each
	 * world changes.
	 */
	public void unlockWorldButtons()
	{
		if(billingPrefs.getBoolean("world_unlocked1", false) && levelButtons[1].aH()==2)
		{
			levelButtons[1].k(0);
			a((b.a.c.c.d) levelButtons[1]);
			b.a.c.f.b_2 num = new b.a.c.f.b_2(levelButtons[1].H(),levelButtons[1].I()-5,game.largeFont,21+"",vbom);
			num.i(0.75f);
			buttonLayer.c(num);
		}
		if(billingPrefs.getBoolean("world_unlocked2", false) && levelButtons[2].aH()==2)
		{
			levelButtons[2].k(0);
			a((b.a.c.c.d) levelButtons[2]);
			b.a.c.f.b_2 num = new b.a.c.f.b_2(levelButtons[2].H(),levelButtons[2].I()-5,game.largeFont,41+"",vbom);
			num.i(0.75f);
			buttonLayer.c(num);
		}
		if(billingPrefs.getBoolean("world_unlocked3", false) && levelButtons[3].aH()==2)
		{
			levelButtons[3].k(0);
			a((b.a.c.c.d) levelButtons[3]);
			b.a.c.f.b_2 num = new b.a.c.f.b_2(levelButtons[3].H(),levelButtons[3].I()-5,game.largeFont,61+"",vbom);
			num.i(0.75f);
			buttonLayer.c(num);
		}
	}
}
