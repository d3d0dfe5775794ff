/* Stand-in for the game engine (an obfuscated build that cannot be had): an ease function. Not the real engine. */
package b.a.h.g.a;

/** Ease-out (sine): slow end, used for the splash growing in. Which curve the game had is unknown; this one is of that kind. */
public class c_2 implements IEaseFunction {
    private static final c_2 INSTANCE = new c_2();

    /** getInstance() */
    public static c_2 a() {
        return INSTANCE;
    }

    public float getPercentage(float elapsed, float duration) {
        return (float) Math.sin(Math.PI / 2 * elapsed / duration);
    }
}
