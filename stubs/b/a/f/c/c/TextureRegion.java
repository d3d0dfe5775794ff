/* Stand-in for the game engine (an obfuscated build that cannot be had): a texture region. Not the real engine. */
package b.a.f.c.c;

/** A region as big as its image. */
public class TextureRegion implements b_2 {
    private final String name;
    private final int imageWidth;
    private final int imageHeight;

    public TextureRegion(String name, int imageWidth, int imageHeight) {
        this.name = name;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public float b() {
        return imageWidth;
    }

    public float c() {
        return imageHeight;
    }

    public String getName() {
        return name;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
