/* Stand-in for the game engine (an obfuscated build that cannot be had): ITexture. Not the real engine. */
package b.a.f.c;

public interface ITexture {
    /** unload() */
    void g();
}
