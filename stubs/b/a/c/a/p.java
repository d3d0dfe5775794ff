/* Stand-in for the game engine (an obfuscated build that cannot be had): SequenceEntityModifier. Not the real engine. */
package b.a.c.a;

/** Runs its modifiers one after another. */
public class p implements h {
    private final h[] modifiers;
    private int current;

    public p(h... modifiers) {
        this.modifiers = modifiers;
    }

    public float onUpdate(float secondsElapsed, b.a.c.b_2 item) {
        float used = 0;
        while (current < modifiers.length) {
            used += modifiers[current].onUpdate(secondsElapsed - used, item);
            if (!modifiers[current].isFinished()) {
                break;
            }
            current++;
            if (used >= secondsElapsed) {
                break;
            }
        }
        return used;
    }

    public boolean isFinished() {
        return current >= modifiers.length;
    }

    public void reset() {
        current = 0;
        for (h modifier : modifiers) {
            modifier.reset();
        }
    }
}
