/* Stand-in for the game engine (an obfuscated build that cannot be had): MusicManager. Not the real engine. */
package b.a.a.b;

/** Keeps the master volume; there is no sound device. */
public class MusicManager {
    private float masterVolume = 1;

    public MusicManager() {
    }

    /** setMasterVolume(float) */
    public void a(float volume) {
        // Only stored; the real one also applies it to its music.
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
