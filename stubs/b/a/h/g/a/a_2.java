/* Stand-in for the game engine (an obfuscated build that cannot be had): an ease function. Not the real engine. */
package b.a.h.g.a;

/** Ease-in (quadratic): slow start, used where things fall back. Which curve the game had is unknown; this one is of that kind. */
public class a_2 implements IEaseFunction {
    private static final a_2 INSTANCE = new a_2();

    /** getInstance() */
    public static a_2 a() {
        return INSTANCE;
    }

    public float getPercentage(float elapsed, float duration) {
        float t = elapsed / duration;
        return t * t;
    }
}
