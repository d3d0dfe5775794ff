/* Stand-in for the game engine (an obfuscated build that cannot be had): RectangularShape. Not the real engine. */
package b.a.c.d;

/** A sized entity that can be touched and tested for overlap. */
public abstract class a_2 extends b.a.c.a_2 implements b.a.c.c.d {
    protected a_2(float x, float y, float width, float height) {
        super(x, y);
        setSize(width, height);
    }

    /** getWidthScaled() */
    public float K() {
        float[] bounds = getSceneBounds();
        return bounds[2] - bounds[0];
    }

    /** getHeightScaled() */
    public float M() {
        float[] bounds = getSceneBounds();
        return bounds[3] - bounds[1];
    }

    /** collidesWith(IShape): the scaled bounds overlap in scene coordinates. */
    public boolean a(a_2 other) {
        float[] mine = getSceneBounds();
        float[] theirs = other.getSceneBounds();
        return mine[0] < theirs[2] && theirs[0] < mine[2] && mine[1] < theirs[3] && theirs[1] < mine[3];
    }

    /** onAreaTouched(TouchEvent, float, float) */
    public boolean a(b.a.e.b.a_2 event, float localX, float localY) {
        return false;
    }

    public boolean containsPoint(float sceneX, float sceneY) {
        float[] bounds = getSceneBounds();
        return sceneX >= bounds[0] && sceneX <= bounds[2] && sceneY >= bounds[1] && sceneY <= bounds[3];
    }
}
