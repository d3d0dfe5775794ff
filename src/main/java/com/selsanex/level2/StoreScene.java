/*
 * Lists store items as cards in a dragged scroller over a background placed by world, with the
 * coin balance kept in the "coinsCollectedGP" preference. Parallel arrays indexed by item hold
 * titles, prices, keys, icon frames, costs and unlock keys; build() makes a card and buy button
 * for each item that passes the restrictedItems and Google Play filters. Null-key items are bought
 * with coins, which sets their unlock key in "in_app_billing_prefs". The constructor sets
 * game.storeOpen and game.storeScene, and the done button clears them.
 */
package com.selsanex.level2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jungleworld.jungleadventurehd.R;
import com.selsanex.VideoAds;
import com.selsanex.assets.GameAssets;

import java.util.Random;

public class StoreScene extends b.a.c.c.e {
	Activity activity = GameAssets.getInstance().activity;
	/**
	 * dragStart 0 means no drag is in progress: a(event) only scrolls while it is positive, so a
	 * drag whose f() event has b() equal to 0 never scrolls.
	 */
	private float dragStart = 0, scrollStart, scrollOffset;
	private b.a.c.f.b_2 coinsText;
	private SharedPreferences prefs;
	private int coins;
	private boolean touchEnabled = true;
	private b.a.c.a_2 itemScroller;
	private int itemCount = 11;
	private String[] itemTitles = {activity.getString(R.string.store_remove_ads), activity.getString(R.string.store_20_coins), activity.getString(R.string.store_tapjoy_coins), activity.getString(R.string.store_strawberry), activity.getString(R.string.store_lollipop), activity.getString(R.string.store_shield), activity.getString(R.string.store_show_hidden), activity.getString(R.string.store_100_coins), activity.getString(R.string.store_1000_coins), activity.getString(R.string.store_5000_coins), activity.getString(R.string.store_10000_coins), activity.getString(R.string.store_unlock_world2), activity.getString(R.string.store_unlock_world3), activity.getString(R.string.store_unlock_world4)};
	private String[] itemPrices = {"1$", activity.getString(R.string.store_free), activity.getString(R.string.store_free_tapjoy), activity.getString(R.string.store_200_coins), activity.getString(R.string.store_300_coins), activity.getString(R.string.store_250_coins), activity.getString(R.string.store_300_coins), activity.getString(R.string.store_free_invite), "3$", "9$", "13$", "3$", "3$", "3$"};
	private String[] itemKeys = {"remove_ads", "WATCH_VIDEO_REWARDED", "TAPJOY_OFFERWALL", null, null, null, null, "INVITE_FRIENDS", "mushroom", "flower", "star", "unlock_world_2", "unlock_world_3", "unlock_world_4"};
	private int[] itemIcons = {0, 8, 8, 1, 2, 3, 4, 8, 8, 8, 8, 5, 6, 7};
	/**
	 * Costs apply only to the null-key items, indices 3 to 6: 200, 300, 250 and 300 coins, each
	 * paired with the unlock key at the same index.
	 */
	private int[] itemCosts = {0, 0, 0, 200, 300, 250, 300, 0, 0, 0, 0, 0, 0, 0};
	private String[] itemUnlockKeys = {null, null, null, "mushroom", "flower", "star", "hidden_block", null, null, null, null, null, null, null};
	private float maxScroll, minScroll;
	private boolean restrictedItems;
	boolean restoreCamera;

	private b.a.b.a.a_2 camera;
	private GameAssets game;
	private b.a.f.e.e vbom;

	private b.a.c.c.e parentScene;
	private b.a.b.a_2 engine;

	private int world;
	private b.a.a.b.a_2 music;

	public StoreScene(b.a.b.a.a_2 camera, final GameAssets game, b.a.f.e.e vbom, b.a.c.c.e parentScene, b.a.b.a_2 engine, final boolean restoreCamera, int world, b.a.a.b.a_2 music, boolean restrictedItems) {
		this.restoreCamera = restoreCamera;
		this.camera = camera;
		this.game = game;
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.engine = engine;
		this.world = world;
		this.music = music;
		game.storeOpen = true;
		this.prefs = GameAssets.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		coins = prefs.getInt("coinsCollectedGP", 0);
		// restrictedItems is read by build(), so it must be set before the call below.
		this.restrictedItems = restrictedItems;

		build();

		game.storeScene = this;
		b(true);
	}

