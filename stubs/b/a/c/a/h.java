/* Stand-in for the game engine (an obfuscated build that cannot be had): IEntityModifier. Not the real engine. */
package b.a.c.a;

/** A modifier the entity advances every frame; it is dropped from the entity once finished. */
public interface h extends b.a.h.g.g<b.a.c.b_2> {
    /** Advances by up to the given seconds and returns the seconds used. */
    float onUpdate(float secondsElapsed, b.a.c.b_2 item);

    boolean isFinished();

    /** Back to the start, so that sequences and loops can run it again. */
    void reset();

    /** IEntityModifierListener */
    interface a_2 {
        /** onModifierFinished */
        void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item);

        /** onModifierStarted */
        void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item);
    }
}
