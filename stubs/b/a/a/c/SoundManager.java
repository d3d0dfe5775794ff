/* Stand-in for the game engine (an obfuscated build that cannot be had): SoundManager. Not the real engine. */
package b.a.a.c;

/** Keeps the master volume; there is no sound device. */
public class SoundManager {
    private float masterVolume = 1;

    public SoundManager() {
    }

    /** setMasterVolume(float) */
    public void a(float volume) {
        // Only stored; the real one also applies it to its sounds.
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
