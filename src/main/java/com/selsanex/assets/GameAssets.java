/*
 * Holds, on one eagerly created shared instance, the engine handles and the loaded sounds, music
 * tracks, fonts, atlases and image regions that the game's scenes read through public fields, plus
 * shared play state such as score, stage and pause flags. initialize must store engine, activity,
 * camera and vbom first; each load method then reads activity and engine to fill its group of
 * fields. Several atlases have matching prepare or unload methods that call f() or g() on the same
 * object, so the atlas field must be assigned by its load method before those run. loadGameAssets
 * builds its atlases once, then on later calls only swaps the boss image and, when the stage range
 * changes, the background set. The last methods post teardown work for a physics world or a scene
 * to the UI thread, logging or dropping the exceptions they meet.
 */
package com.selsanex.assets;

import android.util.Log;

import b.a.d.b.m;
import b.a.d.b.n;
import b.a.f.c.f;
import b.a.f.e.e;

import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.common.api.GoogleApiClient;
import com.selsanex.GameActivity;
import com.selsanex.level2.CountdownScene;
import com.selsanex.level2.LevelScene;
import com.selsanex.level2.LevelSelectScene;
import com.selsanex.level2.StoreScene;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class GameAssets {
    /**
     * Created when the class loads, before initialize runs, so getInstance never returns null and
     * every caller shares the same fields.
     */
    private static final GameAssets instance = new GameAssets();
    /**
     * camera and vbom are stored by initialize but no method in this class reads them.
     */
    public b.a.b.a.a_2 camera;
    public b.a.b.a_2 engine;
    public boolean initialized = false;
    public boolean googlePlayDisabled = false;
    public boolean ratingPostponed = false;
    public e vbom;
    public GameActivity activity;
    public int currentWorld = -1;
    public int stage;
    public LevelSelectScene levelSelectScene = null;
    public b.a.f.c.c.b_2 playButton;
    public b.a.f.c.c.b_2 soundButton;
    public b.a.f.c.c.b_2 exitButton;
    public b.a.f.c.c.c_2 effectsButton;
    public b.a.f.c.c.b_2 soundAdjustScreen;
    public b.a.f.c.c.c_2 sliderButton;

    public float scale;
    public StoreScene storeScene = null;
    public float designWidth = 620;
    public float designHeight = 1000;

    public b.a.f.c.c.b_2 splash;
    public b.a.f.c.c.b_2 background;
    public b.a.f.c.c.b_2 loadingBackground;
    public b.a.f.c.c.c_2 leaderboardsButton;
    public b.a.f.c.c.c_2 achievementsButton;
    public b.a.f.c.c.c_2 storeButton;
    public b.a.f.c.c.c_2 storeSmallButton;

    public b.a.f.c.c.c_2 coin;
    public b.a.f.c.c.c_2 flowerShot;
    public b.a.f.c.c.c_2 star;
    public b.a.f.c.c.c_2 diamond;
    public b.a.f.c.c.c_2 plusCoinsButton;
    public b.a.f.c.c.b_2 mushroom;
    public b.a.f.c.c.b_2 balloon;
    public b.a.f.c.c.c_2 confirmButton;
    public b.a.f.c.c.c_2 cancelButton;
    public b.a.f.c.c.b_2 platformCircle;
    public b.a.f.c.c.b_2 dPad;
    public b.a.f.c.c.c_2 dpadButton;
    public b.a.f.c.c.c_2 pauseButton;
    public b.a.f.c.c.c_2 resumeButton;
    public b.a.f.c.c.c_2 restartButton;
    public b.a.f.c.c.c_2 selectLevelButton;

    public b.a.f.c.c.c_2 standDestBlock;
    public b.a.f.c.c.c_2 bonusBlock;
    public b.a.f.c.c.c_2 destroyBlock;
    public b.a.f.c.c.c_2 stars;
    public b.a.f.c.c.c_2 arrow150;
    public b.a.f.c.c.c_2 beetle;
    public b.a.f.c.c.c_2 flyingFish;
    public b.a.f.c.c.c_2 vbird;
    public b.a.f.c.c.c_2 snail;
    public b.a.f.c.c.c_2 seaBomb;
    public b.a.f.c.c.c_2 seaFish;
    public b.a.f.c.c.c_2 bstar;
    public b.a.f.c.c.c_2 crab;
    public b.a.f.c.c.c_2 octopus;
    public b.a.f.c.c.c_2 cactus;
    public b.a.f.c.c.c_2 saw;
    public b.a.f.c.c.c_2 changeArrow;

    public b.a.f.c.c.c_2 movingPlatform;
    public b.a.f.c.c.b_2 castle;
    public b.a.f.c.c.c_2 jumpArrow;
    public b.a.f.c.c.c_2 storeIcons;
    public b.a.f.c.c.c_2 buyButton;
    public b.a.f.c.c.b_2 backgroundUnderBonus;
    public b.a.f.c.a.a.c_2 spriteAtlas;
    public b.a.f.c.a.a.c_2 spriteAtlas2;
    public b.a.f.c.a.a.c_2 hudAtlas;
    public b.a.f.c.a.a.c_2 backgroundAtlas;
    public b.a.f.c.a.a.c_2 hazardAtlas;
    public b.a.f.c.a.a.c_2 bossAtlas;
    public b.a.f.c.a.a.c_2 underBonusAtlas;
    public b.a.f.c.a.a.c_2 destroyAtlas;
    private b.a.f.c.a.a.c_2 menuAtlas;
    private b.a.f.c.a.a.c_2 buttonAtlas;
    private b.a.f.c.a.a.c_2 backgroundImageAtlas;
    private b.a.f.c.a.a.a_2 splashAtlas;
    private b.a.f.c.a.a.c_2 levelSelectAtlas;
    public b.a.f.a.a_2 smallFont;

    public b.a.f.a.a_2 largeFont;
    public b.a.f.a.a_2 blackFont;
    public b.a.f.a.a_2 titleFont;
    public boolean levelOver = true;
    public b.a.a.c.a_2 jumpSound;
    public b.a.a.c.a_2 jumpWaterSound;
    public b.a.a.c.a_2 coinSound;
    public b.a.a.c.a_2 boss2GroundSound;
    public b.a.a.c.a_2 shotSound;
    public b.a.a.c.a_2 clickSound;
    public b.a.a.c.a_2 trampolineSound;
    public b.a.a.c.a_2 trampolineJumpSound;
    public b.a.a.c.a_2 gameOverSound;
    public b.a.a.c.a_2 levelClearSound;
    public b.a.a.c.a_2 diamondSound;
    public b.a.a.c.a_2 hitBlockSound;
    public b.a.a.c.a_2 mushroomAppearSound;
    public b.a.a.c.a_2 mushroomCatchSound;
    public b.a.a.c.a_2 pipeEnterSound;
    public b.a.a.c.a_2 blockDestroyedSound;
    public b.a.a.c.a_2 playerDecreaseSound;
    public b.a.a.c.a_2 killedByBulletSound;
    public b.a.a.c.a_2 flagDownSound;
    public b.a.a.c.a_2 iceBlockSound;
    public b.a.a.c.a_2 slidingBounceSound;
    public b.a.a.c.a_2 fallingBlockSound;
    public b.a.a.c.a_2 balloonSound;
    public b.a.a.c.a_2 birdStoneSound;
    public b.a.a.c.a_2 explosionSound;
    public b.a.a.c.a_2 ghostSound;
    public b.a.a.c.a_2 flyingFishSound;
    public b.a.a.c.a_2 highScoreSound;
    public b.a.a.c.a_2 runningTimeSound;
    public b.a.a.c.a_2 snowmanSound;

    public b.a.a.b.a_2 world1Music;
    public b.a.a.b.a_2 castleMusic;
    public b.a.a.b.a_2 bossMusic;
    public b.a.a.b.a_2 cloudsBonusMusic;
    public b.a.a.b.a_2 waterBonusMusic;
    public b.a.a.b.a_2 undergroundBonusMusic;
    public b.a.a.b.a_2 starBonusMusic;
    public b.a.f.c.c.c_2 bossBone;

    public b.a.a.b.a_2 menuMusic;

    public b.a.f.c.c.c_2 spider;
    public b.a.f.c.c.c_2 platforms;
    public b.a.f.c.c.c_2 cannon;
    public b.a.f.c.c.c_2 turtle;

    public b.a.f.c.c.c_2 bee;
    public b.a.f.c.c.c_2 frog;
    public b.a.f.c.c.c_2 egg;
    public b.a.f.c.c.c_2 shotButton;
    public b.a.f.c.c.c_2 downButton;
    public b.a.f.c.c.c_2 fallBlockEnemy;
    public b.a.f.c.c.c_2 hedgehog;

    public b.a.f.c.c.c_2 trampoline;

    public b.a.f.c.c.c_2 blankButton;
    public b.a.f.c.c.b_2 undergroundBonusBack;
    public b.a.f.c.c.c_2 resetButton;
    public b.a.f.c.c.c_2 prevButton;
    public b.a.f.c.c.c_2 bird;
    public b.a.f.c.c.c_2 snowball;
    public b.a.f.c.c.c_2 boss;
    public b.a.f.c.c.c_2 castleFireball;
    public b.a.f.c.c.b_2 swimBubble;
    public b.a.f.c.c.c_2 cloudsBonus;
    public b.a.f.c.c.b_2 seaBack;
    public b.a.f.c.c.c_2 flameBullet;

    public b.a.f.c.c.b_2 flagStand;
    public b.a.f.c.c.c_2 flagWaving;
    public b.a.f.c.c.b_2 chain;
    public b.a.f.c.c.b_2 chain2;

    public b.a.f.c.c.b_2 castleFinish;
    public b.a.f.c.c.c_2 playerMax;

    public boolean gameOver = false;

    public String playerName = "";

    public boolean paused = false;

    public CountdownScene countdownScene;
    public int score = 0;
    public int counter = 0;

    public float offsetX = 0;
    public float offsetY = 0;

    /**
     * One Random object shared by every holder of the singleton.
     */
    public Random random = new Random();
    public boolean storeOpen = false;
    public boolean bossFightStarted = false;

    public GoogleApiClient googleApiClient;

    public b.a.a.c.a_2 currentSound = null;

    /**
     * Refilled by loadGameAssets whenever it rebuilds backgroundAtlas: one entry for the castle
     * set, two for each other set.
     */
    public ArrayList<b.a.f.c.c.b_2> backgrounds = new ArrayList<b.a.f.c.c.b_2>();

    /**
     * The boss sound fields start null, and each loadBoss method treats null in its first field as
     * the sign that its group still needs loading.
     */
    public b.a.a.c.a_2 boss1WalkSoundInstance = null;
    public b.a.a.c.a_2 boss2WalkSoundInstance = null;
    public b.a.a.c.a_2 boss2GroundSoundInstance = null;
    public b.a.a.c.a_2 boss2JumpSoundInstance = null;
    public b.a.a.c.a_2 boss2StartFightSoundInstance = null;

    public b.a.a.c.a_2 boss5SoundInstance = null;
    public b.a.a.c.a_2 boss6AttackSoundInstance = null;
    public b.a.a.c.a_2 boss7CatchSoundInstance = null;
    public b.a.a.c.a_2 boss7ShotSoundInstance = null;

    public LevelScene level;

    /**
     * Number of the background set currently held in backgroundAtlas. The start value 0 matches
     * none of 1, 2, 4, 5 or 7, so the first loadGameAssets call whose stage matches a branch
     * always rebuilds.
     */
    private int backgroundSet = 0;

    /**
     * This must run before any load method, because they all read activity and most read
     * engine. The fields sit on the single shared instance.
     */
    public static void initialize(b.a.b.a_2 engine, GameActivity activity, b.a.b.a.a_2 camera, e vbom) {
        // Each line calls getInstance again, but all four reach the same object, so the order of
        // the assignments does not matter.
        GameAssets.getInstance().engine = engine;
        GameAssets.getInstance().activity = activity;
        GameAssets.getInstance().camera = camera;
        GameAssets.getInstance().vbom = vbom;

    }

    public static GameAssets getInstance() {
        return instance;
    }

    /**
     * Fills the non-boss sound fields and the music fields inside one try block. An IOException
     * skips the rest of the block, so every field after the failing file keeps its old value, null
     * on a first run, and the exception is only printed.
     */
    public void loadMusic() {
        b.a.a.c.b_2.a("mfx/");
        try {
            b.a.a.b.b_2.a("mfx/");

            // Music objects come from engine.k() and sound objects from engine.j(); each music
            // track below, like this one, gets a(true) right after it is created, except
            // starBonusMusic.
            menuMusic = b.a.a.b.b_2.a(engine.k(), activity, "menu_music.mp3");
            menuMusic.a(true);

            clickSound = b.a.a.c.b_2.a(engine.j(), activity, "click.mp3");
            coinSound = b.a.a.c.b_2.a(engine.j(), activity, "coin.mp3");
            jumpSound = b.a.a.c.b_2.a(engine.j(), activity, "jump.mp3");
            jumpWaterSound = b.a.a.c.b_2.a(engine.j(), activity, "jump_water.mp3");
            mushroomAppearSound = b.a.a.c.b_2.a(engine.j(), activity, "mushroom_appear.mp3");
            mushroomCatchSound = b.a.a.c.b_2.a(engine.j(), activity, "mushroom_catch.mp3");
            pipeEnterSound = b.a.a.c.b_2.a(engine.j(), activity, "pipe_enter.mp3");
            trampolineSound = b.a.a.c.b_2.a(engine.j(), activity, "trampoline.mp3");
            trampolineJumpSound = b.a.a.c.b_2.a(engine.j(), activity, "trampoline_jump.mp3");
            gameOverSound = b.a.a.c.b_2.a(engine.j(), activity, "gameover.mp3");
            hitBlockSound = b.a.a.c.b_2.a(engine.j(), activity, "hit_block.mp3");
            blockDestroyedSound = b.a.a.c.b_2.a(engine.j(), activity, "block_destroyed.mp3");
            playerDecreaseSound = b.a.a.c.b_2.a(engine.j(), activity, "player_decrease.mp3");
            shotSound = b.a.a.c.b_2.a(engine.j(), activity, "shot.mp3");
            killedByBulletSound = b.a.a.c.b_2.a(engine.j(), activity, "killed_by_bullet.mp3");
            levelClearSound = b.a.a.c.b_2.a(engine.j(), activity, "levelclear.mp3");
            flagDownSound = b.a.a.c.b_2.a(engine.j(), activity, "flag_down.mp3");
            diamondSound = b.a.a.c.b_2.a(engine.j(), activity, "diamond.mp3");
            iceBlockSound = b.a.a.c.b_2.a(engine.j(), activity, "ice_block3.mp3");
            slidingBounceSound = b.a.a.c.b_2.a(engine.j(), activity, "sliding_bounce.mp3");
            fallingBlockSound = b.a.a.c.b_2.a(engine.j(), activity, "falling_block.mp3");
            balloonSound = b.a.a.c.b_2.a(engine.j(), activity, "baloon.mp3");
            birdStoneSound = b.a.a.c.b_2.a(engine.j(), activity, "bird_stone.mp3");
            explosionSound = b.a.a.c.b_2.a(engine.j(), activity, "explosion.mp3");
            ghostSound = b.a.a.c.b_2.a(engine.j(), activity, "ghost.mp3");
            flyingFishSound = b.a.a.c.b_2.a(engine.j(), activity, "flying_fish.mp3");
            highScoreSound = b.a.a.c.b_2.a(engine.j(), activity, "high_score.mp3");
            runningTimeSound = b.a.a.c.b_2.a(engine.j(), activity, "running_time.mp3");
            snowmanSound = b.a.a.c.b_2.a(engine.j(), activity, "snowman.mp3");
            // This is a separate object from boss2GroundSoundInstance, which loadBoss2Sounds loads
            // again from the same file name.
            boss2GroundSound = b.a.a.c.b_2.a(engine.j(), activity, "boss2_ground.mp3");

            world1Music = b.a.a.b.b_2.a(engine.k(), activity, "world1_music.mp3");
            world1Music.a(true);

            castleMusic = b.a.a.b.b_2.a(engine.k(), activity, "castle_music.mp3");
            castleMusic.a(true);

            bossMusic = b.a.a.b.b_2.a(engine.k(), activity, "boss_music.mp3");
            bossMusic.a(true);

            cloudsBonusMusic = b.a.a.b.b_2.a(engine.k(), activity, "clouds_bonus.mp3");
            cloudsBonusMusic.a(true);

            waterBonusMusic = b.a.a.b.b_2.a(engine.k(), activity, "water_bonus.mp3");
            waterBonusMusic.a(true);

            undergroundBonusMusic = b.a.a.b.b_2.a(engine.k(), activity, "underground_bonus.mp3");
            undergroundBonusMusic.a(true);

            starBonusMusic = b.a.a.b.b_2.a(engine.k(), activity, "star_bonus.mp3");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only while the field is null, so calls after a success do nothing; if the load throws,
     * the field stays null and the next call tries again.
     */
    public void loadBoss1WalkSound() {
        b.a.a.c.b_2.a("mfx/");
        try {
            if (boss1WalkSoundInstance == null) {
                boss1WalkSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss1_walk.mp3");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The guard tests only boss2WalkSoundInstance. If a later file in the group throws, the walk
     * sound is already set, so every later call skips the block and the remaining three fields
     * stay null.
     */
    public void loadBoss2Sounds() {
        b.a.a.c.b_2.a("mfx/");
        try {
            if (boss2WalkSoundInstance == null) {
                boss2WalkSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss2_walk.mp3");
                boss2GroundSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss2_ground.mp3");
                boss2JumpSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss2_jump.mp3");
                boss2StartFightSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss2_start_fight.mp3");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-field null guard as loadBoss1WalkSound.
     */
    public void loadBoss5Sound() {
        b.a.a.c.b_2.a("mfx/");
        try {
            if (boss5SoundInstance == null) {
                boss5SoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss5_sound.mp3");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-field null guard as loadBoss1WalkSound.
     */
    public void loadBoss6Sound() {
        b.a.a.c.b_2.a("mfx/");
        try {
            if (boss6AttackSoundInstance == null) {
                boss6AttackSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss6_attack.mp3");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * As in loadBoss2Sounds, only the first field guards the pair. If boss7_shot.mp3 throws,
     * boss7CatchSoundInstance is already set, and boss7ShotSoundInstance stays null on every later
     * call.
     */
    public void loadBoss7Sounds() {
        b.a.a.c.b_2.a("mfx/");
        try {
            if (boss7CatchSoundInstance == null) {
                boss7CatchSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss7_catch.mp3");
                boss7ShotSoundInstance = b.a.a.c.b_2.a(engine.j(), activity, "boss7_shot.mp3");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets titleFont and the two images background and loadingBackground, which share
     * backgroundImageAtlas. Only the a(...) and f() pair on that atlas is inside the try. If it
     * throws, the stack trace is printed and f() is skipped, but the two image fields are already
     * assigned.
     */
    public void loadFonts() {
        b.a.f.a.b_2.a("font/");

        b.a.f.c.a.a.a_2 fontAtlas = new b.a.f.c.a.a.a_2(activity.q(), 512, 256, f.f);
        titleFont = b.a.f.a.b_2.a(activity.r(), fontAtlas, activity.getAssets(), "font.ttf", 70f, true, 0xffffffff, 2, 0xff000000);
        titleFont.d();

        b.a.f.c.a.a.b_2.a("gfx/");
        backgroundImageAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
        background = b.a.f.c.a.a.b_2.a(backgroundImageAtlas, activity, "background.png");
        loadingBackground = b.a.f.c.a.a.b_2.a(backgroundImageAtlas, activity, "loading_background.png");
        try {
            // Called with (0, 0, 0), as are underBonusAtlas and backgroundAtlas; most other
            // atlases in this class get (0, 1, 1), and bossAtlas gets (0, 1, 0).
            backgroundImageAtlas.a(new b.a.f.c.a.b.a.a_2(0, 0, 0));
            backgroundImageAtlas.f();

        } catch (b.a.f.c.a.b.a.b_2.a_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Only loadMenuAtlas has an effect here, because prepareMenuHud and prepareGameHud have empty
     * bodies.
     */
    public void loadMenuAssets() {
        loadMenuAtlas();
        prepareMenuHud();
        prepareGameHud();
    }

    /**
     * largeFont and smallFont each get their own new atlas object. blackFont is built on a third
     * one, with f.f instead of f.b and a shorter argument list. d() is called on each font after
     * it is created.
     */
    public void loadGameFonts() {
        b.a.f.a.b_2.a("font/");
        b.a.f.c.a.a.a_2 largeFontAtlas = new b.a.f.c.a.a.a_2(activity.q(), 1024, 256, f.b);
        b.a.f.c.a.a.a_2 smallFontAtlas = new b.a.f.c.a.a.a_2(activity.q(), 1024, 256, f.b);
        largeFont = b.a.f.a.b_2.a(activity.r(), largeFontAtlas, activity.getAssets(), "font.ttf", 70f, true, 0xffffffff, 2, 0xff000000);
        smallFont = b.a.f.a.b_2.a(activity.r(), smallFontAtlas, activity.getAssets(), "font.ttf", 40f, true, 0xffffffff, 1, 0xff000000);
        largeFont.d();
        smallFont.d();

        b.a.f.c.a.a.a_2 fontAtlas = new b.a.f.c.a.a.a_2(activity.q(), 512, 256, f.f);
        blackFont = b.a.f.a.b_2.a(activity.r(), fontAtlas, activity.getAssets(), "font.ttf", 70f, true, 0xff000000);
        blackFont.d();
    }

    /**
     * levelSelectAtlas is null until loadLevelSelect runs, so calling this first throws
     * NullPointerException. After unloadLevelSelect the field still holds the same object, so this
     * calls f() on it again.
     */
    public void prepareLevelSelect() {
        levelSelectAtlas.f();
    }

    /**
     * Every call replaces buttonAtlas and all eight button fields with new objects; regions that a
     * scene took from an earlier call still belong to the earlier atlas.
     */
    public void loadButtons() {
        buttonAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 512, f.b);
        b.a.f.c.a.a.b_2.a("gfx/");
        confirmButton = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "button_confirm.png", 2, 1);
        cancelButton = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "button_cancel.png", 2, 1);
        achievementsButton = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "achievements_button.png", 3, 1);
        leaderboardsButton = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "leaderboards_button.png", 3, 1);
        storeButton = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "store_button.png", 2, 1);
        storeSmallButton = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "storeSmall_button.png", 2, 1);
        storeIcons = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "store_icons.png", 5, 2);
        buyButton = b.a.f.c.a.a.b_2.a(buttonAtlas, activity, "buy_button.png", 1, 2);

        try {
            buttonAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
            buttonAtlas.f();
        } catch (b.a.f.c.a.b.a.b_2.a_2 e) {
            b.a.h.d.a_2.a(e);
        }

    }

    /**
     * Each call builds a fresh levelSelectAtlas; unloadLevelSelect and prepareLevelSelect act on
     * whichever object the field holds when they run.
     */
    public void loadLevelSelect() {
        levelSelectAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
        b.a.f.c.a.a.b_2.a("gfx/level_select/");
        blankButton = b.a.f.c.a.a.b_2.a(levelSelectAtlas, activity, "blank_button.png", 3, 1);
        prevButton = b.a.f.c.a.a.b_2.a(levelSelectAtlas, activity, "button_prev.png", 2, 1);
        changeArrow = b.a.f.c.a.a.b_2.a(levelSelectAtlas, activity, "changearrow.png", 2, 1);
        resetButton = b.a.f.c.a.a.b_2.a(levelSelectAtlas, activity, "reset_button.png", 2, 1);

        stars = b.a.f.c.a.a.b_2.a(levelSelectAtlas, activity, "stars.png", 1, 3);
        castle = b.a.f.c.a.a.b_2.a(levelSelectAtlas, activity, "castle.png");

        try {
            levelSelectAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
            levelSelectAtlas.f();
        } catch (b.a.f.c.a.b.a.b_2.a_2 e) {
            b.a.h.d.a_2.a(e);
        }
    }

    /**
     * The field keeps pointing at the same object, so prepareLevelSelect can call f() on it later
     * without a new loadLevelSelect. System.gc() only requests a collection.
     */
    public void unloadLevelSelect() {
        levelSelectAtlas.g();
        System.gc();
    }

    /**
     * Runs loadGameAssets for the stage; the two HUD calls after it have empty bodies.
     */
    public void loadLevel(final int stage) {
        loadGameAssets(stage);
        prepareLevelSelectHud();
        prepareLevelHud();
    }

    /**
     * Public, and also run by loadMenuAssets. Each call replaces menuAtlas with a new object, and
     * unloadMenu and prepareMenu then act on that object.
     */
    public void loadMenuAtlas() {
        menuAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
        b.a.f.c.a.a.b_2.a("gfx/menu/");
        soundAdjustScreen = b.a.f.c.a.a.b_2.a(menuAtlas, activity, "sound_adjust_screen.png");
        playButton = b.a.f.c.a.a.b_2.a(menuAtlas, activity, "play_big.png");
        exitButton = b.a.f.c.a.a.b_2.a(menuAtlas, activity, "menu_exit.png");
        effectsButton = b.a.f.c.a.a.b_2.a(menuAtlas, activity, "menu_effects.png", 1, 1);
        soundButton = b.a.f.c.a.a.b_2.a(menuAtlas, activity, "menu_sound.png");
        sliderButton = b.a.f.c.a.a.b_2.a(menuAtlas, activity, "slider_button.png", 2, 1);

        try {
            menuAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
            menuAtlas.f();
        } catch (b.a.f.c.a.b.a.b_2.a_2 e) {
            b.a.h.d.a_2.a(e);
        }
    }

    private void prepareMenuHud() {
    }

    private void prepareGameHud() {
    }

    /**
     * Works in three phases. First, a one-time build of eight atlases and all game image fields.
     * Second, on every call, a rebuild of bossAtlas with the boss image for the stage. Third, a
     * rebuild of backgroundAtlas only when the stage maps to a different background set. For
     * example, loading stage 12 and then stage 15 rebuilds the boss image both times but keeps the
     * desert backgrounds the second time.
     */
    private void loadGameAssets(final int stage) {
        // These three fields are assigned only together inside this block, so after the first run
        // all are non-null and every later call takes the else branch. bossAtlas and
        // backgroundAtlas are created in the same block, and the code after the branch relies on
        // that because it calls e() on them without a null check.
        if (spriteAtlas == null && spriteAtlas2 == null && hudAtlas == null) {
            spriteAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
            spriteAtlas2 = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
            hudAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
            backgroundAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
            hazardAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
            bossAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 1024, f.b);
            underBonusAtlas = new b.a.f.c.a.a.c_2(activity.q(), 1024, 512, f.b);
            destroyAtlas = new b.a.f.c.a.a.c_2(activity.q(), 256, 512, f.i);
            b.a.f.c.a.a.b_2.a("gfx/game/");

            bonusBlock = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "bonusblock.png", 6, 1);
            destroyBlock = b.a.f.c.a.a.b_2.a(destroyAtlas, activity, "destroyblock_new.png", 3, 3);
            standDestBlock = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "stand_dest_block.png", 3, 1);
            mushroom = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "mushroom.png");
            balloon = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "baloon.png");
            undergroundBonusBack = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "underground_bonus_back.png");
            flowerShot = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "flower_shot.png", 4, 1);
            bstar = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "bstar.png", 4, 1);
            coin = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "coin.png", 4, 1);
            diamond = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "diamond.png", 2, 1);

            flameBullet = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "flame_bullet.png", 4, 1);

            cloudsBonus = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "clouds_bonus.png", 2, 1);

            // seaBackAtlas is a local: f() is called on it at once, and no field keeps it, so
            // seaBack is the only handle this class keeps on it.
            b.a.f.c.a.a.a_2 seaBackAtlas = new b.a.f.c.a.a.a_2(activity.q(), 16, 512, f.d);
            seaBack = b.a.f.c.a.a.b_2.a(seaBackAtlas, activity, "sea_back.png", 0, 0);
            seaBackAtlas.f();

            movingPlatform = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "moving_platform.png", 1, 1);
            platforms = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "platforms_2.png", 1, 5);

            platformCircle = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "platform_circle.png");
            swimBubble = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "swim_bubble.png");
            //buttons
            plusCoinsButton = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "plus_coins_button.png", 2, 1);
            resumeButton = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "resume_button.png", 2, 1);
            restartButton = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "restart_button.png", 2, 1);
            selectLevelButton = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "selectlevel_button.png", 2, 1);

            star = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "star.png", 2, 1);

            trampoline = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "trampoline.png", 1, 3);

            beetle = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "beetle.png", 9, 1);
            snowball = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "snowball.png", 1, 1);

            egg = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "egg.png", 2, 1);
            frog = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "frog.png", 5, 1);
            spider = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "spider.png", 3, 1);
            cannon = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "cannon.png", 5, 1);
            fallBlockEnemy = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "fall_block_enemy.png", 3, 2);
            flyingFish = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "flying_fish.png", 2, 1);
            snail = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "snail.png", 5, 1);
            vbird = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "vbird.png", 5, 1);
            seaBomb = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "sea_bomb.png", 5, 1);
            seaFish = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "sea_fish.png", 5, 1);
            crab = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "crab.png", 5, 1);
            octopus = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "octopus.png", 3, 1);
            bee = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "bee.png", 7, 1);
            castleFinish = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "castle_finish.png");

            hedgehog = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "hedgehog.png", 3, 1);
            turtle = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "turtle.png", 4, 1);

            bird = b.a.f.c.a.a.b_2.a(spriteAtlas2, activity, "bird.png", 2, 5);

            jumpArrow = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "jump_arrow.png", 2, 1);

            downButton = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "down_button.png", 2, 1);
            shotButton = b.a.f.c.a.a.b_2.a(spriteAtlas, activity, "shot_button.png", 2, 1);

            dPad = b.a.f.c.a.a.b_2.a(hudAtlas, activity, "d_pad.png");
            dpadButton = b.a.f.c.a.a.b_2.a(hudAtlas, activity, "dpad_button.png", 2, 1);

            playerMax = b.a.f.c.a.a.b_2.a(hudAtlas, activity, "player_max.png", 9, 4);
            pauseButton = b.a.f.c.a.a.b_2.a(hudAtlas, activity, "pause_button.png", 2, 1);
            arrow150 = b.a.f.c.a.a.b_2.a(hudAtlas, activity, "arrow_150.png", 2, 1);

            chain = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "chain.png");
            chain2 = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "chain2.png");
            bossBone = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "boss_bone.png", 1, 1);

            cactus = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "cactus.png", 4, 1);
            saw = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "saw.png", 1, 1);

            flagStand = b.a.f.c.a.a.b_2.a(hudAtlas, activity, "flag_stand.png");
            flagWaving = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "flag_waving2.png", 2, 1);

            castleFireball = b.a.f.c.a.a.b_2.a(hazardAtlas, activity, "castle_fireball.png", 5, 1);

            backgroundUnderBonus = b.a.f.c.a.a.b_2.a(underBonusAtlas, activity, "background_under_bonus.png");

            // All six a(...) and f() pairs share one try, so an exception on one atlas skips every
            // pair after it. bossAtlas and backgroundAtlas are handled after the branch instead.
            try {
                spriteAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
                spriteAtlas.f();
                spriteAtlas2.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
                spriteAtlas2.f();
                hudAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
                hudAtlas.f();
                hazardAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
                hazardAtlas.f();
                underBonusAtlas.a(new b.a.f.c.a.b.a.a_2(0, 0, 0));
                underBonusAtlas.f();
                destroyAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 1));
                destroyAtlas.f();
            } catch (b.a.f.c.a.b.a.b_2.a_2 e) {
                b.a.h.d.a_2.a(e);
            }
        } else {
            // On later calls only these three get f() here; bossAtlas and backgroundAtlas get
            // theirs after the branch.
            spriteAtlas.f();
            spriteAtlas2.f();
            hudAtlas.f();
        }

        // This runs on every call, outside the first-call block, and swaps the boss region of
        // bossAtlas before rebuilding it. Stages up to 20 use boss1, 21 to 40 boss2, 41 to 60
        // boss3, and anything above 60 boss4. The upper bounds overlap the background ranges
        // below.
        bossAtlas.e();
        // Worked case: stage 45 fails the first two tests and passes stage > 40 && stage <= 60, so
        // boss3.png is added. Stage 0 or a negative stage passes the first test and gets
        // boss1.png.
        b.a.f.c.a.a.b_2.a("gfx/game/");
        if (stage <= 20) {
            boss = b.a.f.c.a.a.b_2.a(bossAtlas, activity, "boss1.png", 5, 2);
        } else if (stage > 20 && stage <= 40) {
            boss = b.a.f.c.a.a.b_2.a(bossAtlas, activity, "boss2.png", 4, 2);
        } else if (stage > 40 && stage <= 60) {
            boss = b.a.f.c.a.a.b_2.a(bossAtlas, activity, "boss3.png", 4, 2);
        } else if (stage > 60) {
            boss = b.a.f.c.a.a.b_2.a(bossAtlas, activity, "boss4.png", 4, 4);
        }
        try {
            bossAtlas.a(new b.a.f.c.a.b.a.a_2(0, 1, 0));
            bossAtlas.f();
        } catch (b.a.f.c.a.b.a.b_2.a_2 e) {
            b.a.h.d.a_2.a(e);
        }


        // the background atlas is only rebuilt when the stage needs a different background set
        boolean reload = false;
        // The multiple-of-ten test comes first, so it wins over the range tests. Stage 20 gets the
        // castle set even though it lies in the desert range; stage 21 then maps to rainforest,
        // and the atlas is rebuilt again.
        if (stage % 10 == 0) {
            // Each branch rebuilds only if backgroundSet differs. It clears the list and calls e()
            // on the atlas before adding, so the list holds one set at a time.
            if (backgroundSet != 7) {
                backgrounds.clear();
                backgroundAtlas.e();
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_castle.png"));
                reload = true;
                backgroundSet = 7;
            }
        } else if (stage <= 20) {
            if (backgroundSet != 1) {
                backgrounds.clear();
                backgroundAtlas.e();
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_desert1.png"));
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_desert2.png"));
                reload = true;
                backgroundSet = 1;
            }
        } else if (stage > 20 && stage <= 40) {
            if (backgroundSet != 2) {
                backgrounds.clear();
                backgroundAtlas.e();
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_rainforest1.png"));
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_rainforest2.png"));
                reload = true;
                backgroundSet = 2;
            }
        } else if (stage > 40 && stage <= 60) {
            if (backgroundSet != 4) {
                backgrounds.clear();
                backgroundAtlas.e();
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_wildwest1.png"));
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_wildwest2.png"));
                reload = true;
                backgroundSet = 4;
            }
        } else if (stage > 60 && stage <= 80) {
            if (backgroundSet != 5) {
                backgrounds.clear();
                backgroundAtlas.e();
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_lavacave1.png"));
                backgrounds.add(b.a.f.c.a.a.b_2.a(backgroundAtlas, activity, "background_lavacave2.png"));
                reload = true;
                backgroundSet = 5;
            }

        }

        // reload is true only when a branch has just refilled the list, so the a(...) and f() pair
        // runs once per set change. Otherwise f() is called again on the atlas as it stands.
        if (reload) {
            try {
                backgroundAtlas.a(new b.a.f.c.a.b.a.a_2(0, 0, 0));
                backgroundAtlas.f();
                Log.e("asd", "loaded new back");
            } catch (b.a.f.c.a.b.a.b_2.a_2 e) {
                b.a.h.d.a_2.a(e);
            }
        } else {
            Log.e("asd", "old back");
            backgroundAtlas.f();
        }


    }

    private void prepareLevelSelectHud() {
    }

    private void prepareLevelHud() {
    }

    /**
     * Empty body, so calling it releases nothing.
     */
    public void releaseResources() {

    }

    /**
     * splash is the only region placed on splashAtlas, and f() is called right after it is added.
     */
    public void loadSplash() {
        b.a.f.c.a.a.b_2.a("gfx/");
        splashAtlas = new b.a.f.c.a.a.a_2(activity.q(), 600, 90, f.b);
        splash = b.a.f.c.a.a.b_2.a(splashAtlas, activity, "splash.png", 0, 0);
        splashAtlas.f();
    }

    /**
     * Both fields are set to null after g(). splash must not be read until loadSplash runs again,
     * and a second unloadSplash without a new loadSplash throws NullPointerException on
     * splashAtlas.
     */
    public void unloadSplash() {
        splashAtlas.g();

        splash = null;
        splashAtlas = null;

        System.gc();
    }

    /**
     * Unlike unloadSplash, this keeps the object in menuAtlas, so prepareMenu can call f() on it
     * again.
     */
    public void unloadMenu() {
        menuAtlas.g();
        System.gc();
    }

    /**
     * menuAtlas is null until loadMenuAtlas runs, so this must come after it.
     */
    public void prepareMenu() {
        menuAtlas.f();
    }

    /**
     * Hands the teardown to the activity's UI thread through runOnUiThread. That call runs the
     * work at once when already on the UI thread and queues it otherwise, so this method can
     * return before any body is destroyed.
     */
    public void destroyPhysicsBodies(final b.a.d.a.a.e world) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each body from world.e() is passed to world.a. An exception from one body is
                // logged under the tag Physics, and the loop moves on to the next body.
                for (Iterator<Body> iter = world.e(); iter.hasNext(); ) {
                    Body body = iter.next();
                    try {
                        world.a(body);
                    } catch (Exception e) {
                        Log.e("Physics", "DestroyBody exception: \n" + e.toString());
                    }
                }
                // These four calls run after the loop, in this fixed order, with no try around
                // them; an exception from one stops the calls after it and System.gc().
                world.c();
                world.b();
                world.a_();
                world.d();
                System.gc();
            }
        });
    }

    /**
     * Posts the disposal to the UI thread the same way destroyPhysicsBodies does. Every exception
     * inside is caught and dropped without logging.
     */
    public void disposeScene(final b.a.c.c.e scene) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int index = 0;

                try {
                    // scene.Q() is read again on every pass, so the bound follows any change in
                    // count made by the calls in the loop body. An exception from one entity is
                    // dropped, and index still advances.
                    while (index < scene.Q()) {
                        try {
                            b.a.c.b_2 entity = scene.i(index);
                            entity.R();
                            entity.ae();
                        } catch (Exception e) {
                        }
                        index++;
                    }
                } catch (Exception e) {
                }

                // One try wraps the whole sequence, so an exception from any of these calls skips
                // every call after it, including System.gc().
                try {
                    scene.q();
                    scene.p();
                    scene.W();
                    scene.U();
                    scene.S();
                    scene.R();
                    scene.r();
                    scene.ae();
                    System.gc();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Calls g() on the texture of every tile set from map.f(). The map itself gets no call.
     */
    public void unloadMapTextures(n map) {
        // Tile sets are visited in the collection's iteration order. Nothing catches here, so an
        // exception from one g() leaves the later tile sets untouched.
        Iterator<m> iter = map.f().iterator();
        while (iter.hasNext()) {
            m tileSet = iter.next();
            tileSet.b().g();
        }
    }

    /**
     * Same effect as assigning the public level field directly.
     */
    public void setLevel(LevelScene level) {
        this.level = level;
    }
}
