/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXTiledMap. Not the real engine. */
package b.a.d.b;

import java.util.ArrayList;

public class n {
    private final int tileColumns;
    private final int tileRows;
    private final int tileWidth;
    private final int tileHeight;
    final i<g> properties = new i<g>();
    final ArrayList<m> tileSets = new ArrayList<m>();
    final ArrayList<TmxObjectGroup> objectGroups = new ArrayList<TmxObjectGroup>();
    final ArrayList<TmxLayer> layers = new ArrayList<TmxLayer>();

    n(int tileColumns, int tileRows, int tileWidth, int tileHeight) {
        this.tileColumns = tileColumns;
        this.tileRows = tileRows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    /** getTMXTileSets() */
    public ArrayList<m> f() {
        return tileSets;
    }

    public int getTileColumns() {
        return tileColumns;
    }

    public int getTileRows() {
        return tileRows;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public String getProperty(String name) {
        return properties.valueOf(name);
    }

    public ArrayList<TmxObjectGroup> getObjectGroups() {
        return objectGroups;
    }

    public ArrayList<TmxLayer> getLayers() {
        return layers;
    }
}
