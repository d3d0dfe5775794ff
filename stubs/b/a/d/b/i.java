/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXProperties. Not the real engine. */
package b.a.d.b;

import java.util.ArrayList;

/** Properties in the order of the file. */
public class i<T> extends ArrayList<T> {
    String valueOf(String name) {
        for (T property : this) {
            if (((g) property).a().equals(name)) {
                return ((g) property).b();
            }
        }
        return null;
    }
}
