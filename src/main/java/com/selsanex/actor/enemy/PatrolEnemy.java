package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

/**
 * Represents a patrol enemy
 */
public abstract class PatrolEnemy extends Enemy {
    private float startY;

    /**
     * Creates a new patrol enemy
     *
     * @param x            entity x position
     * @param y            entity y position
     * @param region       entity region
     * @param vbom         vertex buffer object manager
     * @param health       entity initial health
     * @param world        entity world
     * @param bodyType     entity body type
     * @param bodyFixture  entity fixtures
     * @param camera       camera whose centre the activation range is measured from
     * @param maskBits     entity mask bits
     * @param categoryBits entity category bits
     */
    public PatrolEnemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef bodyFixture, b.a.b.a.a_2 camera, short maskBits, short categoryBits) {
        super(x, y, region, vbom, health, world, bodyType, bodyFixture, camera);
        this.maskBits = maskBits;
        this.categoryBits = categoryBits;
        proximityTrigger = true;
        startY = y;
        i(0.85f);
        // Frame duration set to 120 ms.
        a(120L);
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef bodyFixture) {
        // Circle radius is 0.35 of the actor width, e.g. width 64 gives 22.4.
        body = b.a.d.a.a.d.a(world, H(), I(), (J() / 2) * 3.5f / 5, BodyDef.BodyType.KinematicBody, bodyFixture);
        world.a(new b.a.d.a.a.b_2(this, body, true, true));
    }

    short maskBits;
    short categoryBits;

    @Override
    public void behave() {
        // Rise time grows with distance to 650, e.g. from y 50: (650 - 50) / 600 = 1, times 1.5
        // gives 1.5 seconds.
        float riseFraction = (650 - I()) / 600;
        a(new b.a.c.a.l(riseFraction * 1.5f, I(), 650, new b.a.c.a.h.a_2() {
            @Override
            public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                // Holds 0.5 seconds at the top, falls back to the spawn height in 3.5 seconds,
                // then after 1 second deactivates.
                PatrolEnemy.this.a(new b.a.c.a.c_2(0.5f, new b.a.c.a.h.a_2() {
                    @Override
                    public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                        PatrolEnemy.this.a(new b.a.c.a.l(3.5f, I(), PatrolEnemy.this.startY, new b.a.c.a.h.a_2() {
                            @Override
                            public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                                PatrolEnemy.this.a(new b.a.b.b.b.b_2(1.0f, new b.a.b.b.b.a_2() {
                                    @Override
                                    public void a(b.a.b.b.b.b_2 timer) {
                                        deactivate();
                                    }
                                }));
                            }

                            @Override
                            public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                            }
                        }));
                    }

                    @Override
                    public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                    }
                }));
            }

            @Override
            public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                if (GameAssets.getInstance().flyingFishSound != null)
                    GameAssets.getInstance().flyingFishSound.d();
            }
        }));
    }

    @Override
    protected void a(float delta) {
        super.a(delta);
        if (isActivated() && !isStunned()) {
            // The kinematic body follows the actor's height, converting 32 units to one physics
            // unit, with angle zero.
            body.setTransform(body.getPosition().x, (I() / 32.0f), 0);
        }
    }

    @Override
    public void knockback(int direction) {
        super.knockback(direction);
    }

    @Override
    public void attack() {
        super.attack();
        // Non-zero hitDirection means knockback in that direction; 0 dies in place.
        if (hitDirection != 0) {
            damage(1);
            knockback(hitDirection);
        } else {
            damage(1);
            die();
        }
    }
}
