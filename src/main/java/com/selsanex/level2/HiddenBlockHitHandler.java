/*
 * Hidden block whose onRaise reveals it once when a set of contact and position checks all pass,
 * then rewards the player according to the first string in the content list from blockData. The
 * reveal marks the block consumed and either fills its grid cells or runs animateOpen, depending
 * on level.hiddenBlockActive. It then counts the block as found, activates hiddenBody and may
 * unlock a one-time achievement. The reward is either a coin with a popup and a delayed
 * CoinSoundListener, or a StarItem, DiamondItem, MushroomItem, MushroomPickup or balloon actor;
 * the item actors keep this block so they can reach level.
 */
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

class HiddenBlockHitHandler extends StaticPlatform {

	final LevelScene level;
	/**
	 * Top-left cell of the 2x2 grid area; row+1 and column+1 must also be valid indices.
	 */
	final int row;
	final int column;
	final b.a.d.b.d blockData;

	private boolean consumed;

	HiddenBlockHitHandler(LevelScene level, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e vbom,
			b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef,int row,int column,b.a.d.b.d blockData) {
		super(x, y, texture, vbom, physicsWorld, fixtureDef);

		this.level=level;
		this.row=row;
		this.column=column;
		this.blockData=blockData;

		consumed = false;

	}

	@Override
	public void onRaise() {
		// For example, player I()=100, L()=60 and O()=1 give 100-30+20=90, which passes only when
		// this block's I() exceeds 122; the two H() values must also differ by at most 16.
		if (!a(level.camera) && level.landedSinceBlockHit
				&&!consumed &&
				level.player.a(this)
				&& level.player.getBody().getLinearVelocity().y >= 0

				&& (level.player.I()
						- level.player.L() / 2 + level.player.L()
						/ 3 * level.player.O()) < I()
						- 32

				&& Math.abs(level.player.H()
						- H()) <= 16

				&& !level.player.dead) {
			consumed = true;
			
			// Clears level.landedSinceBlockHit so another hidden block cannot fire from the same jump.
			level.landedSinceBlockHit=false;

			// The revealed block fills a 2x2 area of the grid
			if(!level.hiddenBlockActive)
			{
				level.blockGrid[row][column]=this;
				level.blockGrid[row][column+1]=this;
				level.blockGrid[row+1][column]=this;
				level.blockGrid[row+1][column+1]=this;
				
				level.updateBlockGrid(this, true);
			}
	
			
			az();
			k(aI() - 1);
			d(true);

			// Only entry 0 is read; an empty list still counts the block as found and activates
			// hiddenBody.
			b.a.d.b.i<b.a.d.b.g> content = blockData.e();
			if (content.size() == 0) {

			}

			else if (content.get(0).a().equals("coin")) {

				level.coinsCollected++;

				level.updateCoinsLabel();

				if (level.game.hitBlockSound != null) {
					level.game.hitBlockSound.d();
				}

				// The coin sound comes from CoinSoundListener when this timer fires, after the hit
				// sound above.
				b.a.b.b.b.b_2 timerHandlerHit = new b.a.b.b.b.b_2(0.1f,
						new CoinSoundListener(this));

				a(timerHandlerHit);

				ScorePopup coinPopup = new ScorePopup(
						H(), I() + L() / 2 + 20
								+ level.game.coin.c() / 2,
						level.game.coin, level.vbom);

				level.c(coinPopup);

				level.addScore(50);
			}
			
			else
			{
				if (level.game.hitBlockSound != null) {
					level.game.hitBlockSound.d();
				}
				// An unrecognized first entry plays only the hit sound and spawns nothing.
				if(content.get(0).a().equals("star"))
				{
					if (level.game.diamondSound != null) {
						level.game.diamondSound.d();
					}

					StarItem star = new StarItem(
							this, H(), I() + 11,
							level.game.bstar, level.vbom,
							level.physicsWorld, b.a.d.a.a.d.a(0f, 1f, 0f, false, (short) 4, (short) 129, (short) 0));

					level.staticLayer.c(star);
				}
				else if(content.get(0).a().equals("diamond"))
				{
					if (level.game.diamondSound != null) {
						level.game.diamondSound.d();
					}

					DiamondItem diamond = new DiamondItem(
							this, H()+1, I() + L() / 2 + 20,
							level.game.diamond, level.vbom,
							level.physicsWorld, b.a.d.a.a.d.a(0f, 0.6f, 0f, false, (short) 4, (short) 129, (short) 0));

					level.c(diamond);
				}
				else if(content.get(0).a().equals("mush"))
				{
					if (level.game.mushroomAppearSound != null) {
						level.game.mushroomAppearSound.d();
					}
					
					// Form 0 gets a MushroomItem with a physics fixture; any other form gets a
					// MushroomPickup using flowerShot, built without physicsWorld or a fixture.
					if(level.player.form==0)
					{
						MushroomItem mushroom = new MushroomItem(
							this, H(), I() + 10,
							level.game.mushroom, level.vbom,
							level.physicsWorld, b.a.d.a.a.d.a(0f, 0f, 0f, false, (short) 4, (short) 129, (short) 0));

						level.staticLayer.c(mushroom);
					}
					else
					{

						MushroomPickup flower = new MushroomPickup(
								this, H(), I() + 11,
								level.game.flowerShot, level.vbom);

						level.staticLayer.c(flower);
					}
				}
				else if(content.get(0).a().equals("baloon"))
				{
					
					
					b.a.c.e.e balloon=new b.a.c.e.e(H(),800,level.game.balloon,level.vbom);
					balloon.j(0);
					
					if(level.game.balloonSound!=null)
					{
						level.game.balloonSound.d();
					}
					
					// The l carries a BalloonTriggerListener, which later attaches a
					// BalloonProximityUpdater to this same balloon.
					balloon.a(new l(2, balloon.I(), I()+160,new BalloonTriggerListener(this,balloon)));
					
					balloon.a(new b.a.c.a.i(new p(new o(1,0.95f,1.05f),new o(1,1.05f,0.95f))));

					
					level.c(balloon);
				}
			}
			


			level.hiddenBlocksFound++;


			hiddenBody.setActive(true);

			// hiddenFound is stored only after a connected unlock, so a disconnected attempt is
			// retried on the next hidden block found.
			if (!level.game.googlePlayDisabled
					&& !level.levelsPrefs.getBoolean(
							"hiddenFound", false)) {
				if (level.game.googleApiClient.isConnected()) {

					Games.Achievements.unlock(
							GameAssets.getInstance().googleApiClient,
							GameAssets.getInstance().activity
									.getString(R.string.achievement_first_hidden_block_found));
					level.levelsPrefs
							.edit()
							.putBoolean(
									"hiddenFound",
									true).commit();
				}
			}
			
			if(level.hiddenBlockActive)
			{
				animateOpen();
			}
		}

	}

}
