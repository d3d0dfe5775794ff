/*
 * Abstract silent enemy on a kinematic body that, in behave(), queues a pair of l steps over a
 * 20-unit span. When attacked it takes one damage, plays the explosion sound and runs a short
 * frame sequence, and it dies only when that sequence's listener calls back.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

public abstract class PatrolEnemy2 extends Enemy {

    float moveSpeed = 3.5f;

    public PatrolEnemy2(float locationX, float locationY, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,
                       int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType,
                       FixtureDef fd, b.a.b.a.a_2 camera) {

        super(locationX, locationY, region, vbom, health, world, bodyType, fd, camera);
        soundEnabled = false;
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fd) {

        // Unlike the other enemies here, this body is not passed to world.a.
        body = b.a.d.a.a.d.b(world,this, BodyDef.BodyType.KinematicBody, fd);
    }

    @Override
    public void behave() {

        // Both bounds come from I() at the moment behave() runs, so the steps go from I() to
        // I()+20 and then back.
        a(new b.a.c.a.i(new b.a.c.a.p(new b.a.c.a.l(1, I(), I() + 20), new b.a.c.a.l(1, I() + 20, I()))));
    }

    @Override
    public void attack() {
        super.attack();

        damage(1);

        long[] durationArray = new long[] { 0, 100, 100, 100, 100};

        // The sound plays only when it is non-null.
        if (GameAssets.getInstance().explosionSound != null) {
            GameAssets.getInstance().explosionSound.d();
        }

        a(durationArray, false, new b.a.c.e.a_2.a_3() {

                    @Override
                    public void a(b.a.c.e.a_2 sprite) {
                        // die() waits for this listener method, so the enemy stays until it is
                        // called.
                        setSpeed(0);
                        die();
                    }
                    @Override
                    public void a(b.a.c.e.a_2 sprite, int initialLoopCount) {

                    }
                    @Override
                    public void a(b.a.c.e.a_2 sprite, int remainingLoops, int initialLoops) {

                    }
                    @Override
                    public void b(b.a.c.e.a_2 sprite, int oldFrame, int newFrame) {

                    }
                }
        );
    }
}
