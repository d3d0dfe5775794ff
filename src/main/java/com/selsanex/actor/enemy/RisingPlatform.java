/*
 * Defines an abstract enemy that rises by a random distance and returns, with its static body kept
 * in step with the sprite each frame. behave picks distance and duration and installs the
 * movement, and the a(float) override copies the sprite position into the body. attack takes one
 * point per hit: at health 1 the fixtures get the constructor's filter bits, the indicator is
 * changed and the body turns dynamic; at 0 or below the enemy is knocked back or dies.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class RisingPlatform extends Enemy {

    /**
     * Built in the constructor from J() and L() and attached with c(); attack and knockback change
     * it later.
     */
    private b.a.c.b.a_2 indicator;
    private boolean triggered = false;
    short maskBits;
    short categoryBits;

    public RisingPlatform(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,
                          int health, b.a.d.a.a.e physicsWorld,
                          BodyDef.BodyType bodyType, FixtureDef fixtureDef, short enemyMaskBits, short enemyCategoryBits,
                          b.a.b.a.a_2 camera, boolean upsideDown) {
        super(x, y, region, vbom, health, physicsWorld, bodyType, fixtureDef, camera);
        maskBits = enemyMaskBits;
        categoryBits = enemyCategoryBits;
        indicator = new b.a.c.b.a_2(J() / 2, L() * 0.85f, J() / 2, L() + 700f, 2f, vbom);
        // upsideDown only chooses between the two calls made on the indicator.
        if (upsideDown) {
            indicator.b(0.76470588235294f, 0.76470588235294f, 0.76470588235294f);
        } else {
            indicator.a(b.a.h.a.c.a_2.b_4);
        }
        c(indicator);
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fixtureDef) {
        //Setup halves of the actor size in meters for box2d
        float w = J() * 0.70F/32f;
        float h = L() * 0.48F/32f;

        // Top edge at 0.8h, bottom at -0.63h (-0.7h scaled by 0.9), sides at plus and minus 0.7w;
        // the points run counter-clockwise from the bottom right.
        final float protrusionHeight = h * 4/5;
        final float lowerHalfHeight = -h * 3.5f/5;
        final float leftHalfWidth = -w * 3.5f/5;
        final float rightHalfWidth = w * 3.5f/5;

        Vector2[] vectors = new Vector2[4];
        vectors[0] = new Vector2(rightHalfWidth, lowerHalfHeight * 4.5f/5); //bottom right
        vectors[1] = new Vector2(rightHalfWidth, protrusionHeight); //top right
        vectors[2] = new Vector2(leftHalfWidth, protrusionHeight); //top left
        vectors[3] = new Vector2(leftHalfWidth, lowerHalfHeight * 4.5f/5); //bottom left

        body = b.a.d.a.a.d.a(world, this, vectors, BodyDef.BodyType.StaticBody, fixtureDef);
        world.a(new b.a.d.a.a.b_2(this, body, true, true));
    }

    public b.a.c.b.a_2 getIndicator() {
        return indicator;
    }

    @Override
    public void behave() {
        int distance = 240;
        a(new long[] {150, 150, 0});
        Random random = new Random();
        // The random range is 704 - y - 40, at least 1, so a y of 664 or more draws 0 and keeps the
        // default distance for the clamp below.
        int randomDistance = random.nextInt(Math.max(1, (int) (704f - I()) - 40));
        // Draws below 240 are discarded, so before clamping the distance is at least 240.
        if (randomDistance >= 240) {
            distance = randomDistance;
        }
        // Keeps the top under 704: with I() 500 and L() 64 the draw range is 164, distance stays
        // 240, and 500 + 32 + 240 = 772 exceeds 704, so distance becomes 172.
        if (I() + L() / 2f + distance > 704f) {
            distance = (int) (704f - I() - L() / 2f);
        }
        // One duration value serves both the rise and the return.
        float duration = random.nextFloat() + 1.5f;
        // One modifier rises over the distance and the other returns, each over a random duration
        // between 1.5 and 2.5 seconds.
        a(new b.a.c.a.i(new b.a.c.a.p(new b.a.c.a.l(duration, I(), I() + distance),
                new b.a.c.a.l(duration, I() + distance, I()))));
    }

    /**
     * Keeps the physics body at the sprite's position while the sprite is moved by its modifiers.
     */
    @Override
    protected void a(float delta) {
        super.a(delta);
        if (!isStunned()) {
            // Dividing by 32 matches the scale in createBody.
            body.setTransform(H()/32f, I()/32f, 0);
        }
    }

    @Override
    public void attack() {
        super.attack();
        damage(1);
        // From health 3: the first hit leaves 2 and nothing else, the second reaches 1 and frees
        // the body, the third reaches 0.
        if (health == 1) {
            Filter filterData = body.getFixtureList().get(0).getFilterData();
            filterData.maskBits = maskBits;
            filterData.categoryBits = categoryBits;
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setFilterData(filterData);
            }
            indicator.d(false);
            indicator.a(0f, 0f, 0f, 0f);
            indicator.W();
            indicator.U();
            W();
            // The body is moved to the sprite before turning dynamic so physics starts from the
            // shown position; hitDirection is reset, so the next hit calls die() unless a
            // direction is set again.
            body.setTransform(H() / 32f, I() / 32f, 0);
            body.setType(BodyDef.BodyType.DynamicBody);
            setHitDirection(0);
        } else if (health <= 0) {
            // At 0 or below, a nonzero hitDirection leads to knockback instead of die().
            if (hitDirection != 0) {
                knockback(hitDirection);
            } else {
                die();
            }
        }
    }

    @Override
    public void knockback(int hitDirection) {
        super.knockback(hitDirection);
        indicator.k(0f);
    }

}
