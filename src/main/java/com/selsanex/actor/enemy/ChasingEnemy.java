/*
 * Abstract enemy that, once behave() sets chasing, leaps toward the player on each unstunned
 * update. The update in a(delta) looks up the player once, damps falls and, while falling, records
 * fallStartY and re-arms canJump, then launches a jump when the height test passes. canJump is the
 * state shared by the fall and jump branches.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.Player;
import com.selsanex.assets.GameAssets;

public abstract class ChasingEnemy extends Enemy {

    float moveSpeed = 3.5f;
    Player player;

    float fallStartY;
    boolean chasing;
    boolean canJump = true;

    public ChasingEnemy(float locationX, float locationY, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,
                    int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType,
                    FixtureDef fd, b.a.b.a.a_2 camera) {

        super(locationX, locationY, region, vbom, health, world, bodyType, fd, camera);
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fd) {

        //the body is smaller than the actor
        float width = J() * 0.48f / 32;
        float height = L() * 0.48f / 32;

        // Example: J() of 64 gives width 0.96, so left and right sit at ±0.576; the pentagon peaks
        // at (0, height) and its base lies 0.3 height below the origin.
        float bottom = (-height * 1.5f) / 5;
        float left = -width * 3 / 5;
        float right = width * 3 / 5;

        body = b.a.d.a.a.d.a(world, this, new com.badlogic.gdx.math.Vector2[]{
            new com.badlogic.gdx.math.Vector2(right, bottom),
            new com.badlogic.gdx.math.Vector2(right, 0),
            new com.badlogic.gdx.math.Vector2(0, height),
            new com.badlogic.gdx.math.Vector2(left, 0),
            new com.badlogic.gdx.math.Vector2(left, bottom)},
            BodyDef.BodyType.StaticBody, fd);

        world.a(new b.a.d.a.a.b_2(this, body));
    }

    @Override
    public void behave() {

        chasing = true;
    }

    @Override
    public void attack() {
        super.attack();

        // Both branches deal one damage; a nonzero hitDirection pushes the enemy back, while zero
        // kills it outright.
        if (hitDirection != 0) {
            damage(1);
            knockback(hitDirection);
        } else {
            damage(1);
            die();
        }
    }

    @Override
    protected void a(float delta) {
        super.a(delta);

        if (!isStunned()) {

            // Fetched on the first unstunned update and kept afterwards.
            if (player == null) {
                player = GameAssets.getInstance().level.player;
            }

            if (chasing) {

                if (body.getLinearVelocity().y < 0) {

                    if (aH() == 1) {
                        // fallStartY marks the height where the fall was last noted.
                        fallStartY = I();
                        k(0);
                    }

                    // x is set to a tiny value whose sign comes from aB(), which all but stops
                    // sideways motion, while the fall slows by 10% each update.
                    if (aB()) {
                        body.setLinearVelocity(0.000001f, body.getLinearVelocity().y * 0.9f);

                    } else {
                        body.setLinearVelocity(-0.000001f, body.getLinearVelocity().y * 0.9f);
                    }

                    // Another jump is allowed only after falling more than 50 units below the
                    // height stored in fallStartY.
                    if (fallStartY - I() > 50) {
                        canJump = true;
                    }

                }

                // A jump fires when I() is more than 128 below player.I(), under 400 and canJump
                // is set, or, ignoring canJump, when I() is under 64 plus half of L(); nothing
                // fires once the level is finished.
                if ((I() < (player.I() - 128) && I() < 400 && canJump || I() < 64 + L()/2) && !GameAssets.getInstance().level.finished) {

                    // horizontal jump speed grows with the distance to the player, capped at 250
                    double distance = Math.abs(player.H() - H());

                    if (distance > 250) {
                        distance = 250;
                    }

                    // Example: a distance of 100 gives 100*11/250 = 4.4, and any distance of 250
                    // or more gives 11.
                    float jumpSpeed = (float) ((distance * 11) / 250);

                    if (H() < player.H()) {
                        body.setLinearVelocity(jumpSpeed, 21);
                        k(1);

                    } else {
                        body.setLinearVelocity(-jumpSpeed, 21);
                        k(1);
                    }
                    canJump = false;
                }
            }
        }
    }

}