	@Override
	public boolean a(b.a.e.b.a_2 event) {
		if (event.f()) {
			dragStart = event.b();
			scrollStart = itemScroller.H();
		} else if (event.g()) {
			dragStart = 0;
		} else if (event.h()) {
			if (dragStart > 0) {
				// Example: scrollStart 100, dragStart 500 and b() now 300 give 100 - 200 = -100;
				// that is below scrollStart, so it is kept unless it falls under minScroll. Values
				// above scrollStart are capped at maxScroll instead.
				scrollOffset = scrollStart - (dragStart - event.b());
				if (scrollOffset >= scrollStart) {
					if (scrollOffset <= maxScroll) itemScroller.c(scrollOffset);
					else itemScroller.c(maxScroll);
				} else {
					if (scrollOffset >= minScroll) itemScroller.c(scrollOffset);
					else itemScroller.c(minScroll);
				}
			}
		}
		return super.a(event);
	}

	public void build() {
		SharedPreferences bilingPrefs = game.activity.getSharedPreferences(
				"in_app_billing_prefs", Context.MODE_PRIVATE);

		itemScroller = new b.a.c.a_2(H(), I());
		// maxScroll is H() of the fresh scroller, the same getter read as scrollStart, so drags
		// cannot pass the starting value.
		maxScroll = itemScroller.H();
		b(camera.n() - 600, camera.o() - 352);

		a(false);

		final b.a.c.e.e background = new b.a.c.e.e(2475, 352, 5000, 730, game.loadingBackground, vbom) {
			@Override
			protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera) {
				super.b(gl, camera);
				gl.d();
			}
		};
		c(background);
		c(itemScroller);

		coinsText = new b.a.c.f.b_2(600, 650, game.smallFont, game.activity.getString(R.string.coins) + " XXXXXXXXXXXXXXXXX" + String.valueOf(coins), game.vbom);
		coinsText.a(game.activity.getString(R.string.coins) + " " + String.valueOf(coins));
		c(coinsText);
		// Worlds 0 to 3 shift the 5000-wide background to x 2475, 1225, -25 or -1275, each step
		// 1250. Any world above 2 uses the last position.
		if (world == 0) background.c(2475);
		else if (world ==1) background.c(1225);
		else if (world ==2) background.c(-25);
		else background.c(-1275);

