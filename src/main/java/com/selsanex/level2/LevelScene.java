package com.selsanex.level2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.actor.enemy.Enemy;
import com.selsanex.actors.Bullet;
import com.selsanex.actors.GroundBuilder;
import com.selsanex.actors.HazardPlatform;
import com.selsanex.actors.PhysicsActor;
import com.selsanex.actors.Player;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.entity.enemy.EnemyBase;
import com.selsanex.level.LevelCompleteScene;
import com.selsanex.level.ScrollingLayer;
import com.selsanex.ui.BaseScreen;

import java.util.ArrayList;

/**
 * One level: the map, the physics world, the player, the HUD and the counters the result screens
 * read. BaseScreen runs setup() before this class has its level number, so the level is built in
 * the constructor.
 */
public class LevelScene extends BaseScreen {

    /**
     * What a touch between the player and an enemy did (read by the enemies' think()).
     */
    public enum CollisionResult {
        /**
         * PLAYER_DIE stands for any touch that hurts the player, even one that only shrinks him or
         * none at all while alreadyHit.
         */
        NO_COLLISION, PLAYER_DIE, ENEMY_DIE
    }

    // Collision categories: 1 ground, 2 player, 4 pickups, 8 enemies, 16 the wall at the camera's
    // left edge, 32 the player's bullets, 128 enemy obstacles. Dead enemies move to 512.
    public static final short PLAYER_CATEGORY = 2, PLAYER_MASK = 1 | 8 | 16;
    /**
     * ENEMY_MASK takes in 128, the obstacles, whose own mask is 4 | 8: pickups and enemies are
     * stopped by them, the player passes through.
     */
    public static final short ENEMY_CATEGORY = 8, ENEMY_MASK = 1 | PLAYER_CATEGORY | ENEMY_CATEGORY | 128;
    public static FixtureDef groundFixture = b.a.d.a.a.d.a(0, 0, 0);
    public static FixtureDef slopeFixture = b.a.d.a.a.d.a(0, 0, 1);
    public static FixtureDef enemyFixture = b.a.d.a.a.d.a(1, 0, 0, false, ENEMY_CATEGORY, ENEMY_MASK, (short) 0);
    public static FixtureDef enemySensorFixture = b.a.d.a.a.d.a(1, 0, 0, true, ENEMY_CATEGORY, ENEMY_MASK, (short) 0);
    public static FixtureDef obstacleFixture = b.a.d.a.a.d.a(0, 0, 0, false, (short) 128, (short) (4 | ENEMY_CATEGORY), (short) 0);
    /**
     * Bullets collide only with ground; enemy hits are found by overlap in LevelActors.touch.
     */
    public static FixtureDef bulletFixture = b.a.d.a.a.d.a(1, 0.8f, 0, false, (short) 32, (short) 1, (short) 0);
    public static FixtureDef playerFixture = b.a.d.a.a.d.a(1, 0, 1, false, PLAYER_CATEGORY, PLAYER_MASK, (short) 0);
    /**
     * The wall at the camera's left edge meets only the player.
     */
    public static FixtureDef lineFixture = b.a.d.a.a.d.a(0, 0, 0, false, (short) 16, PLAYER_CATEGORY, (short) 0);
    /**
     * The foot sensor also meets enemies, but beginContact counts only bodies whose user data is
     * "ground".
     */
    public static FixtureDef footFixture = b.a.d.a.a.d.a(0, 0, 0, true, PLAYER_CATEGORY, (short) (1 | ENEMY_CATEGORY), (short) 0);

    public Player player;
    public b.a.d.a.a.e physicsWorld;
    public b.a.a.b.a_2 music;
    /**
     * The backdrop shown instead of the level background while the player is in a bonus room.
     */
    public b.a.c.e.e bonusBackdrop;
    public b.a.c.a_2 staticLayer;
    public LevelCompleteScene levelCompleteScene;
    public SharedPreferences levelsPrefs;
    public PhysicsActor[][] blockGrid;
    public ArrayList<Bullet> bullets = new ArrayList<Bullet>();

