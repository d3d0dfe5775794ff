package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Base class for projectile enemies.
 */
public abstract class BulletBlock extends Enemy
{
    /**
     * Set shortly after creation; once set, the enemy dies when its body stops moving.
     */
    private boolean armed = false;

    /**
     * Creates a new projectile enemy.
     *
     * @param x the x position of the enemy.
     * @param y the y position of the enemy.
     * @param region the texture region of the enemy.
     * @param vbom the vertex buffer object manager.
     * @param health the initial health of the enemy.
     * @param b2dWorld the Box2D world for physics simulations.
     * @param bodyType the Box2D body type for the enemy (StaticBody, KinematicBody, DynamicBody)
     * @param fdef the Box2D body fixture definition.
     * @param camera the camera whose centre the activation range is measured from.
     */
    public BulletBlock(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e b2dWorld, BodyDef.BodyType bodyType, FixtureDef fdef, b.a.b.a.a_2 camera)
    {
        super(x, y, region, vbom, health,b2dWorld, bodyType, fdef, camera);

        // Arms after 0.1 seconds so the zero starting velocity does not remove the bullet right
        // away.
        a(new b.a.b.b.b.b_2(0.1f, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                armed = true;
            }
        }));

        // override inherited property to disable
        attackEnabled = false;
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
        body = b.a.d.a.a.d.a(world, H(), I(), J()/2*4.0f/5, BodyDef.BodyType.StaticBody, fdef);
        // Bullet mode turns on continuous collision so a fast body does not pass through thin
        // fixtures.
        body.setBullet(true);
    }

    /**
     * Clears modifiers and handlers and moves the enemy 800 pixels along the y axis.
     */
    @Override
    public void behave()
    {
        W();
        U();
        // Falls 800 pixels over 1.5 seconds and dies when the move ends.
        a(new b.a.c.a.l(1.5f, I(), I() - 800, new b.a.c.a.h.a_2() {
            @Override
            public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 object) {
                damage(1);
                die();
            }

            @Override
            public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 object) {
            }
        }));
    }

    /**
     * Undertakes an attack on the player after the enemy finishes it's behavioral path.
     */
    @Override
    public void attack()
    {
        super.attack();
        damage(1);
        die();
    }

    /**
     * Keeps the physics body in sync with the sprite and removes the enemy once it has stopped.
     *
     * @param delta the timestep show changes in enemy parameters.
     */
    @Override
    protected void a(float delta)
    {
        super.a(delta);

        if(!isStunned()){
            body.setTransform(H()/32.0f, I()/32.0f, 0);
        }

        if(armed)
        {
            // An exact zero vertical velocity after arming counts as stopped and kills the bullet.
            if(body.getLinearVelocity().y == 0) {
                damage(1);
                die();
            }
        }

    }
}
