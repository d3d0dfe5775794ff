/*
 * Defines an abstract enemy that moves sideways, can be stopped by a hit at health 1, then kicked
 * so it slides at kick speed with new collision bits. attack routes each hit to damage, stun,
 * kick, stop or knockback based on health, hitDirection and aggressive. xSpeed is shared between
 * these paths: attack saves the current velocity into it, behave reads it back, and onLanded and
 * the stop branch overwrite it.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class HoppingEnemy extends Enemy {

    /**
     * The enemy's initial horizontal speed
     */
    private float initialSpeed = -4f;

    /**
     * The enemy's current horizontal speed
     */
    private float xSpeed = initialSpeed;

    /**
     * Mask and category bits from the constructor; in this class they reach the fixtures only in
     * onLanded.
     */
    short maskBits;
    short categoryBits;

    public HoppingEnemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,
                        int health, b.a.d.a.a.e physicsWorld,
                        BodyDef.BodyType bodyType, FixtureDef fixtureDef, short enemyMaskBits, short enemyCategoryBits,
                        b.a.b.a.a_2 camera) {
        super(x, y, region, vbom, health, physicsWorld, bodyType, fixtureDef, camera);
        i(1.1f);
        maskBits = enemyMaskBits;
        categoryBits = enemyCategoryBits;
        // With xSpeed at its initial -4, setSpeed receives 4.
        setSpeed(-xSpeed);
        mirrored = true;
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fixtureDef) {
        //Setup halves of the actor size in meters for box2d
        float w = J() * 0.48f/32f;
        float h = L() * 0.48f/32f;

        // As fractions of w and h: top center at 0.68h, shoulders at 0.408h, bottom at -h, left
        // side at -0.9w, right side at 0.8w.
        final float underHalfHeight = h * 3.4f/5;
        final float lowerHalfHeight = -h;
        final float leftHalfWidth = -w * 4.5f/5;
        final float rightHalfWidth = w * 4f/5;

        Vector2[] vectors = new Vector2[5];
        vectors[0] = new Vector2(rightHalfWidth, lowerHalfHeight); //bottom right
        vectors[1] = new Vector2(rightHalfWidth, underHalfHeight * 3/5); //upper right
        vectors[2] = new Vector2(0, underHalfHeight); //top center
        vectors[3] = new Vector2(leftHalfWidth, underHalfHeight * 3/5); //upper left
        vectors[4] = new Vector2(leftHalfWidth, lowerHalfHeight); //bottom left

        body = b.a.d.a.a.d.a(world, this, vectors, BodyDef.BodyType.StaticBody, fixtureDef);
        world.a(new b.a.d.a.a.b_2(this, body));

        // The feet circle reuses fixtureDef, so it keeps that definition's other settings;
        // createFixture copies the shape, which is why it can be disposed right after.
        CircleShape feet = new CircleShape();
        feet.setRadius(0.5f);
        feet.setPosition(new Vector2(0, -0.1f));
        fixtureDef.shape = feet;
        fixtureDef.isSensor = false;
        body.createFixture(fixtureDef);
        feet.dispose();
    }

    /**
     * Set the enemy on its preset behavior, dissociated from the plot
     */
    @Override
    public void behave() {
        body.setActive(true);
        // On the first call xSpeed is -4; after a stun it holds the velocity saved in attack, so
        // motion resumes as it was when hit.
        body.setLinearVelocity(new Vector2(xSpeed,0));
        a(new long[] {200, 200, 200});
    }

    /**
     * Set the enemy actions if the player attacks it
     */
    @Override
    public void attack() {
        super.attack();
        // This runs before the health == 1 test, so a hit with hitDirection 0 at health 2 drops
        // health to 1 and enters the stun branch in the same call.
        if (health > 1) {
            damage(1);
        }
        if (health == 1 && hitDirection == 0) {
            if (aH() != aI() - 1) {
                setGrounded(true);
                // Keeps the vertical velocity and zeroes only the horizontal part, saving it first
                // for behave.
                xSpeed = body.getLinearVelocity().x;
                body.setLinearVelocity(0, body.getLinearVelocity().y);
                az();
                k(aI() - 1);
                a(new b.a.b.b.b.b_2(4f, new b.a.b.b.b.a_2() {
                    @Override
                    public void a(b.a.b.b.b.b_2 timer) {
                        // Recovery happens only if isStunned() is false when the 4f callback
                        // fires: health goes from 1 back to 2 and behave restarts from the saved
                        // xSpeed.
                        if (!isStunned()) {
                            health++;
                            behave();
                            setGrounded(false);
                        }
                    }
                }));
            } else if (aggressive == false) {
                // At health 1 and not yet kicked, the hit kicks the enemy.
                onLanded();
            } else {
                // Already kicked: the hit stops it and clears aggressive, so the next such hit
                // kicks it again.
                xSpeed = 0;
                setSpeed(xSpeed);
                body.setActive(false);
                body.setLinearVelocity(new Vector2(xSpeed,0));
                aggressive = false;
                body.setActive(true);
            }
        } else if (hitDirection != 0) {
            // A directional hit above health 1 costs two points in one call: at health 3 it leaves
            // 1.
            damage(1);
            knockback(hitDirection);
        }
    }

    /**
     * Actions to perform when landing.
     * Contains calls to the standard onLanded().
     */
    @Override
    public void onLanded() {
        super.onLanded();
        U();
        setGrounded(false);
        body.setActive(true);
        // With kickDirection 1 and kickVelocity 6, xSpeed becomes 6 while setSpeed gets -6.
        xSpeed = kickDirection * kickVelocity;
        setSpeed(-kickVelocity);
        body.setLinearVelocity(new Vector2(xSpeed,0));
        // Applies the constructor's bits to every fixture, polygon and feet alike.
        Filter filterData = body.getFixtureList().get(0).getFilterData();
        filterData.maskBits = maskBits;
        filterData.categoryBits = categoryBits;
        for (int i = 0; i < body.getFixtureList().size; i++) {
            body.getFixtureList().get(i).setFilterData(filterData);
        }
        // Marks the enemy as kicked so the next stun-state hit stops it instead.
        aggressive = true;
    }
}
