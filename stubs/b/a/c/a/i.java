/* Stand-in for the game engine (an obfuscated build that cannot be had): LoopEntityModifier. Not the real engine. */
package b.a.c.a;

/** Runs its modifier again and again: a given number of times, or for ever. */
public class i implements h {
    private final h modifier;
    private final int loopCount;
    private final h.a_2 listener;
    private int loopsDone;
    private boolean started;
    private boolean finished;

    /** Loops for ever. */
    public i(h modifier) {
        this(modifier, -1, null);
    }

    public i(h modifier, int loopCount) {
        this(modifier, loopCount, null);
    }

    /** The listener hears b when the first loop starts and a when the last loop ends. */
    public i(h modifier, int loopCount, h.a_2 listener) {
        this.modifier = modifier;
        this.loopCount = loopCount;
        this.listener = listener;
    }

    public float onUpdate(float secondsElapsed, b.a.c.b_2 item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            if (listener != null) {
                listener.b(this, item);
            }
        }
        float used = 0;
        while (true) {
            float step = modifier.onUpdate(secondsElapsed - used, item);
            used += step;
            if (!modifier.isFinished()) {
                break;
            }
            loopsDone++;
            if (loopCount >= 0 && loopsDone >= loopCount) {
                finished = true;
                if (listener != null) {
                    listener.a(this, item);
                }
                break;
            }
            modifier.reset();
            if (step == 0 || used >= secondsElapsed) {
                break;
            }
        }
        return used;
    }

    public boolean isFinished() {
        return finished;
    }

    public void reset() {
        loopsDone = 0;
        started = false;
        finished = false;
        modifier.reset();
    }
}
