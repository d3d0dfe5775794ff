/*
 * Launches the trap once, on the first frame it comes near the camera, by passing a move built
 * from a random or fixed offset to a(...); subclasses add per-frame motion through updateMotion.
 */
package com.selsanex.actor.enemy;

import android.util.Log;

import java.util.Random;

public abstract class RandomLaunchTrap extends b.a.c.e.e {
    /**
     * Never reset, so the launch happens on one frame only.
     */
    private boolean launched = false;
    private b.a.b.a.a_2 camera;

    /**
     * When true, the offset varies in size and sign; otherwise it is always +11.
     */
    boolean mirrored;

    public RandomLaunchTrap(float x, float y, b.a.f.c.c.b_2 region, b.a.f.e.e vbom, b.a.b.a.a_2 camera, boolean mirrored)
    {
        super(x, y, region, vbom);

        e(true);

        this.mirrored = mirrored;

        this.camera = camera;
        this.d(y - L() / 2);
    }

    @Override
    protected void a(float delta)
    {
        super.a(delta);

        // Launch once, when the trap comes within 704 pixels of the camera centre
        if(!launched && H() - camera.n() < 704) {
            launched = true;

            f(1.0f);

            Random random = new Random();
            Log.e("vv", "" + random.nextInt(2));

            // Only mirrored traps can flip: nextInt(2) returns 0 or 1, so dir is -1 about half the
            // time.
            int dir = 1;
            if(mirrored){
                if (random.nextInt(2) == 1) {
                    dir = -1;
                }
            }

            b.a.c.a.n move;
            if(mirrored){
                // nextInt(8) yields 0 to 7, so dist is 12 to 19; a draw of 5 with dir -1 adds -17
                // to N().
                float dist = 12 + random.nextInt(8);
                move = new b.a.c.a.n(0.2f, dist * dir + N());
            }else{
                float dist = 11;
                move = new b.a.c.a.n(0.2f, dist * dir + N());
            }
            a(new b.a.c.a.i(move));
        }

        // Runs on every frame, whether or not the trap has launched.
        updateMotion();
    }

    public abstract void updateMotion();
}
