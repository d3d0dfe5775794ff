/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXLayer. Not the real engine. */
package b.a.d.b;

/** A tile layer; gid 0 is an empty cell. */
public class TmxLayer {
    private final String name;
    private final int columns;
    private final int[] gids;

    TmxLayer(String name, int columns, int[] gids) {
        this.name = name;
        this.columns = columns;
        this.gids = gids;
    }

    public String getName() {
        return name;
    }

    public int getTileGid(int column, int row) {
        return gids[row * columns + column];
    }
}
