/*
 * Abstract enemy on a static body that drifts left at moveSpeed from behave() and runs a frame
 * timing array. It dies once H() falls below camera.b(), or when it is hit with a zero
 * hitDirection.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

public abstract class PitEnemy extends Enemy {

    float moveSpeed = 3.5f;

    public PitEnemy(float locationX, float locationY, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,
                       int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType,
                       FixtureDef fd, b.a.b.a.a_2 camera) {

        super(locationX, locationY, region, vbom, health, world, bodyType, fd, camera);
        // Grounded skips the steering in Enemy, so the drift set in behave() stays steady.
        setGrounded(true);
        // This is the same 3.5 that behave() applies as leftward velocity.
        setSpeed(moveSpeed);
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fd) {

        body = b.a.d.a.a.d.b(world,this, BodyDef.BodyType.StaticBody, fd);

        world.a(new b.a.d.a.a.b_2(this, body));
    }

    @Override
    public void behave() {
        // The velocity is set only here; a(delta) never resets it.
        body.setLinearVelocity(new Vector2(-moveSpeed, 0));

        a( new long[] {100, 100, 100, 100, 0});

    }


    @Override
    protected void a(float delta) {
        super.a(delta);

        // removed once it has moved past the left limit
        if (H() < GameAssets.getInstance().camera.b()) {
            setSpeed(0);
            die();
        }
    }

    @Override
    public void attack() {
        super.attack();

        // One damage either way; a nonzero hitDirection knocks the enemy back instead of killing
        // it.
        if (hitDirection != 0) {
            damage(1);
            knockback(hitDirection);
        }else{
            damage(1);
            die();
        }
    }
}