    /**
     * groundContacts counts the ground bodies the foot sensor touches at the moment; grounded
     * means greater than 0.
     */
    public int levelIndex, levelType, score, maxScore, coinsCollected, bulletCount, groundContacts;
    public int enemiesKilled, blocksDestroyed, hiddenBlocksFound;
    /**
     * levelWidth is the right edge of the main part; the clouds room runs from levelWidth + 64 to
     * cloudsEndX, and the balloon sets the player down at cloudsEntryX.
     */
    public float levelWidth, cloudsEntryX, cloudsEndX;
    public boolean finished, levelComplete, hardMode, landedSinceBlockHit, hiddenBlockActive;
    /**
     * countdownOver is set when the countdown ends; playStarted follows it at the next
     * update, and the platforms and traps wait for playStarted.
     */
    public boolean countdownOver, playStarted;

    private b.a.d.b.n map;
    private b.a.b.a.a.a_2 hud;
    private b.a.c.a_2 backLayer, blockLayer, actorLayer;
    private b.a.c.f.b_2 scoreText, coinsText;
    private b.a.c.e.a_2 flag;
    private float groundY;
    private boolean leftHeld, rightHeld, jumpHeld, finishTouched;
    private final ArrayList<b.a.d.b.d> bonusZones = new ArrayList<b.a.d.b.d>();
    private final ArrayList<HiddenBlockHitHandler> hiddenBlocks = new ArrayList<HiddenBlockHitHandler>();

    public LevelScene(int id) {
        levelIndex = id;
        // Enemies read GameAssets.level in their constructors.
        game.setLevel(this);
        game.bossFightStarted = false;
        game.levelOver = false;
        levelsPrefs = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        SharedPreferences billing = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        // The level starts with the saved wallet; pauseGame writes it back before the store opens.
        coinsCollected = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0);
        bulletCount = levelsPrefs.getInt("bullets", 0);
        hiddenBlockActive = billing.getBoolean("hidden_block", false);
        music = id % 10 == 0 ? game.castleMusic : game.world1Music;

        // Castle levels (every tenth) have their own map; the others take the land or the water map.
        map = new b.a.d.b.TmxLoader(activity.getAssets(), game.activity.q()).load("tmx/"
                + (id % 10 == 0 ? "boss" : id % 2 == 0 ? "water" : "level") + ".tmx");
        // Every map needs type, maxScore, levelWidth, cloudsX, cloudsEnd and hard; one that is
        // missing or not a number throws here.
        levelType = Integer.parseInt(map.getProperty("type"));
        maxScore = Integer.parseInt(map.getProperty("maxScore"));
        levelWidth = Float.parseFloat(map.getProperty("levelWidth"));
        cloudsEntryX = Float.parseFloat(map.getProperty("cloudsX"));
        cloudsEndX = Float.parseFloat(map.getProperty("cloudsEnd"));
        hardMode = map.getProperty("hard").equals("1");
        // Indexed [row][column] in tiles, rows from the top; a 2x2 block may reach one past the map.
        blockGrid = new PhysicsActor[map.getTileRows() + 2][map.getTileColumns() + 2];

