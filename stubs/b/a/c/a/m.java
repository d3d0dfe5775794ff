/* Stand-in for the game engine (an obfuscated build that cannot be had): PathModifier. Not the real engine. */
package b.a.c.a;

/** Moves the entity along the path's points at an even speed. */
public class m extends EntityModifier {
    /** Path */
    public static class b_2 {
        private final float[] xs;
        private final float[] ys;
        private int size;

        public b_2(int capacity) {
            xs = new float[capacity];
            ys = new float[capacity];
        }

        /** to(float, float) */
        public b_2 a(float x, float y) {
            xs[size] = x;
            ys[size] = y;
            size++;
            return this;
        }

        /** getCoordinatesX() */
        public float[] a() {
            return xs;
        }

        /** getCoordinatesY() */
        public float[] b() {
            return ys;
        }

        /** getSize() */
        public int c() {
            return size;
        }
    }

    private final b_2 path;

    /**
     * This stub accepts a path of fewer than two points and then never moves the entity, unlike
     * the engine's PathModifier, which throws an IllegalArgumentException for such a path.
     */
    public m(float duration, b_2 path, h.a_2 listener) {
        super(duration, listener, null);
        this.path = path;
    }

    void apply(b.a.c.a_2 entity, float percent) {
        float total = 0;
        for (int index = 1; index < path.size; index++) {
            total += length(index);
        }
        float remaining = total * percent;
        for (int index = 1; index < path.size; index++) {
            float length = length(index);
            if (remaining <= length || index == path.size - 1) {
                float part = length == 0 ? 1 : Math.min(1, remaining / length);
                entity.b(path.xs[index - 1] + (path.xs[index] - path.xs[index - 1]) * part,
                        path.ys[index - 1] + (path.ys[index] - path.ys[index - 1]) * part);
                return;
            }
            remaining -= length;
        }
    }

    private float length(int index) {
        return (float) Math.hypot(path.xs[index] - path.xs[index - 1], path.ys[index] - path.ys[index - 1]);
    }
}
