/* Stand-in for the game engine (an obfuscated build that cannot be had): Color. Not the real engine. */
package b.a.h.a.c;

/** Red, green, blue and alpha from 0 to 1. */
public class a_2 {
    /** WHITE */
    public static final a_2 a = new a_2(1, 1, 1, 1);
    /** BLACK */
    public static final a_2 b_4 = new a_2(0, 0, 0, 1);
    /** PINK */
    public static final a_2 h = new a_2(1, 0.75f, 0.8f, 1);
    /** TRANSPARENT */
    public static final a_2 i = new a_2(0, 0, 0, 0);

    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
