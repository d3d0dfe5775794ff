/* Stand-in for the game engine (an obfuscated build that cannot be had): Sprite. Not the real engine. */
package b.a.c.e;

/** A texture region shown at its own size, or at the size given. */
public class e extends b.a.c.d.a_2 {
    private final b.a.f.c.c.b_2 region;
    private final b.a.f.e.e vertexBufferObjectManager;
    private boolean flippedHorizontal;

    public e(float x, float y, b.a.f.c.c.b_2 region, b.a.f.e.e vertexBufferObjectManager) {
        this(x, y, region.b(), region.c(), region, vertexBufferObjectManager);
    }

    public e(float x, float y, float width, float height, b.a.f.c.c.b_2 region, b.a.f.e.e vertexBufferObjectManager) {
        super(x, y, width, height);
        this.region = region;
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    /** setFlippedHorizontal(boolean) */
    public void i(boolean flipped) {
        // This is only recorded; AndEngine also mirrors the drawn texture.
        flippedHorizontal = flipped;
    }

    /** isFlippedHorizontal() */
    public boolean aB() {
        return flippedHorizontal;
    }

    /** getVertexBufferObjectManager() */
    public b.a.f.e.e ax() {
        return vertexBufferObjectManager;
    }

    @Override
    public String getFrameText() {
        return region.getName();
    }
}
