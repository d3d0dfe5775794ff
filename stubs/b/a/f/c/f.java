/* Stand-in for the game engine (an obfuscated build that cannot be had): TextureOptions. Not the real engine. */
package b.a.f.c;

public class f {
    /** BILINEAR */
    public static final f b = new f();
    /** REPEATING_BILINEAR */
    public static final f d = new f();
    /** BILINEAR_PREMULTIPLYALPHA */
    public static final f f = new f();
    /** DEFAULT */
    public static final f i = new f();
}
