/* Stand-in for the game engine (an obfuscated build that cannot be had): ITimerCallback. Not the real engine. */
package b.a.b.b.b;

public interface a_2 {
    /** onTimePassed(TimerHandler) */
    void a(b_2 timerHandler);
}
