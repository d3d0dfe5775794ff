/* Stand-in for the game engine (an obfuscated build that cannot be had): the shared part of the timed entity modifiers (INVENTED NAME: the game never names it). Not the real engine. */
package b.a.c.a;

/** Runs for a duration and applies the eased progress; tells the listener b on start and a on finish. */
public abstract class EntityModifier implements h {
    private final float duration;
    private final h.a_2 listener;
    private final b.a.h.g.a.IEaseFunction ease;
    private float elapsed;
    private boolean started;
    private boolean finished;

    EntityModifier(float duration, h.a_2 listener, b.a.h.g.a.IEaseFunction ease) {
        this.duration = duration;
        this.listener = listener;
        this.ease = ease;
    }

    public float onUpdate(float secondsElapsed, b.a.c.b_2 item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            onStart((b.a.c.a_2) item);
            if (listener != null) {
                listener.b(this, item);
            }
        }
        float used = secondsElapsed;
        if (secondsElapsed >= duration - elapsed) {
            used = duration - elapsed;
            elapsed = duration;
        } else {
            elapsed += secondsElapsed;
        }
        float percent = elapsed >= duration ? 1 : ease == null ? elapsed / duration : ease.getPercentage(elapsed, duration);
        apply((b.a.c.a_2) item, percent);
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) {
                listener.a(this, item);
            }
        }
        return used;
    }

    public boolean isFinished() {
        return finished;
    }

    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    /** Takes the entity's values a relative modifier starts from. */
    void onStart(b.a.c.a_2 entity) {
    }

    abstract void apply(b.a.c.a_2 entity, float percent);
}
