/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXTileSet. Not the real engine. */
package b.a.d.b;

import b.a.f.c.ITexture;

public class m {
    private final ITexture texture;
    private final String imageSource;

    m(ITexture texture, String imageSource) {
        this.texture = texture;
        this.imageSource = imageSource;
    }

    /** getTexture() */
    public ITexture b() {
        return texture;
    }

    public String getImageSource() {
        return imageSource;
    }
}
