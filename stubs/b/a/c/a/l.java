/* Stand-in for the game engine (an obfuscated build that cannot be had): MoveYModifier. Not the real engine. */
package b.a.c.a;

public class l extends EntityModifier {
    private final float from;
    private final float to;

    public l(float duration, float from, float to) {
        this(duration, from, to, null, null);
    }

    public l(float duration, float from, float to, h.a_2 listener) {
        this(duration, from, to, listener, null);
    }

    public l(float duration, float from, float to, b.a.h.g.a.IEaseFunction ease) {
        this(duration, from, to, null, ease);
    }

    public l(float duration, float from, float to, h.a_2 listener, b.a.h.g.a.IEaseFunction ease) {
        super(duration, listener, ease);
        this.from = from;
        this.to = to;
    }

    void apply(b.a.c.a_2 entity, float percent) {
        entity.d(from + (to - from) * percent);
    }
}
