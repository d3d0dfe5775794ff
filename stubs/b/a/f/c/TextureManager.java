/* Stand-in for the game engine (an obfuscated build that cannot be had): TextureManager. Not the real engine. */
package b.a.f.c;

/** Handed to every texture; the stand-in keeps no GPU state. */
public class TextureManager {
    public TextureManager() {
    }
}
