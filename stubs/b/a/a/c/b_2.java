/* Stand-in for the game engine (an obfuscated build that cannot be had): SoundFactory. Not the real engine. */
package b.a.a.c;

import android.content.Context;
import java.io.IOException;

public class b_2 {
    private static String basePath = "";

    /** setAssetBasePath(String) */
    public static void a(String basePath) {
        b_2.basePath = basePath;
    }

    /** createSoundFromAsset(...): the file must exist in the assets; a missing one throws IOException. */
    public static a_2 a(SoundManager soundManager, Context context, String file) throws IOException {
        // Only proves the asset opens; the real factory loads it into a SoundPool.
        context.getAssets().open(basePath + file).close();
        return new a_2();
    }
}
