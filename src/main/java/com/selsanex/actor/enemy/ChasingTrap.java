package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

/**
 * Base class for traps that rise and sink while the player is not close by.
 */
public abstract class ChasingTrap extends Enemy
{
    /**
     * Modifier sequence that moves the trap up and back down.
     */
    private b.a.c.a.p movePath = null;
    /**
     * Timer handler; never assigned.
     */
    private b.a.b.b.b.b_2 timer = null;
    /**
     * The starting y position of the trap.
     */
    private float startY;
    /**
     * Reference to the level scene.
     */
    LevelScene level;

    /**
     * Creates a new trap enemy.
     *
     * @param x the x position of the enemy.
     * @param y the y position of the trap.
     * @param region the texture region of the trap.
     * @param vbom the vertex buffer object manager.
     * @param health the initial health of the enemy.
     * @param b2dWorld the Box2D world for physics simulations.
     * @param bodyType the Box2D body type for the enemy (StaticBody, KinematicBody, DynamicBody)
     * @param fdef the Box2D body fixture definition.
     * @param camera the camera whose centre the activation range is measured from.
     * @param level the level scene.
     */
    public ChasingTrap(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int health, b.a.d.a.a.e b2dWorld, BodyDef.BodyType bodyType, FixtureDef fdef, b.a.b.a.a_2 camera, LevelScene level)
    {
        super(x, y, region, vbom, health,b2dWorld, bodyType, fdef, camera);
        i(0.9f);
        startY = y;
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
        body = b.a.d.a.a.d.a(world, H(), I(), J()*3.0f/10, BodyDef.BodyType.StaticBody, fdef);
        world.a(new b.a.d.a.a.b_2(this, body, false, false));
    }

    /**
     * Specifies the pattern of behavior for the trap.  In this case, the trap
     * moves up and down.
     */
    @Override
    public void behave()
    {
        // A random delay of up to 0.5 seconds spreads out the start of traps spawned together.
        a(150L);
        a(new b.a.b.b.b.b_2(GameAssets.getInstance().random.nextFloat() / 2, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                ChasingTrap.this.a(new b.a.b.b.b.b_2(1.5f, true, new b.a.b.b.b.a_2() {
                    @Override
                    public void a(b.a.b.b.b.b_2 timer) {
                        // The trap only rises while the player is more than 86 pixels away
                        // horizontally.
                        if (Math.abs(level.player.H() - H()) > 86)
                        {
                            W();
                            // Rises 105 pixels in 1 second, waits 2 seconds, then sinks back in 1
                            // second: 4 seconds total.
                            movePath = new b.a.c.a.p(new b.a.c.a.l(1f, startY, startY + 105), new b.a.c.a.c_2(2f), new b.a.c.a.l(1f, startY + 105, startY));
                            ChasingTrap.this.a(movePath);
                            // Puts the repeating timer's next check 6 seconds away, after the 4
                            // second path has finished.
                            timer.b(6f);
                        }
                    }
                }));
            }
        }));
    }

    /**
     * Keeps the physics body at the sprite's height.
     *
     * @param delta the timestep show changes in enemy parameters.
     */
    @Override
    protected void a(float delta)
    {
        super.a(delta);

        if(!isStunned()){
            // Only y is synced; x stays where the body already is.
            body.setTransform(new Vector2(body.getPosition().x, I()/32.0f), 0);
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
        j(0);
        // The body is turned off so the dying trap no longer collides while the 0.2 second effect
        // plays.
        body.setActive(false);
        W();
        U();

        a(new b.a.c.a.a_2(0.2f, 1.0f, 0.0f));
    }

    /**
     * Knocks the trap back and then runs the attack sequence.
     *
     * @param hitDirection the side the hit came from.
     */
    @Override
    public void knockback(int hitDirection)
    {
        super.knockback(hitDirection);

        // Knockback ends in the attack sequence, so it also damages and deactivates the trap.
        attack();
    }
}
