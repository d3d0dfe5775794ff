/*
 * Block that reacts when the player touches it with a non-negative Box2D velocity y while its I()
 * still equals the value captured at construction. A hit is accepted once per setting of
 * level.landedSinceBlockHit. The second entry of blockData.e() chooses the reward: coins for a
 * fresh window that ItemBlockReset closes, or a spawned star, diamond, mushroom, flower or
 * balloon. With a single entry the block breaks for a player whose form is above zero, updating
 * score, debris and level.blockGrid, and only bumps for form zero. Coin sounds lag the hit sound
 * by 0.1 s through ItemBlockHitTimeout and ItemBlockCoinTimeout.
 */
package com.selsanex.level2;

import b.a.c.a.l;
import b.a.c.a.o;
import b.a.c.a.p;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.SlidingPlatform;
import com.selsanex.actors.items.ScorePopup;

class ItemBlock extends SlidingPlatform {

    // Level scene this block is part of
    final LevelScene level;
    // Properties of this block
    final b.a.d.b.d blockData;
    /**
     * row and column index level.blockGrid; the breaking branch reads the cell at [row][column -
     * 2].
     */
    final int column, row, style;
    /**
     * Flag for if this block is used (inactive).
     */
    private boolean used = false;

    /**
     * Flag for if this block still hands out a coin on every hit.
     */
    boolean fresh = true;

    /**
     * Flag for if this block gave out a coin already.
     */
    private boolean coinGiven = false;

    /**
     * Y position at creation; the block only reacts while resting there.
     */
    private float startY;

    /**
     * Creates a new item block.
     *
     * @param level         Level scene this block is being added to
     * @param x             The x coord
     * @param y             The y coord
     * @param block         The block properties (this contains the block
     *                      content)
     * @param style         Block style (0 or 1): picks its frames and the debris
     */
    ItemBlock(LevelScene level, float x, float y, b.a.f.c.c.c_2 atlasRegion, b.a.f.e.e
            vbom, b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef,
              b.a.d.b.d block, int column, int row, int style) {
        super(x, y, atlasRegion, vbom, physicsWorld, fixtureDef);
        this.level = level;
        this.blockData = block;
        this.column = column;
        this.row = row;
        this.style = style;
        // Taken after super has placed the block; act compares I() to this with ==, so any change
        // in I() stops the block reacting.
        startY = I();
    }

