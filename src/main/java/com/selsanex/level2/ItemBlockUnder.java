package com.selsanex.level2;

import b.a.c.a.l;
import b.a.c.a.o;
import b.a.c.a.p;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.StaticPlatform;
import com.selsanex.actors.items.MushroomPickup;
import com.selsanex.actors.items.ScorePopup;

/**
 * Block that gives out its first content entry once, when hit from below.
 */
class ItemBlockUnder extends StaticPlatform {

    // Level scene this block is part of
    final LevelScene level;
    // Properties of this block
    final b.a.d.b.d blockData;
    /**
     * Flag for if this block is used (inactive).
     */
    private boolean hit = false;


    /**
     * Creates a new item block under.
     *
     * @param level         Level scene this block is being added to
     * @param x             The x coord
     * @param y             The y coord
     * @param block         The block properties (this contains the block
     *                      content)
     */
    ItemBlockUnder(LevelScene level, float x, float y, b.a.f.c.c.c_2 atlasRegion, b.a.f.e.e
            vbom, b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef,
                   b.a.d.b.d block) {
        super(x, y, atlasRegion, vbom, physicsWorld, fixtureDef);
        this.level = level;
        this.blockData = block;
    }

    @Override
    public void onRaise() {
        // Works only when onScreen returns false for the level camera.
        if (!a(level.camera)) {
            // hit makes the block respond only once; clearing landedSinceBlockHit stops the same jump
            // counting again.
            if (level.landedSinceBlockHit && !hit) {
                // The player must be rising or still, below the block's centre and within half a
                // block width horizontally.
                if (level.player.a(this) && level.player.getBody().getLinearVelocity().y >= 0 && level.player.I() < I() && Math.abs(level.player.H() - H()) < J() / 2 && !level.player.dead) {
                    hit = true;
                    level.landedSinceBlockHit = false;
                    b.a.d.b.i<b.a.d.b.g> content = blockData.e();
                    // An empty content list spends the block without giving anything.
                    if (content.size() != 0) {
                        // Handle collision and block contents
                        if (content.get(0).a().equals("coin")) {
                            level.coinsCollected++;
                            level.updateCoinsLabel();
                            if (level.game.hitBlockSound != null) {
                                level.game.hitBlockSound.d();
                            }
                            a(
                                    new b.a.b.b.b.b_2(0.1f, new ItemBlockUnderTimeout
                                            (this)));

                            // The popup sits 20 units above the block top plus half the height
                            // returned by level.game.coin.c().
                            level.addActor(new ScorePopup(H(), I() + L() / 2 + 20 + (level.game.coin.c()) / 2,
                                    level.game.coin, level.vbom));

                            level.addScore(50);

                        } else {
                            // Every non-coin item plays the hit-block sound before its own sound.
                            if (level.game.hitBlockSound != null) {
                                level.game.hitBlockSound.d();
                            }

                            if (content.get(0).a().equals("star")) {
                                if (level.game.diamondSound != null)
                                    level.game.diamondSound.d();
                                ItemBlockUnderStar star = new ItemBlockUnderStar(this, H() + 1,
                                        I() + 11, level.game.bstar, level.vbom,
                                        level.physicsWorld, b.a.d.a.a.d.a(0, 1.f, 0, false,
                                        (short) 4, (short) 129, (short) 0));
                                level.staticLayer.c(star);

                            } else if (content.get(0).a().equals("diamond")) {
                                if (level.game.diamondSound != null)
                                    level.game.diamondSound.d();
                                ItemBlockUnderDiamond diamond = new ItemBlockUnderDiamond(this, H() + 1,
                                        I() + L() / 2 + 20, level.game.diamond, level.vbom,
                                        level.physicsWorld, b.a.d.a.a.d.a(0, 0.6f, 0, false,
                                        (short) 4, (short) 129, (short) 0));
                                level.addActor(diamond);

                            } else if (content.get(0).a().equals("mush")) {
                                if (level.game.mushroomAppearSound != null) {
                                    level.game.mushroomAppearSound.d();
                                }

                                // A form 0 player gets a mushroom; any higher form gets the fire
                                // pickup.
                                if (level.player.form == 0) {

                                    MushroomPickup mushroom = new ItemBlockUnderMushroom(this, H(), I() + 10,
                                            level.game.mushroom, level.vbom,
                                            level.physicsWorld, b.a.d.a.a.d.a(0, 0, 0, false,
                                            (short) 4, (short) 129, (short) 0));
                                    // The mushroom is added to the level and the level state
                                    // checked right away, unlike the other items.
                                    mushroom.setForm(0);
                                    level.addActor(mushroom);
                                    level.checkLevelState();
                                } else {
                                    ItemBlockUnderFlower flower = new ItemBlockUnderFlower(this, H(), I() + 11, level.game.flowerShot, level.vbom);
                                    level.staticLayer.c(flower);
                                }
                            } else if (content.get(0).a().equals("baloon")) {
                                // The balloon rises from y 800 to 160 units above the block over 2
                                // seconds.
                                b.a.c.e.e balloon = new b.a.c.e.e(H(), 800, level.game.balloon, level.vbom);
                                balloon.j(0);
								if (level.game.balloonSound != null) {
									level.game.balloonSound.d();
								}
                                balloon.a(new l(2, balloon.I(), I() + 160, new ItemBlockUnderBalloonListener(this, balloon)));
                                balloon.a(new b.a.c.a.i(new p(new o(1, 0.95f, 1.05f),
                                        new o(1, 1.05f, 0.95f))));
                                level.addActor(balloon);

                            }
                        }
                    }
                    // animateOpen() runs once after a successful hit.
                    animateOpen();
                }
            }
        }
    }
}
