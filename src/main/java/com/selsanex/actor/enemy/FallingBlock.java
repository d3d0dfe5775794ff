package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

/**
 * Base class for obstacles that move left across the screen.
 */
public abstract class FallingBlock extends Enemy
{
    private boolean landed = false;
    /**
     * Reference used to check whether the obstacle has passed it.
     */
    private b.a.b.a.a_2 camera;
    /**
     * Reference to Box2D world simulation.
     */
    private b.a.d.a.a.e world;

    /**
     * Creates a new obstacle.
     *
     * @param x the x position of the obstacle.
     * @param y the y position of the obstacle.
     * @param region the texture region of the obstacle.
     * @param vbom the vertex buffer object manager.
     * @param health the initial health of the obstacle.
     * @param b2dWorld the Box2D world for physics simulations.
     * @param bodyType the Box2D body type for the objects.
     * @param fdef the Box2D body fixture definition.
     * @param camera the camera whose centre the activation range is measured from.
     */
    public FallingBlock(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e b2dWorld, BodyDef.BodyType bodyType, FixtureDef fdef, b.a.b.a.a_2 camera)
    {
        super(x, y, region, vbom, health,b2dWorld, bodyType, fdef, camera);
        this.camera = camera;
        world = b2dWorld;


        // Widens the distance at which the behaviour starts; the sound is turned off
        // for this obstacle.
        triggerRange = 1200;
        soundEnabled = false;

    }

    /**
     * Starts the looping modifier and moves the obstacle left every 0.03 seconds.
     */
    @Override
    public void behave()
    {
        // A looping 0.1 second move of -30; a timer also shifts x by 10 pixels every 0.03 seconds,
        // about 333 px/s.
        a(new b.a.c.a.i(new b.a.c.a.n(0.1f, -30)));

        a(new b.a.b.b.b.b_2(0.03f, true, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                c(H()-10);
            }
        }));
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
        // The body is not registered with the world here, unlike the other enemy types.
        body = b.a.d.a.a.d.a(world, H(), I(), J()/2*4.5f/5,
                 BodyDef.BodyType.StaticBody, fdef);
    }

    @Override
    protected void a(float delta)
    {
        super.a(delta);

        // The body is placed at the sprite's centre, H() and I(), where createBody made it, so it
        // covers the sprite.
        body.setTransform(H() / 32.0f, I() / 32.0f, 0);
        think();

        // Once the obstacle is left of the camera centre and out of view, its modifiers and timers
        // are cleared.
        if(H() < camera.n() && a(camera))
        {
            W();
            U();
            f(true);
        }
    }

    /**
     * Attacks the player after the enemy finishes it's behavioral path.
     */
    @Override
    public void attack()
    {
        super.attack();

        if(hitDirection != 0) {
            if (GameAssets.getInstance().killedByBulletSound != null) {
                GameAssets.getInstance().killedByBulletSound.d();
            }
        }
        else
        {
            if(GameAssets.getInstance().boss2GroundSound != null)
                GameAssets.getInstance().boss2GroundSound.d();
        }

        W();
        U();
        damage(1);

        // Drops 800 pixels over 1.5 seconds while dying; knockback repeats the same ending.
        a(new b.a.c.a.l(1.5f, I(), I() - 800));
        die();
    }

    @Override
    public void knockback(int hitDirection)
    {
        super.knockback(hitDirection);

        W();
        U();
        damage(1);

        a(new b.a.c.a.l(1.5f, I(), I() - 800));
        die();
    }

    @Override
    public abstract void think();
}
