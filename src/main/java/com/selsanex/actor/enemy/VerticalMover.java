package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Base class for enemies that move up and down.
 */
public abstract class VerticalMover extends Enemy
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
     * Creates a new vertically moving enemy.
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
    public VerticalMover(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e b2dWorld, BodyDef.BodyType bodyType, FixtureDef fdef, b.a.b.a.a_2 camera)
    {
        super(x, y, region, vbom, health,b2dWorld, bodyType, fdef, camera);
        // Stored, but never read.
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

        // Radius is 4/5 of half the width.
        body = b.a.d.a.a.d.a(world, H(), I(), J()/2*4.0f/5, BodyDef.BodyType.StaticBody, fdef);

        world.a(new b.a.d.a.a.b_2(this, body, true, true));
    }

    @Override
    protected void a(float delta) {
        super.a(delta);
        // While stunned the body is left where physics put it, without being pulled to the sprite.
        if(!isStunned()){
            body.setTransform(H()/32, I()/32, 0);
        }
    }

    /**
     * Specifies the pattern of behavior for the enemy.  In this case, the enemy
     * moves up and down in a loop.
     */
    @Override
    public void behave()
    {
        active = true;


        a(new long[]{120, 120, 120});
        // Loops forever: rise 200 pixels in 1.8 seconds, then return the same way.
        a(new b.a.c.a.i(new b.a.c.a.p(
                new b.a.c.a.l(1.8f, I(), I() + 200),
                new b.a.c.a.l(1.8f, I() + 200, I()))));
    }

    /**
     * Undertakes an attack on the player after the enemy finishes it's behavioral path.
     */
    @Override
    public void attack()
    {
        super.attack();
        // Clears the running modifiers first, so the loop does not fight the knockback or death.
        W();
        damage(1);
        for(int i = 0; i < body.getFixtureList().size; i++)
        {
            body.getFixtureList().get(i).setSensor(true);
        }

        body.setTransform(body.getPosition().x, I()/32.0f, 0);
        body.setType(BodyDef.BodyType.DynamicBody);

        if(hitDirection != 0)
            knockback(hitDirection);
        else
            die();

    }
}
