/* Stand-in for the game engine (an obfuscated build that cannot be had): Line. Not the real engine. */
package b.a.c.b;

/** A line kept as the entity centred between its ends, sized by their distance on each axis. */
public class a_2 extends b.a.c.a_2 {
    public a_2(float x1, float y1, float x2, float y2, float lineWidth, b.a.f.e.e vertexBufferObjectManager) {
        a(x1, y1, x2, y2);
    }

    /** setPosition(float, float, float, float) */
    public void a(float x1, float y1, float x2, float y2) {
        // AndEngine's Line is placed at (x1, y1) instead.
        b((x1 + x2) / 2, (y1 + y2) / 2);
        setSize(Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** setColor(float, float, float) */
    public void b(float red, float green, float blue) {
        setColor(red, green, blue);
    }

    @Override
    public String getFrameText() {
        return "";
    }
}
