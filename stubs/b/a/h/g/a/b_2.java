/* Stand-in for the game engine (an obfuscated build that cannot be had): an ease function. Not the real engine. */
package b.a.h.g.a;

/** Ease-out (quadratic): slow end, used where things rise. Which curve the game had is unknown; this one is of that kind. */
public class b_2 implements IEaseFunction {
    private static final b_2 INSTANCE = new b_2();

    /** getInstance() */
    public static b_2 a() {
        return INSTANCE;
    }

    public float getPercentage(float elapsed, float duration) {
        float t = 1 - elapsed / duration;
        return 1 - t * t;
    }
}
