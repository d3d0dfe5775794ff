/* Stand-in for the game engine (an obfuscated build that cannot be had): FontFactory. Not the real engine. */
package b.a.f.a;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import b.a.f.c.ITexture;

public class b_2 {
    private static String basePath = "";

    /** setAssetBasePath(String) */
    public static void a(String basePath) {
        b_2.basePath = basePath;
    }

    /** createFromAsset(...) */
    public static a_2 a(FontManager fontManager, ITexture texture, AssetManager assets, String file, float size, boolean antiAlias, int color) {
        Paint paint = new Paint();
        paint.setTypeface(Typeface.createFromAsset(assets, basePath + file));
        paint.setTextSize(size);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        return new a_2(paint);
    }

    /** createStrokeFromAsset(...); the outline does not change the measures. */
    public static a_2 a(FontManager fontManager, ITexture texture, AssetManager assets, String file, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor) {
        return a(fontManager, texture, assets, file, size, antiAlias, color);
    }
}
