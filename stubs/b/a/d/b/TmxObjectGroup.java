/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXObjectGroup. Not the real engine. */
package b.a.d.b;

import java.util.ArrayList;

public class TmxObjectGroup {
    private final String name;
    final ArrayList<d> objects = new ArrayList<d>();

    TmxObjectGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<d> getObjects() {
        return objects;
    }
}
