package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

/**
 * Base class for traps that drop down and then slide away to the left.
 */
public abstract class FallingTrap extends Enemy
{
    /**
     * Indicates if the trap is triggered and falling down.
     */
    public boolean triggered = false;
    /**
     * Indicates if the trap has stopped falling down.
     */
    boolean stopped = false;
    /**
     * Signals if the falling trap action has started.
     */
    private boolean started = false;
    /**
     * Reference to the level scene.
     */
    public LevelScene level;

    /**
     * Creates a new falling trap enemy.
     *
     * @param x the x position of the enemy.
     * @param y the y position of the enemy.
     * @param region the texture region of the falling trap.
     * @param vbom the vertex buffer object manager.
     * @param health the initial health of the enemy.
     * @param b2dWorld the Box2D world for physics simulations.
     * @param bodyType the Box2D body type for the enemy (StaticBody, KinematicBody, DynamicBody)
     * @param fdef the Box2D body fixture definition.
     * @param camera the camera whose centre the activation range is measured from.
     * @param level the level scene.
     */
    public FallingTrap(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e b2dWorld, BodyDef.BodyType bodyType, FixtureDef fdef, b.a.b.a.a_2 camera, LevelScene level)
    {
        super(x, y, region, vbom, health,b2dWorld, bodyType, fdef, camera);
        this.level = level;
    }

    /**
     * Creates the physics body.
     *
     * @param world the Box2D world simulation object.
     * @param fdef the Box2D body fixture definition.
     */
    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fdef)
    {
        // Radius is 3.5/5 of half the width, so the hit circle is smaller than the sprite; a width
        // of 64 gives 22.4.
        body = b.a.d.a.a.d.a(world, H(), I(), J()/2*3.5f/5, BodyDef.BodyType.StaticBody, fdef);
        world.a(new b.a.d.a.a.b_2(this, body, true, true));
    }

    /**
     * Specifies the pattern of behavior for the trap.
     */
    @Override
    public void behave()
    {
        started = true;

        triggered = true;

        // Six frames of 120 ms each; the trailing zero is part of the same frame timing array.
        a(new long[] {120, 120, 120, 120, 120, 120, 0});

        if(!isStunned())
        {
            // The drop starts 0.5 seconds after triggering, and only if the trap is not stunned at
            // that moment.
            a(new b.a.b.b.b.b_2(0.5f, new b.a.b.b.b.a_2() {
                @Override
                public void a(b.a.b.b.b.b_2 timer) {

                    FallingTrap.this.a(new b.a.b.b.c_2() {
                        @Override
                        public void a_(float delta) {
                            if (!stopped) {
                                // Drops 10 pixels per update until stopped; the body is moved
                                // after the sprite so both stay in step.
                                d(I() - 10);
                            }
                            // Dividing by 32 converts sprite pixels to Box2D world units.
                            body.setTransform(H() / 32.0f, I() / 32.0f, 0);

                            // Slide the trap away once it passes the player's height
                            if (I() < level.player.I() && level.player.getBody().getLinearVelocity().y >= 0 && !stopped)
                            {
                                if(!isStunned()){FallingTrap.this.a(new b.a.b.b.b.b_2(0.5f, new b.a.b.b.b.a_2() {
                                    @Override
                                    public void a(b.a.b.b.b.b_2 timer) {
                                        if(!isStunned()){
                                            // Slides 2000 pixels left over 4 seconds, keeping the
                                            // body on the sprite at every step.
                                            FallingTrap.this.a(new b.a.c.a.k(4, H(), H()-2000, new b.a.c.a.h.a_2() {
                                                @Override
                                                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 object) {
                                                    body.setTransform(H()/32, I()/32, 0);
                                                }
                                                @Override
                                                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 object) {
                                                    if (GameAssets.getInstance().ghostSound != null) {
                                                        GameAssets.getInstance().ghostSound.d();
                                                    }
                                                }
                                            }));
                                        }
                                    }
                                }));}
                                // Set even when stunned, so a stunned trap stops falling and never
                                // schedules the slide.
                                stopped = true;
                            }

                        }

                        @Override
                        public void a_() {

                        }
                    });

                }
            }));

        }
    }

    /**
     * Undertakes an attack on the player after the enemy finishes it's behavioral path.
     */
    @Override
    public void attack()
    {
        super.attack();
        damage(1);
        // Sensor fixtures and a dynamic body let the trap fall through scenery instead of
        // colliding after the hit.
        for(int i = 0; i < body.getFixtureList().size; i++)
        {
            body.getFixtureList().get(i).setSensor(true);
        }

        body.setType(BodyDef.BodyType.DynamicBody);

        // A nonzero hitDirection knocks the trap back; zero kills it outright.
        if(hitDirection != 0)
            knockback(hitDirection);
        else
            die();
    }

    /**
     * Keeps the physics body in sync with the sprite position.
     *
     * @param delta the timestep show changes in enemy parameters.
     */
    @Override
    protected void a(float delta)
    {
        super.a(delta);

        // Runs every frame so the body follows position changes made by modifiers.
        body.setTransform(H() / 32.0f, I() / 32.0f, 0);
    }
}
