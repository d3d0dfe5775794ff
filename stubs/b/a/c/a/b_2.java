/* Stand-in for the game engine (an obfuscated build that cannot be had): ColorModifier. Not the real engine. */
package b.a.c.a;

/** Changes red, green and blue; alpha is left alone. */
public class b_2 extends EntityModifier {
    private final b.a.h.a.c.a_2 from;
    private final b.a.h.a.c.a_2 to;

    public b_2(float duration, b.a.h.a.c.a_2 from, b.a.h.a.c.a_2 to) {
        super(duration, null, null);
        this.from = from;
        this.to = to;
    }

    void apply(b.a.c.a_2 entity, float percent) {
        entity.setColor(from.red + (to.red - from.red) * percent, from.green + (to.green - from.green) * percent,
                from.blue + (to.blue - from.blue) * percent);
    }
}
