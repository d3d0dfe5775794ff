/* Stand-in for the game engine (an obfuscated build that cannot be had): TouchEvent. Not the real engine. */
package b.a.e.b;

import android.view.MotionEvent;

/** An action (MotionEvent.ACTION_*) at a point in scene coordinates. */
public class a_2 {
    private final int action;
    private final float x;
    private final float y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    /** getX() */
    public float b() {
        return x;
    }

    /** getY() */
    public float c() {
        return y;
    }

    /** getAction() */
    public int e() {
        return action;
    }

    /** isActionDown() */
    public boolean f() {
        return action == MotionEvent.ACTION_DOWN;
    }

    /** isActionUp() */
    public boolean g() {
        return action == MotionEvent.ACTION_UP;
    }

    /** isActionMove() */
    public boolean h() {
        return action == MotionEvent.ACTION_MOVE;
    }

    /** isActionCancel() */
    public boolean i() {
        return action == MotionEvent.ACTION_CANCEL;
    }

    /** isActionOutside() */
    public boolean j() {
        return action == MotionEvent.ACTION_OUTSIDE;
    }
}
