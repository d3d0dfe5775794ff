package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

/**
 * Base class for enemies that patrol left and right.
 */
public abstract class PatrollingBlock extends Enemy
{
    /**
     * Indicates whether or not enemy is active.
     */
    public boolean active = false;
    /**
     * The starting x position of the enemy.
     */
    private float originX;

    /**
     * Creates a new patrolling enemy.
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
    public PatrollingBlock(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e b2dWorld, BodyDef.BodyType bodyType, FixtureDef fdef, b.a.b.a.a_2 camera)
    {
        super(x, y, region, vbom, health, b2dWorld, bodyType, fdef, camera);
        // Remembered spawn x; the patrol runs between here and 600 pixels to its left.
        originX = x;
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
        body = b.a.d.a.a.d.a(world, H(), I(), J()/2*3.0f/5, BodyDef.BodyType.StaticBody, fdef);
        world.a(new b.a.d.a.a.b_2(this, body, true, true));
    }

    /**
     * Specifies the pattern of behavior for the enemy.  In this case, the enemy
     * moves left and right.
     */
    @Override
    public void behave()
    {
        active = true;
        // A random leftward speed between 4 and 6 units per second, fixed for this enemy's patrol.
        final float speed = -(new Random().nextFloat()*2 + 4);

        body.setLinearVelocity(new Vector2(speed, 0));
        a(new long[]{100,100,100,100});

        a(new b.a.b.b.c_2() {
            @Override
            public void a_() {}

            @Override
            public void a_(float delta) {
                // At the left limit the sign flips to move right; at or past the origin it heads
                // left again.
                if(H() <= originX - 600)
                {
                    body.setLinearVelocity(new Vector2(-speed, 0));
                }
                else if(H() >= originX)
                {
                    body.setLinearVelocity(new Vector2(speed, 0));
                }
            }
        });
    }

    /**
     * Undertakes an attack on the player after the enemy finishes it's behavioral path.
     */
    @Override
    public void attack()
    {
        super.attack();
        damage(1);
        for(int i = 0; i < body.getFixtureList().size; i++)
        {
            body.getFixtureList().get(i).setSensor(true);
        }

        // Realigns the body to the sprite height before it turns dynamic, so it starts falling
        // from the visible spot.
        body.setTransform(body.getPosition().x, I()/32.0f, 0);
        body.setType(BodyDef.BodyType.DynamicBody);

        if(hitDirection != 0)
            knockback(hitDirection);
        else
            die();

    }
}
