/* Stand-in for the game engine (an obfuscated build that cannot be had): BitmapTextureAtlas. Not the real engine. */
package b.a.f.c.a.a;

import b.a.f.c.ITexture;
import b.a.f.c.TextureManager;
import b.a.f.c.f;

/** A texture whose regions are placed by hand. There is no GL, so load and unload do nothing. */
public class a_2 implements ITexture {
    public a_2(TextureManager textureManager, int width, int height, f options) {
    }

    /** load() */
    public void f() {
    }

    /** unload() */
    public void g() {
    }
}
