/* Stand-in for the game engine (an obfuscated build that cannot be had): TMXObjectProperty. Not the real engine. */
package b.a.d.b;

public class g {
    private final String name;
    private final String value;

    g(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** The property name; the game compares names ("-1", "1", "coin", ...). */
    public String a() {
        return name;
    }

    /** The property value. */
    public String b() {
        return value;
    }
}
