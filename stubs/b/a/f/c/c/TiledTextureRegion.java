/* Stand-in for the game engine (an obfuscated build that cannot be had): a tiled texture region. Not the real engine. */
package b.a.f.c.c;

/** An image cut into columns x rows tiles of equal size. */
public class TiledTextureRegion extends TextureRegion implements c_2 {
    private final int columns;
    private final int rows;

    public TiledTextureRegion(String name, int imageWidth, int imageHeight, int columns, int rows) {
        super(name, imageWidth, imageHeight);
        this.columns = columns;
        this.rows = rows;
    }

    public float b() {
        return (float) getImageWidth() / columns;
    }

    public float c() {
        return (float) getImageHeight() / rows;
    }

    public int getTileCount() {
        return columns * rows;
    }
}
