package com.selsanex.actor.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Walking enemy that moves left at a fixed speed and takes a knockback or dies when attacked,
 * depending on hitDirection.
 */
public abstract class WalkingEnemy extends Enemy {

    private float moveSpeed = 4;

    public WalkingEnemy(float locationX, float locationY, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,
                    int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType,
                    FixtureDef fd, b.a.b.a.a_2 camera) {

        super(locationX, locationY, region, vbom, health, world, bodyType, fd, camera);
        setSpeed(moveSpeed);
    }

    //overrides createBody from enemy class, used to set body.
    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fd) {

        float width = J() * 0.35f / 32;
        float height = L() * 0.35f / 32;

        // With height h, top is 0.7h and bottom is -1.3h, so the polygon runs from below the
        // origin up to a peak at 0.7h.
        float top = (3.5f * height) / 5;
        float bottom = (-height * 6.5f) / 5;

        body = b.a.d.a.a.d.a(world, this, new Vector2[]{
            new Vector2(width, bottom),
            new Vector2(width, (top * 2.5f) / 5),
            new Vector2(0, top),
            new Vector2(-width, (top * 2.5f) / 5),
            new Vector2(-width, bottom)
        }, BodyDef.BodyType.StaticBody, fd);

        world.a(new b.a.d.a.a.b_2(this, body));

        // extra round fixture near the feet
        CircleShape shape = new CircleShape();
        shape.setRadius(0.5f);
        shape.setPosition(new Vector2(0, -0.3f));

        // Reuses the caller's FixtureDef for the foot circle, so fd.shape now points at this
        // circle for any later use of fd.
        fd.shape = shape;

        fd.isSensor = false;
        body.createFixture(fd);

        // Safe to dispose here because createFixture has already copied the shape into the
        // fixture.
        shape.dispose();

    }

    @Override
    public void behave() {
        body.setLinearVelocity(new Vector2(-moveSpeed, 0));

        a(150L);
    }

    @Override
    public void attack() {
        super.attack();

        // A nonzero hitDirection only knocks the enemy back in that direction; 0 ends it.
        if (hitDirection != 0) {
            damage(1);
            knockback(hitDirection);
        }else{
            damage(1);
            die();
        }
    }
}
