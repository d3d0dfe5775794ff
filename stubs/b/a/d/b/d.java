/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXObject. Not the real engine. */
package b.a.d.b;

/** A map object in map pixels, top-left based, y down. */
public class d {
    private final String name;
    private final String type;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    final i<g> properties = new i<g>();

    d(String name, String type, int x, int y, int width, int height) {
        this.name = name;
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int a() {
        return x;
    }

    public int b() {
        return y;
    }

    public int c() {
        return width;
    }

    public int d() {
        return height;
    }

    /** getTMXObjectProperties() */
    public i<g> e() {
        return properties;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getProperty(String name) {
        return properties.valueOf(name);
    }
}
