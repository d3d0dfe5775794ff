package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

/**
 * Represents a falling enemy
 */
public abstract class FallingEnemy extends Enemy {
    short maskBits;
    short categoryBits;

    /**
     * Creates a new falling enemy
     *
     * @param x            enemy x position
     * @param y            enemy y position
     * @param region       falling enemy region
     * @param vbom         vertex buffer object manager
     * @param health       falling enemy initial health
     * @param world        falling enemy world
     * @param bodyType     falling enemy body type
     * @param bodyFixture  falling enemy body fixture
     * @param camera       camera whose centre the activation range is measured from
     * @param maskBits     mask bits of falling enemy
     * @param categoryBits category bits of falling enemy
     */
    public FallingEnemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef bodyFixture, b.a.b.a.a_2 camera, short maskBits, short categoryBits) {
        super(x, y, region, vbom, health, world, bodyType, bodyFixture, camera);
        this.maskBits = maskBits;
        this.categoryBits = categoryBits;
        // Dropping is proximity-triggered, and hits are redirected to attack() instead of
        // knockback.
        proximityTrigger = true;
        k(1);
        attackEnabled = false;
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef bodyFixture) {
        // A fixed 124 by 128 box, static until behave switches it to dynamic.
        body = b.a.d.a.a.d.a(world, H(), I(), 124, 128, BodyDef.BodyType.StaticBody, bodyFixture);
        world.a(new b.a.d.a.a.b_2(this, body));
    }

    /**
     * Handles falling enemy behaviour
     */
    @Override
    public void behave() {
        body.setType(BodyDef.BodyType.DynamicBody);
        body.applyLinearImpulse(new Vector2(0, -20), new Vector2(body.getWorldCenter()), true);
    }

    @Override
    protected void a(float delta) {
        super.a(delta);
        // Zero vertical speed after activation means it has landed; it then becomes static ground
        // with the collision bits passed in.
        if (isActivated() && !isStunned() && body.getLinearVelocity().y == 0) {
            if (GameAssets.getInstance().fallingBlockSound != null)
                GameAssets.getInstance().fallingBlockSound.d();
            body.setType(BodyDef.BodyType.StaticBody);
            Filter filterData = body.getFixtureList().get(0).getFilterData();
            filterData.maskBits = (maskBits);
            filterData.categoryBits = (categoryBits);
            k(0);
            // Replaces the enemy SaveRecord, so contacts treat it as ground rather than an enemy.
            body.setUserData("ground");
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setFilterData(filterData);
            }
            W();
            U();
            f(true);
        }
    }

    @Override
    public void attack() {
        super.attack();
        if (GameAssets.getInstance().killedByBulletSound != null)
            GameAssets.getInstance().killedByBulletSound.d();
        stun();
        body.setLinearVelocity(0, 0);
        az();
        // Plays the frame sequence once and hides the actor when it ends; the body is disabled
        // right away.
        a(new long[]{0, 0, 100, 100, 100, 100}, false, new b.a.c.e.a_2.a_3() {
            @Override
            public void a(b.a.c.e.a_2 sprite, int initialLoopCount) {

            }

            @Override
            public void a(b.a.c.e.a_2 sprite, int remainingLoops, int initialLoops) {

            }

            @Override
            public void b(b.a.c.e.a_2 sprite, int oldFrame, int newFrame) {

            }

            @Override
            public void a(b.a.c.e.a_2 sprite) {
                d(false);
                f(true);
            }
        });
        body.setActive(false);
    }
}
