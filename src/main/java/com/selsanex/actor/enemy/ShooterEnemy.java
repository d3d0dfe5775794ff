package com.selsanex.actor.enemy;

import android.util.Log;

import com.selsanex.assets.GameAssets;

import java.util.Random;

/**
 * Represents a shooter enemy
 */
public abstract class ShooterEnemy extends b.a.c.e.a_2 {
    private boolean paused = false;

    public abstract void behave();

    private boolean flipped = false;
    private b.a.b.a.a_2 camera;

    /**
     * Creates a new shooter enemy
     *
     * @param x      enemy x position
     * @param y      enemy y position
     * @param region shooter enemy region
     * @param vbom   vertex buffer object manager
     * @param camera camera whose centre the trigger range is measured from
     */
    public ShooterEnemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, b.a.b.a.a_2 camera) {
        super(x, y, region, vbom);
        e(true);
        i(1.1f);
        this.camera = camera;
        // Starts 150 units below its spawn point, which the jump rises from.
        d(y - 150);
        triggered = false;
        random = new Random();
    }

    private boolean triggered;
    Random random;

    @Override
    protected void a(float delta) {
        super.a(delta);
        if (GameAssets.getInstance().level.countdownOver && !triggered && H() - camera.n() < 1200) {
            a(100L);
            // Set at once so the jump is scheduled only one time.
            triggered = true;
            // Delay is a random value in [0, 1) seconds.
            float delay = GameAssets.getInstance().random.nextFloat();
            Log.e("f", "f " + delay + "   " + (2 * delay + 1));
            a(new b.a.b.b.b.b_2(delay, new b.a.b.b.b.a_2() {
                @Override
                public void a(b.a.b.b.b.b_2 timer) {
                    // Rises to 600 over 1.3 seconds, falls back to the start height over 1.3
                    // seconds, then the last modifier is applied.
                    ShooterEnemy.this.a(new b.a.c.a.i(new b.a.c.a.p(new b.a.c.a.l(1.3f, I(), 600, new b.a.c.a.h.a_2() {
                        @Override
                        public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                            e(180);
                        }

                        @Override
                        public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                            e(0);
                        }
                    }), new b.a.c.a.l(1.3f, 600, I()), new b.a.c.a.c_2(1))));
                }
            }));
        }
        behave();
    }
}
