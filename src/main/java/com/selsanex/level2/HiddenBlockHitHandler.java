package com.selsanex.level2;

import b.a.c.a.l;
import b.a.c.a.o;
import b.a.c.a.p;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.actors.StaticPlatform;
import com.selsanex.actors.items.ScorePopup;
import com.selsanex.assets.GameAssets;

/**
 * A hidden block that is revealed once, by a hit from below, and then hands out its first item.
 */
class HiddenBlockHitHandler extends StaticPlatform {

	final LevelScene scene;
	final int row;
	final int column;
	final b.a.d.b.d items;

	private boolean consumed;

	HiddenBlockHitHandler(LevelScene scene, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e scene1,
			b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef,int row,int column,b.a.d.b.d items) {
		super(x, y, texture, scene1, physicsWorld, fixtureDef);

		this.scene=scene;
		this.row=row;
		this.column=column;
		this.items=items;

		consumed = false;

	}

	@Override
	public void onRaise() {
		// The player must be rising or still, below the block by more than 32, and within 16
		// horizontally.
		if (!a(scene.camera) && scene.onGround
				&&!consumed &&
				scene.player.a(this)
				&& scene.player.getBody().getLinearVelocity().y >= 0

				&& (scene.player.I()
						- scene.player.L() / 2 + scene.player.L()
						/ 3 * scene.player.O()) < I()
						- 32

				&& Math.abs(scene.player.H()
						- H()) <= 16

				&& !scene.player.dead) {
			// Set first so later frames cannot trigger the block again.
			consumed = true;
			
			// Clears scene.onGround so another hidden block cannot fire from the same jump.
			scene.onGround=false;

			// The revealed block fills a 2x2 area of the grid
			if(!scene.hiddenBlockActive)
			{
				// Indexes row+1 and column+1, so the block must not sit on the last grid row or
				// column.
				scene.blockGrid[row][column]=this;
				scene.blockGrid[row][column+1]=this;
				scene.blockGrid[row+1][column]=this;
				scene.blockGrid[row+1][column+1]=this;
				
				scene.updateBlockGrid(HiddenBlockHitHandler.this, true);
			}
	
			
			az();
			k(aI() - 1);
			d(true);

			b.a.d.b.i<b.a.d.b.g> i = items.e();
			// An empty item list gives no item, but the counter and achievement steps below still
			// run.
			if (i.size() == 0) {

			}

			else if (i.get(0).a().equals("coin")) {

				scene.coinsCollected++;

				scene.updateCoinsLabel();

				if (scene.game.hitBlockSound != null) {
					scene.game.hitBlockSound.d();
				}

				// The coin sound plays 0.1 s after the hit sound so the two do not overlap.
				b.a.b.b.b.b_2 timerHandlerHit = new b.a.b.b.b.b_2(0.1f,
						new CoinSoundListener(this));

				a(timerHandlerHit);

				ScorePopup spriteCoin = new ScorePopup(
						H(), I() + L() / 2 + 20
								+ scene.game.coin.c() / 2,
						scene.game.coin, scene.vbom);

				scene.c(spriteCoin);

				scene.addScore(50);
			}
			
			else
			{
				if (scene.game.hitBlockSound != null) {
					scene.game.hitBlockSound.d();
				}
				if(i.get(0).a().equals("star"))
				{
					if (scene.game.diamondSound != null) {
						scene.game.diamondSound.d();
					}

					StarItem spriteStar = new StarItem(
							this, H(), I() + 11,
							scene.game.bstar, scene.vbom,
							scene.physicsWorld, b.a.d.a.a.d.a(0f, 1f, 0f, false, (short) 4, (short) 129, (short) 0));

					scene.staticLayer.c(spriteStar);
				}
				else if(i.get(0).a().equals("diamond"))
				{
					if (scene.game.diamondSound != null) {
						scene.game.diamondSound.d();
					}

					DiamondItem spriteDiamond = new DiamondItem(
							this, H()+1, I() + L() / 2 + 20,
							scene.game.diamond, scene.vbom,
							scene.physicsWorld, b.a.d.a.a.d.a(0f, 0.6f, 0f, false, (short) 4, (short) 129, (short) 0));

					scene.c(spriteDiamond);
				}
				else if(i.get(0).a().equals("mush"))
				{
					if (scene.game.mushroomAppearSound != null) {
						scene.game.mushroomAppearSound.d();
					}
					
					// Form 0 gets a mushroom; any other form gets the flower pickup instead.
					if(scene.player.form==0)
					{
						MushroomItem spriteMushroom = new MushroomItem(
							this, H(), I() + 10,
							scene.game.mushroom, scene.vbom,
							scene.physicsWorld, b.a.d.a.a.d.a(0f, 0f, 0f, false, (short) 4, (short) 129, (short) 0));

						scene.staticLayer.c(spriteMushroom);
					}
					else
					{

						MushroomPickup spriteFireFlower = new MushroomPickup(
								this, H(), I() + 11,
								scene.game.flowerShot, scene.vbom);

						scene.staticLayer.c(spriteFireFlower);
					}
				}
				else if(i.get(0).a().equals("baloon"))
				{
					
					
					// The balloon starts at y 800, then rises to 160 above the block over 2 s.
					b.a.c.e.e spriteBalloon=new b.a.c.e.e(H(),800,scene.game.balloon,scene.vbom);
					spriteBalloon.j(0);
					
					if(scene.game.balloonSound!=null)
					{
						scene.game.balloonSound.d();
					}
					
					spriteBalloon.a(new l(2, spriteBalloon.I(), I()+160,new BalloonTriggerListener(this,spriteBalloon)));
					
					spriteBalloon.a(new b.a.c.a.i(new p(new o(1,0.95f,1.05f),new o(1,1.05f,0.95f))));

					
					scene.c(spriteBalloon);
				}
			}
			


			// Incremented for every revealed block, whatever its item.
			scene.mushroomsCollected++;


			hiddenBody.setActive(true);

			if (!scene.game.googlePlayDisabled
					&& !scene.statePrefs.getBoolean(
							"hiddenFound", false)) {
				// The flag is saved only after a successful unlock, so the unlock is tried again
				// while offline.
				if (scene.game.googleApiClient.isConnected()) {

					Games.Achievements.unlock(
							GameAssets.getInstance().googleApiClient,
							GameAssets.getInstance().activity
									.getString(R.string.achievement_first_hidden_block_found));
					scene.statePrefs
							.edit()
							.putBoolean(
									"hiddenFound",
									true).commit();
				}
			}
			
			if(scene.hiddenBlockActive)
			{
				animateOpen();
			}
		}

	}

}
