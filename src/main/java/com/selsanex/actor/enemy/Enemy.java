/*
 * Base for physics enemies. The constructor builds an inactive body through the subclass's
 * createBody(). The per-frame a(delta) turns the body on once a range check passes, calls behave()
 * on each such activation, and calls think() every active frame after that. While active and
 * neither grounded nor stunned, the frame step holds horizontal speed at or above speed in the
 * direction aB() selects, reverses after a wall stop, and retreats enemies that are far from the
 * player. Hits flow through attack(), damage(), knockback() and die(), which share health, stunned
 * and resetPending.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;
import com.selsanex.level.SaveRecord;
import com.selsanex.level2.LevelScene;

import java.util.Random;

/**
 * Base class for all enemy
 */
public abstract class Enemy extends b.a.c.e.a_2 {
    /**
     * Static, so every constructor call resets it to -19 for all enemies.
     */
    public static float kickVelocity;
    /**
     * damage() counts kills on this field, even in subclasses that declare a level field of their
     * own.
     */
    LevelScene level;
    private Random random;
    public int health;
    public Body body;
    /**
     * Minimum horizontal speed applied each active frame. A value of 0 also skips the
     * wall-reversal step.
     */
    public float speed;
    private float lastX;
    /**
     * The last non-zero horizontal velocity, used to send a body the opposite way after it stops
     * against something.
     */
    private float lastVelocityX;
    private b.a.b.a.a_2 camera;
    private BodyDef.BodyType bodyType;
    private boolean activated;
    private boolean stunned;
    private boolean grounded;
    float restAngle;
    public boolean attacking;
    public boolean invulnerable;
    private boolean locked;
    /**
     * When true, the camera range is ignored and activation instead needs the player within 128 in
     * H() and the enemy not stunned.
     */
    public boolean proximityTrigger;
    /**
     * Upper bound on H() minus camera.n() for camera activation. The lower bound is fixed at -600.
     */
    public float triggerRange;
    /**
     * When false, knockback() becomes a plain attack() call instead of launching the body.
     */
    public boolean attackEnabled;
    public boolean soundEnabled;

