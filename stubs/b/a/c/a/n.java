/* Stand-in for the game engine (an obfuscated build that cannot be had): RotationByModifier. Not the real engine. */
package b.a.c.a;

/** Turns by an angle from the rotation the entity has when it starts. */
public class n extends EntityModifier {
    private final float angle;
    private float start;

    public n(float duration, float angle) {
        super(duration, null, null);
        this.angle = angle;
    }

    void onStart(b.a.c.a_2 entity) {
        start = entity.N();
    }

    void apply(b.a.c.a_2 entity, float percent) {
        entity.e(start + angle * percent);
    }
}
