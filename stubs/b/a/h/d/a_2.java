/* Stand-in for the game engine (an obfuscated build that cannot be had): Debug. Not the real engine. */
package b.a.h.d;

public class a_2 {
    /** e(Throwable): logs it. */
    public static void a(Throwable throwable) {
        android.util.Log.e("Debug", "", throwable);
    }
}
