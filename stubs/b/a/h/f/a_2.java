/* Stand-in for the game engine (an obfuscated build that cannot be had): MathUtils. Not the real engine. */
package b.a.h.f;

public class a_2 {
    /** degToRad(float) */
    public static float b(float degrees) {
        return (float) Math.toRadians(degrees);
    }
}
