/* Stand-in for the game engine (an obfuscated build that cannot be had): ITiledTextureRegion. Not the real engine. */
package b.a.f.c.c;

/** b() and c() give the size of one tile. */
public interface c_2 extends b_2 {
    int getTileCount();
}
