/* Stand-in for the game engine (an obfuscated build that cannot be had): AlphaModifier. Not the real engine. */
package b.a.c.a;

public class a_2 extends EntityModifier {
    private final float from;
    private final float to;

    public a_2(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public a_2(float duration, float from, float to, h.a_2 listener) {
        super(duration, listener, null);
        this.from = from;
        this.to = to;
    }

    void apply(b.a.c.a_2 entity, float percent) {
        entity.k(from + (to - from) * percent);
    }
}
