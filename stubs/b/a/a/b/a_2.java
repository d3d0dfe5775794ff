/* Stand-in for the game engine (an obfuscated build that cannot be had): Music. Not the real engine. */
package b.a.a.b;

/** Keeps the play state only; nothing is played aloud, so it plays until paused. */
public class a_2 {
    private boolean looping;
    private boolean playing;
    private int position;

    /** setLooping(boolean) */
    public void a(boolean looping) {
        this.looping = looping;
    }

    /** seekTo(int milliseconds) */
    public void a(int milliseconds) {
        // Only stored; nothing plays from it, unlike a real seek.
        position = milliseconds;
    }

    /** play() */
    public void d() {
        playing = true;
    }

    /** pause() */
    public void e() {
        playing = false;
    }

    /** resume() */
    public void f() {
        playing = true;
    }

    /** isPlaying() */
    public boolean j() {
        return playing;
    }
}
