/* Stand-in for the game engine (an obfuscated build that cannot be had): BitmapTextureAtlasTextureRegionFactory. Not the real engine. */
package b.a.f.c.a.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import b.a.f.c.c.TextureRegion;
import b.a.f.c.c.TiledTextureRegion;
import java.io.IOException;
import java.io.InputStream;

/** Makes regions as big as their PNG in the assets (only the bounds are decoded). */
public class b_2 {
    private static String basePath = "";

    /** setAssetBasePath(String) */
    public static void a(String basePath) {
        b_2.basePath = basePath;
    }

    /** createFromAsset(BuildableBitmapTextureAtlas, Context, String) */
    public static b.a.f.c.c.b_2 a(c_2 atlas, Context context, String file) {
        int[] size = imageSize(context.getAssets(), basePath + file);
        return atlas.addRegion(new TextureRegion(file, size[0], size[1]));
    }

    /** createTiledFromAsset(BuildableBitmapTextureAtlas, Context, String, int, int) */
    public static b.a.f.c.c.c_2 a(c_2 atlas, Context context, String file, int columns, int rows) {
        int[] size = imageSize(context.getAssets(), basePath + file);
        return atlas.addRegion(new TiledTextureRegion(file, size[0], size[1], columns, rows));
    }

    /** createFromAsset(BitmapTextureAtlas, Context, String, int, int) */
    public static b.a.f.c.c.b_2 a(a_2 atlas, Context context, String file, int textureX, int textureY) {
        int[] size = imageSize(context.getAssets(), basePath + file);
        return new TextureRegion(file, size[0], size[1]);
    }

    /** Width and height of an image in the assets; a missing file fails like the engine's texture source. */
    public static int[] imageSize(AssetManager assets, String path) {
        try (InputStream in = assets.open(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            return new int[] {options.outWidth, options.outHeight};
        } catch (IOException exception) {
            throw new IllegalArgumentException("Cannot load the texture asset " + path, exception);
        }
    }
}