		int x = 150;
		// Example: cards at 150, 410, 670 and so on, or at 210, 470, 730 with Google Play
		// disabled.
		if ( game.googlePlayDisabled ) x += 60;
		int cardCount = 0;
		for (int i = 0; i < itemKeys.length; i++) {
			// With restrictedItems only the keys listed here pass, items 1, 2, 7, 8, 9 and 10; the
			// Google Play check below admits null keys and three of these, so with both flags only
			// items 1, 2 and 7 appear.
			if (!restrictedItems || (restrictedItems && itemKeys[i] != null && (itemKeys[i].equals("INVITE_FRIENDS") || itemKeys[i].equals("TAPJOY_OFFERWALL") || itemKeys[i].equals("WATCH_VIDEO_REWARDED") || itemKeys[i].equals("mushroom") || itemKeys[i].equals("flower") || itemKeys[i].equals("star")) ) ) {
				// With Google Play disabled only the coin items and the three free-reward items are
				// listed; otherwise every item is listed.
				if (game.googlePlayDisabled && (itemKeys[i] == null || itemKeys[i].equals("WATCH_VIDEO_REWARDED") || itemKeys[i].equals("TAPJOY_OFFERWALL") || itemKeys[i].equals("INVITE_FRIENDS")) || !game.googlePlayDisabled) {
					// Cards are 220 wide and placed every 260 units in x, starting at 150, or at
					// 210 with Google Play disabled.
					final b.a.c.b.b_2 card = new b.a.c.b.b_2(x + cardCount * 260, 400 + 0, 110 * 2, 400 * 1, vbom);
					card.a(b.a.h.a.c.a_2.b_4);
					card.k(0.5f);

					itemScroller.c(card);

					b.a.c.e.f icon = new b.a.c.e.f(card.J() / 2, card.L() / 6 * 4, game.storeIcons, vbom);
					icon.k(itemIcons[i]);
					icon.i(1.4f);
					card.c(icon);

					b.a.c.f.b_2 titleText = new b.a.c.f.b_2(card.J() / 2, card.L() / 8 * 7, game.smallFont, itemTitles[i], new b.a.c.f.c_2(b.a.h.a.a.a_2.CENTER), vbom);
					titleText.i(0.7f);
					card.c(titleText);

					b.a.c.f.b_2 priceText = new b.a.c.f.b_2(card.J() / 2, card.L() / 8 * 3, game.smallFont, itemPrices[i], new b.a.c.f.c_2(b.a.h.a.a.a_2.CENTER), vbom);
					priceText.i(0.7f);
					card.c(priceText);
					new Random();
					// am copies i because the anonymous button cannot capture the loop variable,
					// which changes on each pass.
					final int am = i;
					b.a.c.e.c_2 buy = new b.a.c.e.c_2(card.J() / 2, card.L() / 8 * 1, game.buyButton, vbom) {
						boolean pressed = false;
						@Override
						public boolean a(b.a.e.b.a_2 event, float xPos, float yPos) {
							if (event.f()) {
								pressed = true;
								// f() opens a 0.3 second window: touchEnabled turns true now and
								// false when the timer fires, so g() buys only if it comes within
								// that time. The flag is shared by all buy buttons of this scene.
								touchEnabled = true;
								a(new b.a.b.b.b.b_2(0.3f, new b.a.b.b.b.a_2() {
									@Override
									public void a(b.a.b.b.b.b_2 Timer) {
										touchEnabled = false;
									}
								}));
							} else if (event.g()) {
								if (pressed) {
									if (touchEnabled) {
										if (game.clickSound != null)
											game.clickSound.d();
										// Items with a key are not bought here; the only effect is
										// VideoAds.setEnabled(false).
										if (itemKeys[am] != null) {
											VideoAds.setEnabled(false);
										} else {
											// Example: 250 coins buys the strawberry at 200,
											// leaving 50, saved with commit() before the label and
											// unlock flag are updated; 250 coins for the lollipop
											// at 300 only shows the no-coins toast.
											if (coins >= itemCosts[am]) {
												coins = coins - itemCosts[am];
												prefs.edit().putInt("coinsCollectedGP", coins).commit();
												coinsText.a(game.activity.getString(R.string.coins) + " " + String.valueOf(coins));
												bilingPrefs.edit().putBoolean(itemUnlockKeys[am], true).commit();
												showToast(game.activity.getString(R.string.store_purchase_successfull));
											} else {
												showToast(game.activity.getString(R.string.store_purchase_no_coins));
											}
										}
									}
								}
							} else if (event.j()) {
								pressed = false;
							} else if (event.i()) {
								pressed = false;
							}


							return super.a(event, xPos, yPos);
						}
					};
					this.a(buy);
					card.c(buy);

					// Reassigned for each card, so minScroll ends up set from the last card
					// placed.
					minScroll = -(card.H() - 1200 + 150);

					cardCount++;
				}
			}
		}
		b.a.c.e.c_2 done = new b.a.c.e.c_2(600, 85, game.cancelButton, vbom) {
			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if (event.g()) {
					// Done calls p() on the scene that opened the store, then clears the storeOpen
					// flag and the storeScene reference that the constructor set.
					parentScene.p();
					game.storeOpen = false;
					if (game.clickSound != null)
						game.clickSound.d();
					game.storeScene = null;
					if (music != null)
						music.f();
					// The level's coin count and bonuses are updated from the store only when a
					// level exists and levelOver is false.
					if (GameAssets.getInstance().level != null && !GameAssets.getInstance().levelOver) {
						GameAssets.getInstance().level.coinsCollected = coins;
						GameAssets.getInstance().level.updateCoinsLabel();
						GameAssets.getInstance().level.applyPrefsBonuses();
					}
					// PauseScene passes false here, so camera.p().d(0) is skipped when the store
					// is opened from the pause screen.
					if (restoreCamera)
						camera.p().d(0);
					if (game.bossFightStarted)
						try {game.currentSound.f();} catch (Exception ignored) {}
				}
				return true;
			}
		};
		done.i(0.7f);
		this.a(done);
		c(done);
	}

	/**
	 * Re-reads coinsCollectedGP and rewrites the label, so both the label and the coins spent by
	 * buy buttons follow the stored value.
	 */
	public void refreshCoins() {
		coins = prefs.getInt("coinsCollectedGP", 0);
		coinsText.a(game.activity.getString(R.string.coins) + " " + String.valueOf(coins));
	}

	/**
	 * The toast is posted through runOnUiThread because Android UI calls must run on the main
	 * thread.
	 */
	private void showToast(final String msg) {
		game.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(game.activity, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