        // Gravity of 19 pointing down, since y grows upward in the world.
        physicsWorld = new b.a.d.a.a.e(new Vector2(0, -19), false);
        a(physicsWorld);
        physicsWorld.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                // Puts the player's fixture in own whatever order Box2D reports them; contacts
                // without the player are ignored.
                Fixture own = contact.getFixtureA(), other = contact.getFixtureB();
                if (!"player".equals(own.getBody().getUserData())) {
                    own = other;
                    other = contact.getFixtureA();
                }
                if (!"player".equals(own.getBody().getUserData()))
                    return;
                // Only recorded here; the finish runs in the update handler, because the world is
                // locked during a step.
                if ("finish".equals(other.getBody().getUserData()))
                    finishTouched = true;
                else if ("foot".equals(own.getUserData()) && "ground".equals(other.getBody().getUserData())) {
                    // A landing is what a later block hit from below uses up.
                    landedSinceBlockHit = true;
                    // Only the first ground contact lands the player; e.g. standing across two
                    // ground bodies counts 2, and leaving one keeps him grounded.
                    if (groundContacts++ == 0) {
                        player.resetJump();
                        player.landAnimation();
                    }
                    // A ground body that belongs to a HazardPlatform starts its trigger on every
                    // landing on it.
                    for (int i = 0; i < actorLayer.Q(); i++)
                        if (actorLayer.i(i) instanceof HazardPlatform && ((HazardPlatform) actorLayer.i(i)).groundBody == other.getBody())
                            ((HazardPlatform) actorLayer.i(i)).scheduleTrigger(LevelScene.this);
                }
            }

            @Override
            public void endContact(Contact contact) {
                Fixture own = contact.getFixtureA(), other = contact.getFixtureB();
                // endContact checks only the foot user data, not the body's "player" data.
                if (!"foot".equals(own.getUserData())) {
                    own = other;
                    other = contact.getFixtureA();
                }
                // The clamp keeps the count at 0 when an end arrives after the count was reset in
                // the update handler.
                if ("foot".equals(own.getUserData()) && "ground".equals(other.getBody().getUserData()) && --groundContacts <= 0) {
                    groundContacts = 0;
                    player.leaveGround();
                    player.refreshAnim();
                }
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
                // Any side is a wall: the player slides along it; a top keeps its friction and carries him.
                if ("player".equals(contact.getFixtureA().getBody().getUserData()) || "player".equals(contact.getFixtureB().getBody().getUserData())) {
                    Vector2 normal = contact.getWorldManifold().getNormal();
                    // The contact normal is mostly horizontal on a side face; a vertical one is a
                    // top or bottom.
                    if (Math.abs(normal.x) > Math.abs(normal.y))
                        contact.setFriction(0);
                    else
                        contact.resetFriction();
                }
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        });

        // The background layer follows the camera, so its children are placed in screen
        // coordinates.
        backLayer = new b.a.c.a_2();
        ScrollingLayer back = new ScrollingLayer(camera, true, 0, true);
        for (int i = 0; i < game.backgrounds.size(); i++) {
            b.a.f.c.c.b_2 region = game.backgrounds.get(i);
            // Each background layer scrolls at 0.5 times its position plus one: 0.5, 1.0, 1.5, and
            // so on.
            back.addSegment(new ScrollingLayer.Tile(0.5f * (i + 1), new b.a.c.e.e(region.b() / 2, region.c() / 2, region, vbom), true, 1));
        }
        backLayer.c(back);
        bonusBackdrop = new b.a.c.e.e(600, 352, 1200, 704, game.backgroundUnderBonus, vbom);
        bonusBackdrop.d(false);
        backLayer.c(bonusBackdrop);
        staticLayer = new b.a.c.a_2();
        blockLayer = new b.a.c.a_2();
        actorLayer = new b.a.c.a_2();
        // Drawing order: background, static layer, blocks, actors; the player is attached
        // afterwards and so is drawn above every actor.
        c(backLayer);
        c(staticLayer);
        c(blockLayer);
        c(actorLayer);
        buildHud();
        camera.a(0, 0, levelWidth, 704);

        for (b.a.d.b.TmxObjectGroup group : map.getObjectGroups())
            if (group.getName().equals("player")) {
                // Every map needs a player group; only its first object is used.
                b.a.d.b.d start = group.getObjects().get(0);
                // The flower gives form 2 over the mushroom's form 1; neither gives 0.
                int form = billing.getBoolean("flower", false) ? 2 : billing.getBoolean("mushroom", false) ? 1 : 0;
                player = new Player(start.a() + start.c() / 2f, 704 - start.b() - start.d() / 2f, vbom, camera, physicsWorld,
                        playerFixture, lineFixture, footFixture, PLAYER_MASK, PLAYER_CATEGORY, form) {
                    @Override
                    public void onFallDeath() {
                        gameOver(true);
                    }
                };
                // Releasing the d-pad then also stops the walk animation.
                player.autoTurn = true;
            }
        c(player);

        // A second pass, because the finish, the coins and LevelActors all read the player built
        // in the first.
        for (b.a.d.b.TmxObjectGroup group : map.getObjectGroups()) {
            String name = group.getName();
            for (b.a.d.b.d object : group.getObjects()) {
                float x = object.a() + object.c() / 2f, y = 704 - object.b() - object.d() / 2f;
                b.a.d.b.i<b.a.d.b.g> properties = object.e();
                if (name.equals("ground")) {
                    GroundBuilder.createGround(object, physicsWorld, groundFixture, slopeFixture);
                    // Ground objects with any property get physics only and no visible box.
                    if (properties.size() == 0) {
                        b.a.c.b.b_2 box = new b.a.c.b.b_2(x, y, object.c(), object.d(), vbom);
                        box.a(b.a.h.a.c.a_2.b_4);
                        blockLayer.c(box);
                    }
                } else if (name.equals("finish")) {
                    addFinish(object, x);
                } else if (name.equals("blocks")) {
                    // Property 0 is the style row of the block sheet, property 1 the content.
                    int index = Integer.parseInt(properties.get(0).a());
                    ItemBlock block = new ItemBlock(this, x, y, game.destroyBlock, vbom, physicsWorld, groundFixture, object,
                            object.a() / 32, object.b() / 32, index);
                    // Each style owns three entries of the sheet: index * 3 here and index * 3 + 2
                    // for the debris in spawnDebris.
                    block.k(index * 3);
                    addBlock(block);
                } else if (name.equals("qblocks")) {
                    addBlock(new ItemBlockUnder(this, x, y, game.bonusBlock, vbom, physicsWorld, groundFixture, object));
                } else if (name.equals("hidden")) {
                    HiddenBlockHitHandler block = new HiddenBlockHitHandler(this, x, y, game.bonusBlock, vbom, physicsWorld,
                            groundFixture, object.b() / 32, object.a() / 32, object);
                    // Not solid and not seen until it is hit from below (seen with the store's
                    // show-hidden bonus).
                    block.topBody.setActive(false);
                    block.d(hiddenBlockActive);
                    hiddenBlocks.add(block);
                    blockLayer.c(block);
                } else if (name.equals("coins")) {
                    addActor(new EnemyBase(x, y, game.coin, vbom, true) {
                        @Override
                        public void update() {
                            if (player.a(this) && !player.dead) {
                                if (game.coinSound != null)
                                    game.coinSound.d();
                                // Coins are worth 50 points; they end only the touch, not the
                                // wallet count.
                                addScore(50);
                                die();
                            }
                        }
                    });
                } else if (name.equals("bonus")) {
                    bonusZones.add(object);
                } else if (!name.equals("player")) {
                    // LevelActors builds every other group; groups it does not know are skipped.
                    LevelActors.spawn(this, name, object);
                }
            }
        }

        // A pool of three: no more than three shots can be in flight.
        for (int i = 0; i < 3; i++) {
            Bullet bullet = new Bullet(0, 0, game.flameBullet, vbom, physicsWorld, bulletFixture) {
                @Override
                public void onTrigger() {
                    // A bullet bursts when a wall stops it or when it leaves the screen.
                    if (body.isActive() && (Math.abs(body.getLinearVelocity().x) < 1 || a(camera)))
                        fire();
                }
            };
            bullets.add(bullet);
            actorLayer.c(bullet);
        }
        levelCompleteScene = new LevelCompleteScene(vbom);

        a(new b.a.b.b.c_2() {
            @Override
            public void a_(float seconds) {
                if (countdownOver && !playStarted)
                    applyPrefsBonuses();
                checkLevelState();
                // The background layer is moved with the camera, 600 and 352 being half the view.
                backLayer.b(camera.n() - 600, camera.o() - 352);
                if (jumpHeld)
                    player.sustainJump();
                // Contacts that a body type change ends outside a step get no endContact, so the
                // count starts again once the player has gone through a door, a pipe or a balloon.
                if (player.transitioning)
                    groundContacts = 0;
                boolean inWater = zoneAt("water") != null;
                // The animation is refreshed only when the swim state changes, not every frame.
                if (inWater != player.swimming) {
                    player.swimming = inWater;
                    player.refreshAnim();
                }
                // Handled here and not in the contact listener, because the world is locked
                // during a step.
                if (finishTouched && !finished && !player.dead) {
                    finished = true;
                    levelComplete = true;
                    e();
                    if (music != null)
                        music.e();
                    if (game.flagDownSound != null)
                        game.flagDownSound.d();
                    // The flag slides to groundY in one second.
                    flag.a(new b.a.c.a.l(1, flag.I(), groundY));
                    // The slide and the walk into the castle move the sprite, not the body.
                    player.removePhysicsUpdater();
                    player.finishLevel(groundY, LevelScene.this);
                }
            }

            @Override
            public void a_() {
            }
        });

        // The countdown holds the level still; when it ends it starts the music, sets
        // countdownOver and puts the HUD back.
        if (game.countdownScene == null)
            game.countdownScene = new CountdownScene(game, vbom, this, music);
        a(game.countdownScene, false, true, true);
        game.countdownScene.startCountdown(this, music, id);
    }

    private void buildHud() {
        hud = new b.a.b.a.a.a_2();
        hud.c(new b.a.c.e.e(160, 120, game.dPad, vbom));
        // Action numbers must match press(): 0 left, 1 right, 2 jump, 3 shot, 4 down, 5 pause.
        new HudButton(80, 120, game.dpadButton, 0, vbom).i(true);
        new HudButton(240, 120, game.dpadButton, 1, vbom);
        new HudButton(1100, 110, game.jumpArrow, 2, vbom);
        new HudButton(960, 110, game.shotButton, 3, vbom);
        new HudButton(380, 80, game.downButton, 4, vbom);
        new HudButton(1140, 650, game.pauseButton, 5, vbom);
        scoreText = new b.a.c.f.b_2(200, 660, game.smallFont, game.activity.getString(R.string.score) + " 0000000", vbom);
        coinsText = new b.a.c.f.b_2(600, 660, game.smallFont, game.activity.getString(R.string.coins) + " 0000000", vbom);
        hud.c(scoreText);
        hud.c(coinsText);
        // Replaces the placeholder texts with the real score and coins.
        addScore(0);
        updateCoinsLabel();
        camera.a(hud);
        // Out of reach until the countdown puts it back at 0.
        hud.d(-1000f);
    }

    /**
     * A HUD button; action 0 left, 1 right, 2 jump, 3 shot, 4 down, 5 pause.
     */
    private class HudButton extends b.a.c.e.c_2 {
        private final int action;

        HudButton(float x, float y, b.a.f.c.c.c_2 region, int action, b.a.f.e.e vbom) {
            super(x, y, region, vbom);
            this.action = action;
            LevelScene.this.hud.c(this);
            LevelScene.this.hud.a(this);
        }

        @Override
        public boolean a(b.a.e.b.a_2 event, float x, float y) {
            super.a(event, x, y);
            if (event.f())
                press(action, true);
            else if (event.g() || event.i() || event.j())
                press(action, false);
            // Every touch on a button is consumed.
            return true;
        }
    }

    private void press(int action, boolean down) {
        // Presses are ignored while dead, finished or moving through a door; releases always pass,
        // so the held flags can clear.
        if (down && (player.dead || finished || player.transitioning))
            return;
        if (action <= 1) {
            if (action == 0)
                leftHeld = down;
            else
                rightHeld = down;
            if (leftHeld || rightHeld) {
                // A new press decides the facing; on release, the direction still held does.
                // Example: hold left, press right, then release right, and the player faces left
                // again.
                player.setFacingRight(down ? action == 1 : rightHeld);
                if (down && player.grounded > 0)
                    player.updateAnimation();
            } else
                player.stopMoving();
        } else if (action == 2) {
            jumpHeld = down;
            // A second press before the feet have left the ground gives the higher jump.
            if (down && player.tryJump(1))
                player.startGlide();
        } else if (action == 3) {
            // The shot button also runs: startRunning raises the walking speed until released.
            if (down) {
                player.startRunning();
                shoot();
            } else
                player.stopRunning();
        } else if (action == 4 && down)
            enterBonus();
        else if (action == 5 && !down)
            pauseGame();
    }

    private void shoot() {
        // Only form 2 shoots, and only with bullets left.
        if (player.form != 2 || bulletCount <= 0)
            return;
        for (Bullet bullet : bullets)
            if (bullet.isReady() && !bullet.body.isActive()) {
                float direction = player.aB() ? -1 : 1;
                // The shot starts a third of the player's width ahead of him, divided by 32 into
                // world units.
                bullet.body.setTransform((player.H() + direction * player.J() / 3) / 32, player.I() / 32, 0);
                bullet.body.setActive(true);
                bullet.body.setLinearVelocity(direction * 18, -5);
                bullet.k(0);
                bullet.d(true);
                if (game.shotSound != null)
                    game.shotSound.d();
                bulletCount--;
                return;
            }
    }

    /**
     * Down on a door goes into its room; down on an exit goes back to the main part.
     */
    private void enterBonus() {
        // Doors and exits work only while standing.
        if (groundContacts == 0)
            return;
        b.a.d.b.d door = zoneAt("door"), exit = zoneAt("exit");
        // A door is taken before an exit when both hold the player.
        if (door != null)
            player.enterBonusRoom(value(door, "toX"), value(door, "camLeft"), this, value(door, "camRight"));
        else if (exit != null)
            player.leaveBonusRoom(value(exit, "toX"), value(exit, "toY"), value(exit, "camRight"), this);
    }

    /**
     * The bonus object of the given kind that holds the player's centre, or null.
     */
    private b.a.d.b.d zoneAt(String kind) {
        for (b.a.d.b.d zone : bonusZones)
            if (kind.equals(zone.getProperty("kind")) && player.H() >= zone.a() && player.H() <= zone.a() + zone.c()
                    && player.I() <= 704 - zone.b() && player.I() >= 704 - zone.b() - zone.d())
                return zone;
        return null;
    }

    private static float value(b.a.d.b.d object, String name) {
        // A missing or non-numeric property throws.
        return Float.parseFloat(object.getProperty(name));
    }

    private void addBlock(PhysicsActor block) {
        blockLayer.c(block);
        updateBlockGrid(block, true);
    }

    /**
     * The finish object is the flag pole; its bottom is the ground the player slides down to, and
     * the castle stands where the walk after the slide ends.
     */
    private void addFinish(b.a.d.b.d pole, float x) {
        float bottom = 704 - pole.b() - pole.d();
        // 0.441 of the player's height is the distance from its centre down to its feet.
        groundY = bottom + player.L() * 0.441f;
        // A sensor on the ground category that reports only the player; "finish" is what
        // beginContact looks for.
        b.a.d.a.a.d.a(physicsWorld, x, bottom + pole.d() / 2f, pole.c(), pole.d(), BodyDef.BodyType.StaticBody,
                b.a.d.a.a.d.a(0, 0, 0, true, (short) 1, PLAYER_CATEGORY, (short) 0)).setUserData("finish");
        blockLayer.c(new b.a.c.e.e(x, bottom + game.flagStand.c() / 2, game.flagStand, vbom));
        flag = new b.a.c.e.a_2(x + game.flagWaving.b() / 2, 704 - pole.b() - game.flagWaving.c() / 2, game.flagWaving, vbom);
        flag.a(new long[]{200, 200});
        blockLayer.c(flag);
        // The castle stands 431 to the right of the pole.
        blockLayer.c(new b.a.c.e.e(x + 431, bottom + game.castleFinish.c() / 2, game.castleFinish, vbom));
    }

    /**
     * Landing on an enemy from above hurts it; any other touch hurts the player, unless the
     * player is invincible (the star) or the enemy is a resting shell, which is kicked. With
     * alreadyHit the touch is only classified, so one long touch acts once. Enemies that must not
     * be stomped pass stompable false.
     */
    public CollisionResult checkCollisionWithPlayer(Player player, Enemy enemy, boolean alreadyHit, boolean stompable) {
        // Dead player, finished level, stunned or hidden enemy, or no overlap: nothing happens.
        if (player.dead || finished || enemy.isStunned() || !enemy.D() || !player.a(enemy))
            return CollisionResult.NO_COLLISION;
        // A stomp needs the player not rising and his feet above the enemy's centre.
        boolean fromAbove = stompable && player.getBody().getLinearVelocity().y <= 0 && player.I() - 0.441f * player.L() > enemy.I();
        // A grounded shell that is not aggressive is kicked instead of hurting the player.
        boolean kick = !fromAbove && enemy.isGrounded() && !enemy.aggressive;
        if (!fromAbove && !kick && !player.isShielded()) {
            // While the player blinks a touch is not counted, so one that lasts hurts after it.
            if (player.isEffectActive())
                return CollisionResult.NO_COLLISION;
            if (!alreadyHit)
                hurtPlayer();
            return CollisionResult.PLAYER_DIE;
        }
        if (!alreadyHit) {
            // Phase 0 is the stomp; otherwise the sign sends the enemy away from the player.
            enemy.setHitDirection(fromAbove || kick ? 0 : (int) (player.H() - enemy.H()));
            enemy.attack();
            if (fromAbove) {
                addScore(100);
                // A stomp bounces the player up at 12, keeping his sideways speed.
                player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 12);
            }
        }
        return CollisionResult.ENEMY_DIE;
    }

    /**
     * A hit: a big player shrinks and blinks, a small one dies; nothing while invincible or
     * blinking.
     */
    public void hurtPlayer() {
        if (player.dead || finished || player.isShielded() || player.isEffectActive())
            return;
        // A result of 1 means the form was reverted and the player lives on.
        if (player.revertFormIfPossible() == 1)
            player.playFlash(10);
        else
            gameOver(false);
    }

    private void gameOver(boolean fell) {
        // Falling after a hit, or a second hit, would otherwise end the game twice.
        if (player.dead)
            return;
        e();
        player.endTransformation();
        player.kill();
        hud.d(-1000f);
        if (music != null)
            music.e();
        if (game.currentSound != null)
            game.currentSound.e();
        if (game.gameOverSound != null)
            game.gameOverSound.d();
        if (!fell) {
            // The body stops; the sprite jumps up and falls off the screen.
            player.removePhysicsUpdater();
            player.getBody().setActive(false);
            player.a(new b.a.c.a.p(new b.a.c.a.l(0.4f, player.I(), player.I() + 120), new b.a.c.a.l(0.8f, player.I() + 120, -100)));
        }
        // A fall waits 0.5 s; the hit waits 1.5 s for the 1.2 s jump and drop off the screen.
        a(new b.a.b.b.b.b_2(fell ? 0.5f : 1.5f, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                LevelScene.this.a(new MenuScene(camera, game, vbom, LevelScene.this, engine, levelIndex, "Game Over"), false, true, true);
            }
        }));
    }

    private void pauseGame() {
        // The HUD is away during the countdown and while an overlay is open.
        if (player.dead || finished || hud.I() != 0)
            return;
        e();
        hud.d(-1000f);
        game.paused = true;
        if (music != null)
            music.e();
        if (game.bossFightStarted && game.currentSound != null)
            game.currentSound.e();
        game.activity.setPaused(true);
        // The pause screen's store spends the saved wallet and gives it back as the level's coins.
        activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).edit().putInt("coinsCollectedGP", coinsCollected).commit();
        a(new PauseScene(camera, game, vbom, this, engine, levelIndex, music), false, true, true);
    }

    /**
     * Lets go of every held button; the player's cut-scenes call it when the view jumps.
     */
    @Override
    public void e() {
        super.e();
        // Without this a button held when the view jumps would keep the player moving after it.
        leftHeld = rightHeld = jumpHeld = false;
        player.stopMoving();
    }

    /**
     * Stops the level's actors while the player leaves a bonus room.
     */
    public void pauseLevel() {
        e();
        // The actor layer is frozen, the player is not.
        actorLayer.f(true);
    }

    public void resumeLevel() {
        actorLayer.f(false);
    }

    /**
     * Applies what the store sold (in_app_billing_prefs): the mushroom and flower forms, the
     * star's invincibility and the show-hidden bonus. Runs when play starts and when the store
     * closes.
     */
    public void applyPrefsBonuses() {
        SharedPreferences billing = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        // Forms only go up: flower takes 1 to 2, mushroom or flower takes 0 to 1, so bonuses never
        // skip or shrink a form.
        if (billing.getBoolean("flower", false) && player.form == 1)
            player.changeForm(2);
        else if ((billing.getBoolean("mushroom", false) || billing.getBoolean("flower", false)) && player.form == 0)
            player.changeForm(1);
        // 50 is passed to startTransformation; a player who is already shielded is not restarted.
        if (billing.getBoolean("star", false) && !player.isShielded())
            player.startTransformation(50);
        hiddenBlockActive = billing.getBoolean("hidden_block", false);
        if (hiddenBlockActive)
            for (HiddenBlockHitHandler block : hiddenBlocks)
                block.d(true);
    }

    /**
     * playStarted follows countdownOver.
     */
    public void checkLevelState() {
        playStarted = countdownOver;
    }

    /**
     * A pickup has come out of its block and moves now.
     */
    public void onPickupSpawned() {
        checkLevelState();
    }

    public void addScore(int points) {
        score += points;
        scoreText.a(game.activity.getString(R.string.score) + " " + score);
    }

    public void updateCoinsLabel() {
        coinsText.a(game.activity.getString(R.string.coins) + " " + coinsCollected);
    }

    public void addActor(b.a.c.b_2 actor) {
        actorLayer.c(actor);
    }

    /**
     * Bullets for the fire form, given by the mushroom and the flower.
     */
    public void addBullets(int count) {
        bulletCount += count;
    }

    /**
     * filled puts a block into the 2x2 cells under it ([row][column]); otherwise every cell that
     * holds it is freed.
     */
    public void updateBlockGrid(PhysicsActor block, boolean filled) {
        if (filled) {
            int column = (int) (block.H() - 32) / 32, row = (int) (704 - block.I() - 32) / 32;
            // A block fills the 2x2 cells below its position; e.g. x 80, y 656 gives column (80 -
            // 32) / 32 = 1 and row (704 - 656 - 32) / 32 = 0. The +2 rows and columns of blockGrid
            // take the second cell at the map's edge.
            blockGrid[row][column] = blockGrid[row][column + 1] = blockGrid[row + 1][column] = blockGrid[row + 1][column + 1] = block;
        } else
            for (PhysicsActor[] line : blockGrid)
                for (int i = 0; i < line.length; i++)
                    if (line[i] == block)
                        line[i] = null;
    }

    /**
     * The debris of a broken brick: four pieces in the style of the block fly apart and fall.
     */
    public void spawnDebris(float x, float y, int index) {
        for (int i = 0; i < 4; i++) {
            final b.a.c.e.f piece = new b.a.c.e.f(x, y, game.destroyBlock, vbom);
            // Even pieces fly left, odd ones right; the first two start faster up, e.g. piece 0 at
            // -150, 550 and piece 3 at 150, 350.
            final float speedX = i % 2 == 0 ? -150 : 150, startSpeedY = i < 2 ? 550 : 350;
            piece.k(index * 3 + 2);
            piece.i(0.5f);
            piece.a(new b.a.b.b.c_2() {
                float speedY = startSpeedY;

                @Override
                public void a_(float seconds) {
                    piece.b(piece.H() + speedX * seconds, piece.I() + speedY * seconds);
                    // 1500 units per second squared of fall.
                    speedY -= 1500 * seconds;
                    // A piece goes away once it is 64 below the bottom of the screen.
                    if (piece.I() < -64) {
                        piece.d(false);
                        piece.f(true);
                    }
                }

                @Override
                public void a_() {
                }
            });
            addActor(piece);
        }
    }

    public void onLevelFinished() {
        // Bullets are saved only on finishing; a lost level keeps the count from the start.
        levelsPrefs.edit().putInt("bullets", bulletCount).commit();
        levelCompleteScene.showResults(this, camera, levelIndex, score, maxScore, coinsCollected, enemiesKilled, blocksDestroyed, hiddenBlocksFound);
    }

    /**
     * Leaving the level: the HUD and camera let go, the music stops, the physics world and the
     * scene are torn down and the map's textures unloaded.
     */
    public void disposeLevel() {
        // The camera lets go of the HUD and of what it follows before the scene is torn down.
        camera.a((b.a.b.a.a.a_2) null);
        camera.a((b.a.c.b_2) null);
        if (music != null)
            music.e();
        if (game.starBonusMusic != null)
            game.starBonusMusic.e();
        U();
        game.destroyPhysicsBodies(physicsWorld);
        game.unloadMapTextures(map);
        game.disposeScene(this);
    }

    @Override
    public void dispose() {
        disposeLevel();
    }

    @Override
    public SceneManager.SceneId getSceneId() {
        return SceneManager.SceneId.SCENE_GAME;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false makes GameActivity send the back key to onBackKeyPressed.
        return false;
    }

    /**
     * The back key pauses the level.
     */
    @Override
    public void onBackKeyPressed() {
        pauseGame();
    }

    /**
     * Empty: it runs before the constructor knows the level number.
     */
    @Override
    public void setup() {
    }
}
