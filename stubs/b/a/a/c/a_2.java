/* Stand-in for the game engine (an obfuscated build that cannot be had): Sound. Not the real engine. */
package b.a.a.c;

/** Keeps the play state only; nothing is played aloud. */
public class a_2 {
    private boolean looping;
    private boolean playing;
    private boolean paused;

    /** play() */
    public void d() {
        // Never ends by itself here, unlike a non-looping SoundPool stream.
        playing = true;
        paused = false;
    }

    /** pause(): the game resumes it with f() after an overlay closes. */
    public void e() {
        paused = playing;
        playing = false;
    }

    /** resume() */
    public void f() {
        if (paused) {
            playing = true;
            paused = false;
        }
    }

    /** setLooping(boolean) */
    public void a(boolean looping) {
        this.looping = looping;
    }

    /** stop() */
    public void g() {
        playing = false;
        paused = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
