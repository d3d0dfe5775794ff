/* Stand-in for the game engine (an obfuscated build that cannot be had): BuildableBitmapTextureAtlas. Not the real engine. */
package b.a.f.c.a.a;

import b.a.f.c.ITexture;
import b.a.f.c.TextureManager;
import b.a.f.c.a.b.a.b_2;
import b.a.f.c.c.TextureRegion;
import b.a.f.c.f;
import java.util.ArrayList;

/** Collects the regions made from it; build packs them into the atlas size or fails. No GL. */
public class c_2 implements ITexture {
    private final int width;
    private final int height;
    private final ArrayList<TextureRegion> regions = new ArrayList<TextureRegion>();

    public c_2(TextureManager textureManager, int width, int height, f options) {
        this.width = width;
        this.height = height;
    }

    public <T extends TextureRegion> T addRegion(T region) {
        regions.add(region);
        return region;
    }

    /** build(ITextureAtlasBuilder) */
    public void a(b_2 builder) throws b_2.a_2 {
        builder.pack(width, height, regions);
    }

    /** clearTextureAtlasSources() */
    public void e() {
        regions.clear();
    }

    /** load(); there is no GL, so it does nothing. */
    public void f() {
    }

    /** unload() */
    public void g() {
    }
}
