/* Stand-in for the game engine (an obfuscated build that cannot be had): TextOptions. Not the real engine. */
package b.a.c.f;

/** The alignment changes nothing in the text frame. */
public class c_2 {
    public c_2(b.a.h.a.a.a_2 horizontalAlign) {
    }
}
