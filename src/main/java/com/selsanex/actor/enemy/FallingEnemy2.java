/*
 * Abstract enemy that cannot attack, gets a static body sized from J() and, in behave(), registers
 * a b.a.c.a.i wrapping n(0.15f, -20); its attack() adds nothing to Enemy's.
 */
package com.selsanex.actor.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingEnemy2 extends Enemy {

    public FallingEnemy2(float locationX, float locationY, b.a.f.c.c.c_2 region, b.a.f.e.e vbom,
                    int health, b.a.d.a.a.e world, BodyDef.BodyType bodyType,
                    FixtureDef fd, b.a.b.a.a_2 camera) {

        super(locationX, locationY, region, vbom, health, world, bodyType, fd, camera);
        attackEnabled = false;
    }

    @Override
    public void createBody(b.a.d.a.a.e world, FixtureDef fd) {

        // The size argument is J()*4/10, for example 40 when J() is 100.
        body = b.a.d.a.a.d.a(world, H(), I(), J() * 4 / 10 ,BodyDef.BodyType.StaticBody, fd);

        world.a(new b.a.d.a.a.b_2(this, body, false, false));
    }

    @Override
    public void behave() {
        a(new b.a.c.a.i(new b.a.c.a.n(0.15f, -20)));
    }

    @Override
    public void attack() {
        super.attack();
    }

}
