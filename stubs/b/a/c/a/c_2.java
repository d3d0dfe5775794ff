/* Stand-in for the game engine (an obfuscated build that cannot be had): DelayModifier. Not the real engine. */
package b.a.c.a;

public class c_2 extends EntityModifier {
    public c_2(float duration) {
        this(duration, null);
    }

    public c_2(float duration, h.a_2 listener) {
        super(duration, listener, null);
    }

    void apply(b.a.c.a_2 entity, float percent) {
    }
}
