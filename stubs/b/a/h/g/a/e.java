/* Stand-in for the game engine (an obfuscated build that cannot be had): an ease function. Not the real engine. */
package b.a.h.g.a;

/** Ease-in-out (sine), used for scrolling. Which curve the game had is unknown; this one is of that kind. */
public class e implements IEaseFunction {
    private static final e INSTANCE = new e();

    /** getInstance() */
    public static e a() {
        return INSTANCE;
    }

    public float getPercentage(float elapsed, float duration) {
        return (float) (1 - Math.cos(Math.PI * elapsed / duration)) / 2;
    }
}