    /**
     * Each accepted hit runs two passes over the same content list: one hands out the reward, the
     * second sets the used flag, the frame, the raise state and the timers.
     */
    @Override
    public void act() {
        // Hits are handled only when onScreen returns false for the level camera.
        if (!a(level.camera)) {
            // Clearing landedSinceBlockHit below makes one hit consume the landing, so a single jump cannot
            // trigger the block twice.
            if (level.landedSinceBlockHit) {
                // Both alternatives need !used and I() == startY and differ only in form, so
                // together they pass for any form of zero or more.
                if ((level.player.form > 0 && !used && I() == startY) || level.player.form == 0 && !used && I() == startY)
                    if (level.player.a(this) && level.player.getBody().getLinearVelocity().y >= 0 && level.player.I() < I() && Math.abs(level.player.H() - H()) < J() / 2 && !level.player.dead) {
                        // Only entry 1 is read, so a list of size one means a plain block with no
                        // item.
                        b.a.d.b.i<b.a.d.b.g> content = blockData.e();
                        // Cleared before any branch, so even a bump with no reward uses up the
                        // landing.
                        level.landedSinceBlockHit = false;
                        // A plain block hit by a form above zero is marked used here; the branch
                        // further down then breaks it, and it never reacts again.
                        if (level.player.form > 0 && content.size() == 1) {
                            used = true;
                        }
                        // Handle collision and block contents
                        if (content.size() > 1) {
                            // The string from get(1).a() picks the reward; an unmatched string
                            // still plays the hit sound and is then marked used by the second
                            // pass.
                            if (content.get(1).a().equals("coin")) {
                                // While fresh, every hit pays a coin and 50 points; the reset
                                // timer started on the first coin hit clears fresh 3 s later.
                                if (fresh) {
                                    if (level.game.hitBlockSound != null) {
                                        level.game.hitBlockSound.d();
                                    }
                                    level.coinsCollected++;
                                    level.updateCoinsLabel();
                                    // The coin sound follows the hit sound by 0.1 s through
                                    // ItemBlockHitTimeout.
                                    a(
                                            new b.a.b.b.b.b_2(0.1f, new ItemBlockHitTimeout
                                                    (this)));

                                    // The popup starts 20 units above the block top, plus half the
                                    // height reported by level.game.coin.c().
                                    level.addActor(new ScorePopup(H(), I() + L() / 2 + 20 + (level.game.coin.c()) / 2,
                                            level.game.coin, level.vbom));
                                    level.addScore(50);
                                } else {
                                    // Once the coin time is over the block shows its used frame and gives a last coin
                                    k((style + 1) * 3 - 2);
                                    // Setting used here makes the top check reject every later
                                    // hit.
                                    used = true;

                                    // Limits the final coin, its 50 points and its
                                    // ItemBlockCoinTimeout to a single payout.
                                    if (!coinGiven) {
                                        level.coinsCollected++;
                                        level.updateCoinsLabel();
                                        if (level.game.hitBlockSound != null) {
                                            level.game.hitBlockSound.d();
                                        }

                                        a(
                                                new b.a.b.b.b.b_2(0.1f, new ItemBlockCoinTimeout
                                                        (this)));

                                        level.addActor(new ScorePopup(H(), I() + L() / 2 + 20 + (level.game.coin
                                                .c()) / 2, level.game.coin, level.vbom));
                                        level.addScore(50);
                                        coinGiven = true;
                                    }
                                }
                            } else {
                                // Every non-coin entry, including an unmatched one, plays the hit
                                // sound before its own sound.
                                if (level.game.hitBlockSound != null) {
                                    level.game.hitBlockSound.d();
                                }

                                if (content.get(1).a().equals("star")) {
                                    if (level.game.diamondSound != null)
                                        level.game.diamondSound.d();
                                    // The star and the mushroom or flower go to staticLayer, while
                                    // the diamond goes through addActor.
                                    ItemBlockStar star = new ItemBlockStar(this, H() + 1,
                                            I() + 11, level.game.bstar, level.vbom,
                                            level.physicsWorld, b.a.d.a.a.d.a(0, 1.f, 0, false,
                                            (short) 4, (short) 129, (short) 0));
                                    level.staticLayer.c(star);

                                } else if (content.get(1).a().equals("diamond")) {
                                    if (level.game.diamondSound != null)
                                        level.game.diamondSound.d();
                                    ItemBlockDiamond diamond = new ItemBlockDiamond(this, H() + 1,
                                            I() + L() / 2 + 20, level.game.diamond, level.vbom,
                                            level.physicsWorld, b.a.d.a.a.d.a(0, 0.6f, 0, false,
                                            (short) 4, (short) 129, (short) 0));
                                    level.addActor(diamond);

                                } else if (content.get(1).a().equals("mush")) {
                                    if (level.game.mushroomAppearSound != null) {
                                        level.game.mushroomAppearSound.d();
                                    }

                                    // Form zero gets a mushroom; any other form gets the flower,
                                    // which is built without a physics world or fixture.
                                    if (level.player.form == 0) {
                                        ItemBlockMushroom mushroom = new ItemBlockMushroom(this,
                                                H(), I() + 10, level.game.mushroom, level.vbom,
                                                level.physicsWorld, b.a.d.a.a.d.a(0, 0, 0, false,
                                                (short) 4, (short) 129, (short) 0));
                                        level.staticLayer.c(mushroom);
                                    } else {
                                        ItemBlockFlower flower = new ItemBlockFlower(this,
                                                H(), I() + 11, level.game.flowerShot, level.vbom);
                                        level.staticLayer.c(flower);
                                    }
                                } else if (content.get(1).a().equals("baloon")) {
                                    // The balloon starts at x H() and a fixed 800. After j(0), l
                                    // receives balloon.I(), I() + 160 and a BalloonListener, whose
                                    // a callback attaches BalloonPop.
                                    b.a.c.e.e balloon = new b.a.c.e.e(H(), 800, level.game.balloon, level.vbom);
                                    balloon.j(0);
									if (level.game.balloonSound != null) {
										level.game.balloonSound.d();
									}
                                    balloon.a(new l(2, balloon.I(), I() + 160, new BalloonListener(this, balloon)));
                                    balloon.a(new b.a.c.a.i(new p(new o(1, 0.95f, 1.05f),
                                            new o(1, 1.05f, 0.95f))));
                                    level.addActor(balloon);

                                }
                            }
                        }
                        // The second pass decides the block's state after the reward.
                        if (content.size() > 1) {
                            if (content.get(1).a().equals("coin")) {
                                // A coin block stays usable. Each coin hit, fresh or not, starts
                                // another 3 s ItemBlockReset, which only sets fresh to false.
                                setRaised(false);
                                // Coins can be taken on every hit for three seconds
                                a(new b.a.b.b.b.b_2(3, new ItemBlockReset
                                        (this)));
                            } else {
                                // Any other item empties the block at once with frame style * 3 +
                                // 1, the same frame the last coin sets.
                                used = true;

                                setRaised(false);
                                k(style * 3 + 1);
                            }
                        } else if (level.player.form > 0) {
                            // Reached only for a plain block with form above zero, which was
                            // already marked used, so the block breaks once.
                            level.blocksDestroyed++;
                            level.addScore(10);
                            setRaised(true);

                            if (level.game.blockDestroyedSound != null) {
                                level.game.blockDestroyedSound.d();
                            }
                            level.spawnDebris(H(), I(), style);
                            level.updateBlockGrid(this, false);

                            // column - 2 is read only when column > 1, keeping the index at zero
                            // or more. When that cell is null, a 64 by 32 StaticBody tagged
                            // "enemy_obstacle" is added at H(), I() + J() / 2 + 16.
                            if (column > 1) {
                                if (level.blockGrid[row][column - 2] == null) {
                                    b.a.d.a.a.d.a(level.physicsWorld, H(),
                                            I() + J() / 2 + 16, 64, 32,
                                            BodyDef.BodyType.StaticBody, LevelScene.obstacleFixture).setUserData("enemy_obstacle");
                                }
                            }
                        } else {
                            // Form zero on a plain block leaves used false, so the block can be
                            // bumped again after the next landing sets landedSinceBlockHit.
                            if (level.game.hitBlockSound != null) {
                                level.game.hitBlockSound.d();
                            }
                            setRaised(false);
                        }
                    }
            }
        }
    }
}
