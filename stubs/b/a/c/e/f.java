/* Stand-in for the game engine (an obfuscated build that cannot be had): TiledSprite. Not the real engine. */
package b.a.c.e;

/** A sprite showing one tile of a tiled region; the size is one tile's. */
public class f extends e {
    private final b.a.f.c.c.c_2 tiledRegion;
    private int tileIndex;

    public f(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        tiledRegion = region;
    }

    /** setCurrentTileIndex(int) */
    public void k(int tileIndex) {
        this.tileIndex = tileIndex;
    }

    /** getCurrentTileIndex() */
    public int aH() {
        return tileIndex;
    }

    /** getTileCount() */
    public int aI() {
        return tiledRegion.getTileCount();
    }
}
