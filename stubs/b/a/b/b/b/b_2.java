/* Stand-in for the game engine (an obfuscated build that cannot be had): TimerHandler. Not the real engine. */
package b.a.b.b.b;

/** Calls back once after its delay, or every period when auto-reset; the callback may change the period. */
public class b_2 implements b.a.b.b.c_2 {
    private float timerSeconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, a_2 callback) {
        this(seconds, false, callback);
    }

    public b_2(float seconds, boolean autoReset, a_2 callback) {
        this.timerSeconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    /** setTimerSeconds(float): applies to the next period. */
    public void b(float seconds) {
        timerSeconds = seconds;
    }

    /** onUpdate(float) */
    public void a_(float secondsElapsed) {
        if (fired) {
            return;
        }
        elapsed += secondsElapsed;
        if (!autoReset) {
            if (elapsed >= timerSeconds) {
                fired = true;
                callback.a(this);
            }
            return;
        }
        while (elapsed >= timerSeconds) {
            elapsed -= timerSeconds;
            callback.a(this);
            if (timerSeconds <= 0) {
                break;
            }
        }
    }

    /** reset() */
    public void a_() {
        elapsed = 0;
        fired = false;
    }
}
