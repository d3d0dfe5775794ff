/* Stand-in for the game engine (an obfuscated build that cannot be had): ScaleModifier. Not the real engine. */
package b.a.c.a;

public class o extends EntityModifier {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public o(float duration, float from, float to) {
        this(duration, from, to, (h.a_2) null);
    }

    public o(float duration, float from, float to, h.a_2 listener) {
        this(duration, from, to, from, to, listener, null);
    }

    public o(float duration, float from, float to, b.a.h.g.a.IEaseFunction ease) {
        this(duration, from, to, from, to, null, ease);
    }

    public o(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null, null);
    }

    private o(float duration, float fromX, float toX, float fromY, float toY, h.a_2 listener, b.a.h.g.a.IEaseFunction ease) {
        super(duration, listener, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    void apply(b.a.c.a_2 entity, float percent) {
        entity.g(fromX + (toX - fromX) * percent);
        entity.h(fromY + (toY - fromY) * percent);
    }
}