    /**
     * @param x           enemy X coordinate in game units
     * @param y           enemy Y coordinate in game units
     * @param region      region to draw
     * @param vbom        vertex buffer object manager
     * @param health      initial health
     * @param world       enemy world
     * @param bodyType    enemy body type
     * @param bodyFixture enemy body fixture
     * @param camera      camera whose centre the activation range is measured from
     */
    public Enemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef bodyFixture, b.a.b.a.a_2 camera) {
        super(x, y, region, vbom);
        level = GameAssets.getInstance().level;
        random = new Random();
        this.health = health;
        this.camera = camera;
        this.bodyType = bodyType;
        activated = false;
        stunned = false;
        grounded = false;
        hitDirection = 0;
        mirrored = false;
        aggressive = false;
        kickDirection = 0;
        kickVelocity = -19f;
        resetPending = false;
        restAngle = b.a.h.f.a_2.b(180.0F);
        attacking = false;
        invulnerable = false;
        locked = false;
        proximityTrigger = false;
        triggerRange = 704;
        attackEnabled = true;
        soundEnabled = true;
        // This runs inside the base constructor, before any subclass field initialisers, so a
        // subclass's createBody() must not rely on its own initialised fields.
        createBody(world, bodyFixture);
        e(true);
        // The body starts inactive and turns on only through activation, knockback(), or a
        // subclass's own behave().
        if (body != null) {
            body.setUserData(new SaveRecord("enemy", this));
            body.setActive(false);
            body.setFixedRotation(true);
        }
        // Seeds lastY so the first frame's rising check compares against the starting I().
        lastY = I();
    }

    /**
     * Sets enemy speed
     *
     * @param speed enemy speed
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Checks if enemy is activated
     *
     * @return {@code true} if enemy is activated
     */
    public boolean isActivated() {
        return activated;
    }

    public void deactivate() {
        activated = false;
    }

    /**
     * Creates enemy body with given fixture
     *
     * @param world       world to create body in
     * @param bodyFixture fixture to create
     */
    public abstract void createBody(b.a.d.a.a.e world, FixtureDef bodyFixture);

    /**
     * Handles enemy behaviour
     */
    public abstract void behave();

    private float lastY;

    @Override
    protected void a(float delta) {
        super.a(delta);
        // Range check is one-sided relative to the camera: activation happens from triggerRange
        // ahead down to 600 behind, e.g. 704 units ahead activates, 700 behind does not.
        if (!proximityTrigger && !activated && H() - camera.n() < triggerRange && H() - camera.n() > -600) {
            activated = true;
            body.setType(bodyType);
            body.setActive(true);
            behave();
        } else if (!isStunned() && proximityTrigger && !activated && Math.abs(H() - GameAssets.getInstance().level.player.H()) < 128) {
            activated = true;
            body.setType(bodyType);
            body.setActive(true);
            behave();
        } else if (activated) {
            if (isGrounded() || isStunned()) {
                if (isStunned()) {
                    if (resetPending) {
                        // The angle is reset once per knockback, since resetPending is cleared
                        // right after.
                        body.setTransform(body.getPosition(), restAngle);
                        resetPending = false;
                    }
                    // A falling stunned body gains 10% downward speed each frame, e.g. -5 becomes
                    // -5.5.
                    if (body.getLinearVelocity().y < 0) {
                        body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y * 1.1f);
                    }
                }
            } else {
                // Aggressive enemies retreat when more than 1300 from the player on either side.
                // Other enemies retreat only when the difference is below -1300, e.g. -1400.
                if (Math.abs(H() - GameAssets.getInstance().level.player.H()) > 1300 && aggressive) {
                    retreat();
                } else if (!aggressive && H() - GameAssets.getInstance().level.player.H() < -1300) {
                    retreat();
                } else {
                    if (speed != 0) {
                        // A stop after non-zero motion is treated as hitting a wall. The body is
                        // sent back at full speed against lastVelocityX, e.g. a lastVelocityX of 3
                        // with speed 10 gives -10.
                        if (body.getLinearVelocity().x == 0 && lastVelocityX != 0) {
                            if (aggressive && !a(camera)) {
                                if (GameAssets.getInstance().slidingBounceSound != null)
                                    GameAssets.getInstance().slidingBounceSound.d();
                            }
                            body.setLinearVelocity(-speed * lastVelocityX / Math.abs(lastVelocityX), body.getLinearVelocity().y);
                        }
                    }
                    // Dynamic bodies whose I() rose by more than 2 since the last frame, while not
                    // moving upward and not attacking, are knocked back with direction -1.
                    if (body.getType() != BodyDef.BodyType.KinematicBody && body.getType() != BodyDef.BodyType.StaticBody && I() > lastY + 2 && body.getLinearVelocity().y <= 0 && !attacking) {
                        knockback(-1);
                    }
                    if (body.getLinearVelocity().x > 0) {
                        i(true);
                    } else {
                        i(false);
                    }
                    // This top-up to speed in the aB() direction is why subclasses lower speed to
                    // make an enemy crawl.
                    if (!aB() && body.getLinearVelocity().x > -speed) {
                        body.setLinearVelocity(-speed, body.getLinearVelocity().y);
                    } else if (aB() && body.getLinearVelocity().x < speed) {
                        body.setLinearVelocity(speed, body.getLinearVelocity().y);
                    }
                    if (aggressive) {
                        if (body.getLinearVelocity().y < 0) {
                            body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y * 1.1f);
                        }
                    }
                }
            }
            // think() runs on every activated frame, including grounded and stunned ones.
            think();
        }
        if (body != null) {
            if (body.getLinearVelocity().x != 0) {
                lastVelocityX = body.getLinearVelocity().x;
            }
        }
        // afterAct() runs on every frame, activated or not, before the last positions are stored
        // for the next frame's checks.
        afterAct();
        lastY = I();
        lastX = H();
    }

    /**
     * Override this for behaviour in every frame
     */
    public abstract void think();

    public void afterAct() {

    }

    /**
     * Activate
     */
    public void activate() {
        activated = true;
    }

    /**
     * Stun
     */
    public void stun() {
        stunned = true;
    }

    public void die() {
        body.setLinearVelocity(0, 0);
        az();
        k(aI() - 1);
        // The filter read from fixture 0 is applied to every fixture, with ENEMY_MASK and category
        // 512.
        Filter filterData = body.getFixtureList().get(0).getFilterData();
        filterData.maskBits = LevelScene.ENEMY_MASK;
        filterData.categoryBits = 512;
        for (int i = 0; i < body.getFixtureList().size; i++) {
            body.getFixtureList().get(i).setFilterData(filterData);
        }
        // After a 2 timer, the modifier's callback disables the body and calls d(false) and
        // f(true).
        a(new b.a.b.b.b.b_2(2, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                Enemy.this.a(new b.a.c.a.a_2(1, 1, 0, new b.a.c.a.h.a_2() {
                    @Override
                    public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                        body.setActive(false);
                        d(false);
                        f(true);
                    }

                    @Override
                    public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                    }
                }));

            }
        }));
    }

    /**
     * Retreat
     */
    public void retreat() {
        // Stunning first keeps later frames in the grounded-or-stunned branch, so no steering runs
        // after the body is switched off.
        stun();
        body.setLinearVelocity(0, 0);
        az();
        d(false);
        f(true);
        body.setActive(false);
    }

    private boolean resetPending;

    /**
     * Knockback
     *
     * @param direction knockback direction
     */
    public void knockback(int direction) {
        if (attackEnabled) {
            if (!a(camera)) {
                if (GameAssets.getInstance().killedByBulletSound != null)
                    GameAssets.getInstance().killedByBulletSound.d();
            }
            // Health is set to 0 directly rather than through damage(), so enemiesKilled is not
            // changed on this path. resetPending makes the next stunned frame reset the angle.
            resetPending = true;
            health = 0;
            stunned = true;
            body.setActive(true);
            body.setType(BodyDef.BodyType.DynamicBody);
            body.setLinearVelocity(0, 0);
            W();
            U();
            az();
            if (mirrored) {
                k(aI() - 1);
            } else {
                k(0);
            }
            // Turning every fixture into a sensor stops Box2D collision responses, so the launched
            // body passes through other shapes.
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setSensor(true);
            }
            // A direction of 0 or less applies an impulse of (4, 10); a positive direction applies
            // (-4, 10).
            if (direction <= 0) {
                body.applyLinearImpulse(new Vector2(4, 10), body.getWorldCenter(), true);
            } else if (direction > 0) {
                body.applyLinearImpulse(new Vector2(-4, 10), body.getWorldCenter(), true);
            }
            // Each knockback that launches the body adds 100 to the score.
            GameAssets.getInstance().level.addScore(100);
        } else {
            attack();
        }
    }

    /**
     * Callers set this before attack(). A value of 0 selects the die-in-place path in subclasses
     * and allows the ground sound.
     */
    public int hitDirection;
    public boolean mirrored;
    public boolean aggressive;
    public int kickDirection;

    public void setHitDirection(int hitDirection) {
        this.hitDirection = hitDirection;
    }

    /**
     * Reacts to an attack on the enemy
     */
    public void attack() {
        // The sound plays only when hitDirection is 0, sound and attacks are both enabled, and the
        // sound is loaded.
        if (hitDirection == 0 && soundEnabled && attackEnabled && GameAssets.getInstance().boss2GroundSound != null) {
            GameAssets.getInstance().boss2GroundSound.d();
        }
    }

    public void onLanded() {

    }

    /**
     * Checks if enemy is stunned
     *
     * @return {@code true} if enemy is stunned
     */
    public boolean isStunned() {
        return stunned;
    }

    /**
     * Checks if enemy is grounded
     *
     * @return {@code true} if enemy is grounded
     */
    public boolean isGrounded() {
        return grounded;
    }

    /**
     * Sets enemy grounded state
     *
     * @param grounded grounded flag
     */
    public void setGrounded(boolean grounded) {
        this.grounded = grounded;
    }

    /**
     * Reduces enemy health
     *
     * @param amount amount of damage
     */
    public void damage(int amount) {
        // Damage applies only while health is positive, so the kill is counted once, when health
        // first drops to 0 or below. For example, health 1 with amount 1 becomes 0, counts a kill
        // and stuns the enemy.
        if (this.health > 0) {
            this.health -= amount;
            if (this.health <= 0) {
                level.enemiesKilled++;
                stunned = true;
            }
        }
    }
}
