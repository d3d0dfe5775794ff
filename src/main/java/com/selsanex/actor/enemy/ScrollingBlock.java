package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Base class for enemies that move left at a constant speed.
 */
public abstract class ScrollingBlock extends Enemy
{
    /**
     * The speed of the enemy.
     */
    float moveSpeed = 3.5f;

    /**
     * Creates a new scrolling enemy.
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
    public ScrollingBlock(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e b2dWorld, BodyDef.BodyType bodyType, FixtureDef fdef, b.a.b.a.a_2 camera)
    {
        super(x, y, region, vbom, health,b2dWorld, bodyType, fdef, camera);

        // The width and height are scaled by 0.48 and divided by 32, turning a pixel size into
        // half-extents in world units.
        i(0.85f);
        i(true);
        setSpeed(moveSpeed);
    }

    /**
     * Creates a polygon body with an extra circle fixture.
     *
     * @param world the Box2D world simulation object.
     * @param fdef the Box2D body fixture definition.
     */
    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fdef)
    {

        // Five-point outline: flat bottom at 3.5/5 of the half-height below centre, peak at 3/5
        // above, and sides at 3/5 of the half-width.
        float w = J()*0.48f/32.0f;
        float h = L()*0.48f/32.0f;

        float bottom = -h*3.5f/5.0f;
        float left = -w*3.0f/5.0f;
        float right = w*3.0f/5.0f;

        body = b.a.d.a.a.d.a(world, this, new Vector2[]{new Vector2(right, bottom), new Vector2(right, 0), new Vector2(0, h*3/5), new Vector2(left, 0), new Vector2(left, bottom)}, BodyDef.BodyType.StaticBody, fdef);
        world.a(new b.a.d.a.a.b_2(this, body));

        // The circle is added with the same fixture definition, so its friction and density match
        // the polygon.
        CircleShape cs = new CircleShape();
        cs.setRadius(0.5f);
        cs.setPosition(new Vector2(0, -0.26f));
        fdef.shape = cs;
        // Forced to false so the circle collides even if fdef came in as a sensor.
        fdef.isSensor = false;
        body.createFixture(fdef);
        // The fixture holds its own copy of the shape, so disposing the CircleShape afterwards is
        // allowed.
        cs.dispose();
    }

    /**
     * Specifies the pattern of behavior for the enemy.  In this case, the enemy
     * moves to the left.
     */
    @Override
    public void behave()
    {
        // Moves at 3.5 world units per second to the left.
        body.setLinearVelocity(new Vector2(-moveSpeed, 0));
        a(new long[]{60, 60, 60, 60, 60, 60, 60, 60, 0});
    }

    /**
     * Undertakes an attack on the player after the enemy finishes it's behavioral path.
     */
    @Override
    public void attack()
    {
        super.attack();

        if(hitDirection != 0)
        {
            damage(1);
            knockback(hitDirection);
        }
        else
        {
            damage(1);
            die();
        }
    }
}
