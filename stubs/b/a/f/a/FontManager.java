/* Stand-in for the game engine (an obfuscated build that cannot be had): FontManager. Not the real engine. */
package b.a.f.a;

/** Handed to every font; the stand-in keeps no state. */
public class FontManager {
    public FontManager() {
    }
}
