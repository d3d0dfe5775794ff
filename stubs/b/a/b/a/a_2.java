/* Stand-in for the game engine (an obfuscated build that cannot be had): BoundCamera. Not the real engine. */
package b.a.b.a;

/** A camera whose centre is kept so that the view stays inside the bounds, once bounds are set. */
public class a_2 extends b_2 {
    private boolean bounded;
    private float xMin;
    private float yMin;
    private float xMax;
    private float yMax;

    public a_2() {
    }

    /** setBounds(float, float, float, float) */
    public void a(float xMin, float yMin, float xMax, float yMax) {
        bounded = true;
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    /** getBoundsXMin() */
    public float b() {
        return xMin;
    }

    /** getBoundsXMax() */
    public float c() {
        return xMax;
    }

    /** getBoundsYMax() */
    public float d() {
        return yMax;
    }

    /** setCenter(float, float), clamped to the bounds. */
    @Override
    public void a(float centerX, float centerY) {
        if (bounded) {
            centerX = clamp(centerX, xMin, xMax, j());
            centerY = clamp(centerY, yMin, yMax, k());
        }
        super.a(centerX, centerY);
    }

    private static float clamp(float center, float min, float max, float size) {
        if (max - min < size) {
            return (min + max) / 2;
        }
        return Math.max(min + size / 2, Math.min(max - size / 2, center));
    }
}
