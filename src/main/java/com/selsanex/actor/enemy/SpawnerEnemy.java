package com.selsanex.actor.enemy;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.Player;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

import java.util.Random;

/**
 * Represents a spawner enemy
 */
public abstract class SpawnerEnemy extends Enemy {
    /**
     * Creates a new spawner enemy
     *
     * @param x           enemy x position
     * @param y           enemy y position
     * @param region      enemy region
     * @param vbom        vertex buffer object manager
     * @param health      enemy initial health
     * @param world       enemy world
     * @param bodyType    enemy body type
     * @param bodyFixture enemy body fixture
     * @param camera      camera whose centre the activation range is measured from
     * @param levelIndex  unused
     * @param player      player
     * @param level       level scene
     */
    public SpawnerEnemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef bodyFixture, b.a.b.a.a_2 camera, int levelIndex, Player player, LevelScene level) {
        super(x, y, region, vbom, health, world, bodyType, bodyFixture, camera);
        this.level = level;
        this.player = player;
        // Hits go to attack() instead of knockback, and it activates from 800 units away.
        attackEnabled = false;
        triggerRange = 800;
        d(I() - 4);
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef bodyFixture) {
        float halfWidth = (J() * 0.5f) / 32.0f;
        float halfHeight = (L() * 0.5f) / 32.0f;
        float prevHalfHeight = halfHeight;
        halfHeight = 4f * halfHeight / 5;
        float bottom = -prevHalfHeight * 4.4f / 5;
        // Rectangle of full sprite width; bottom edge sits near the sprite base, top at 0.8 of
        // half-height.
        body = b.a.d.a.a.d.a(world, this,
                new Vector2[]{
                        new Vector2(halfWidth, (bottom * 5.4f / 5)),
                        new Vector2(halfWidth, halfHeight),
                        new Vector2(-halfWidth, halfHeight),
                        new Vector2(-halfWidth, (bottom * 5.4f / 5)),
                },
                BodyDef.BodyType.StaticBody, bodyFixture);
    }

    Random random = new Random();
    int facing = 1;

    @Override
    public void behave() {
        body.setUserData("ground");
        body.setActive(true);
        scheduleTimers();
    }

    /**
     * Handles spawner timers
     */
    private void scheduleTimers() {
        // First call after 1 second, then every 4 seconds from a separate repeating timer.
        a(new b.a.b.b.b.b_2(1, false, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                onTimer();
            }
        }));
        a(new b.a.b.b.b.b_2(4, true, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                SpawnerEnemy.this.onTimer();
            }
        }));
    }

    /**
     * Handles timer action for spawner
     */
    public abstract void onTimer();

    boolean spawned = false;
    private LevelScene level;
    private Player player;

    @Override
    public void attack() {
        super.attack();
        if (hitDirection != 0) {
            if (GameAssets.getInstance().killedByBulletSound != null)
                GameAssets.getInstance().killedByBulletSound.d();
        }
        damage(1);
        Log.e("aa", health + "");
        // Each hit deals 1 damage; death follows once health reaches zero.
        if (health <= 0) {
            die();
        }
    }

}
