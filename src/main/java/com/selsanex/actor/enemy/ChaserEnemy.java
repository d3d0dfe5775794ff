/*
 * Builds an enemy with a five-point polygon body that, once the Enemy base class activates it and
 * calls behave(), hops toward the level player from a repeating timer and falls back to a slow
 * crawl whenever its vertical velocity is zero. The constructor stores the level scene so the
 * timer callback can compare H() with the player's H(). The attacking flag links the two halves:
 * the hop sets it, the per-frame step clears it on landing. Hits go through attack(), which lowers
 * health and then either knocks the enemy back along hitDirection or kills it in place.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.level2.LevelScene;

/**
 * Represents a chaser enemy
 */
public abstract class ChaserEnemy extends Enemy {

    /**
     * Creates a new chaser enemy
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
     * @param level       level scene
     */
    public ChaserEnemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef bodyFixture, b.a.b.a.a_2 camera, LevelScene level) {
        super(x, y, region, vbom, health, world, bodyType, bodyFixture, camera);
        i(0.9f);
        setSpeed(10f);
        this.level = level;
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef bodyFixture) {
        // Sizes are halved and divided by 32, e.g. a J() of 64 gives a halfWidth of 64 * 0.5 / 32
        // = 1.0.
        float halfWidth = (J() * 0.5f) / 32.0f;
        float halfHeight = (L() * 0.5f) / 32.0f;
        float prevHalfHeight = halfHeight;
        // With both halves at 1, the shape is inset from the box: the scaled top is 0.7, the
        // bottom is -0.74, the left is -0.6 and the right is 0.7, so it sits slightly off centre.
        halfHeight = halfHeight * 3.5f / 5;
        float bottom = -prevHalfHeight * 3.7f / 5;
        float left = -halfWidth * 3f / 5;
        float right = +halfWidth * 3.5f / 5;
        // Vertices run counter-clockwise from bottom-right, with the shoulders at halfHeight * 1.5
        // / 5 (0.21 in the example above) and the peak at x = 0, 0.28.
        Vector2 chaserPolygon[] = new Vector2[]{
                new Vector2(right, bottom), new Vector2(right, halfHeight * 1.5f / 5), new Vector2(0, halfHeight * 2f / 5),
                new Vector2(left, halfHeight * 1.5f / 5)
                , new Vector2(left, bottom)
        };

        body = b.a.d.a.a.d.a(world, this, chaserPolygon,
                BodyDef.BodyType.DynamicBody, bodyFixture);

        world.a(new b.a.d.a.a.b_2(this, body));
    }

    LevelScene level;
    /**
     * Hop direction, -1 or 1, recomputed on every timer tick before it scales the horizontal
     * velocity.
     */
    int facing = -1;

    @Override
    public void behave() {
        a(new b.a.b.b.b.b_2(0.5f, true, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                timer.b(2.0f);
                // A stunned chaser never jumps, although the callback itself still runs.
                if (!isStunned()) {
                    long durations[] = new long[]{
                            0, 0,
                            200, 200
                    };
                    // Setting attacking keeps the base class's rising check from calling
                    // knockback(-1) during this deliberate upward hop.
                    attacking = true;
                    ChaserEnemy.this.a(durations, false);
                    // Ties fall to -1, so only a strictly smaller H() than the player's gives
                    // facing 1.
                    if (H() < level.player.H()) {
                        facing = 1;
                    } else {
                        facing = -1;
                    }
                    setSpeed(10f);
                    // For example, facing -1 gives a velocity of (-10, 10).
                    body.setLinearVelocity(new Vector2(facing * 10, 10));
                }
            }
        }));
    }

    @Override
    protected void a(float delta) {
        super.a(delta);
        // Zero vertical velocity is treated as landed. Speed drops to 0.001, so the base class's
        // minimum-speed push barely moves the body.
        if (!isStunned() && body.getLinearVelocity().y == 0 && !ay()) {
            attacking = false;
            setSpeed(0.001f);
            // The sign follows aB(), the same way the base class chooses the direction of its
            // speed push.
            if (aB()) {
                body.setLinearVelocity(0.001f, 0);
            } else {
                body.setLinearVelocity(-0.001f, 0);
            }
            a(new long[]{
                    150, 150
            });
        }
    }

    @Override
    public void attack() {
        // Each branch ends differently: a non-zero hitDirection goes to knockback(), which sets
        // health to 0 itself, and 0 goes to die().
        super.attack();
        damage(1);
        if (hitDirection != 0) {
            damage(1);
            knockback(hitDirection);
        } else {
            damage(1);
            die();
        }
    }
}
