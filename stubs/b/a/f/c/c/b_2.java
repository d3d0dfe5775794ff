/* Stand-in for the game engine (an obfuscated build that cannot be had): ITextureRegion. Not the real engine. */
package b.a.f.c.c;

public interface b_2 {
    /** getWidth() */
    float b();

    /** getHeight() */
    float c();

    /** The asset file name, e.g. "coin.png". */
    String getName();
}
