/* Stand-in for the game engine (an obfuscated build that cannot be had): IUpdateHandler. Not the real engine. */
package b.a.b.b;

public interface c_2 {
    /** onUpdate(float) */
    void a_(float secondsElapsed);

    /** reset() */
    void a_();
}
