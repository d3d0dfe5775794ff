/* Stand-in for the game engine (an obfuscated build that cannot be had): ITextureAtlasBuilder. Not the real engine. */
package b.a.f.c.a.b.a;

import b.a.f.c.c.TextureRegion;
import java.util.List;

public interface b_2 {
    /** Places every region inside a width x height atlas or throws. */
    void pack(int width, int height, List<TextureRegion> regions) throws a_2;

    /** TextureAtlasBuilderException */
    class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
