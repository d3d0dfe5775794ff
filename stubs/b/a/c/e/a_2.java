/* Stand-in for the game engine (an obfuscated build that cannot be had): AnimatedSprite. Not the real engine. */
package b.a.c.e;

/**
 * Steps through tiles by frame durations in ms (frames with duration 0 are never shown), once or in a
 * loop, from a first tile onwards, telling the listener as it goes.
 */
public class a_2 extends f {
    /** IAnimationListener */
    public interface a_3 {
        /** onAnimationStarted(sprite, initialLoopCount) */
        void a(a_2 sprite, int initialLoopCount);

        /** onAnimationFrameChanged(sprite, oldFrame, newFrame) */
        void b(a_2 sprite, int oldFrame, int newFrame);

        /** onAnimationLoopFinished(sprite, remainingLoops, initialLoops) */
        void a(a_2 sprite, int remainingLoops, int initialLoops);

        /** onAnimationFinished(sprite) */
        void a(a_2 sprite);
    }

    private long[] durations;
    private int firstTile;
    private int frameCount;
    private boolean loop;
    private a_3 listener;
    private boolean running;
    private boolean startPending;
    private float elapsedMs;
    private int frame;

    public a_2(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** animate(long): every tile for the same time, looping. */
    public void a(long duration) {
        long[] durations = new long[aI()];
        java.util.Arrays.fill(durations, duration);
        a(durations);
    }

    /** animate(long[]): loops. */
    public void a(long[] durations) {
        a(durations, true);
    }

    /** animate(long[], boolean) */
    public void a(long[] durations, boolean loop) {
        animate(durations, 0, durations.length, loop, null);
    }

    /** animate(long[], IAnimationListener): loops. */
    public void a(long[] durations, a_3 listener) {
        animate(durations, 0, durations.length, true, listener);
    }

    /** animate(long[], boolean, IAnimationListener) */
    public void a(long[] durations, boolean loop, a_3 listener) {
        animate(durations, 0, durations.length, loop, listener);
    }

    /** animate(long[], firstTile, lastTile, boolean) */
    public void a(long[] durations, int first, int last, boolean loop) {
        animate(durations, first, last - first + 1, loop, null);
    }

    /**
     * The lengths of durations and frameCount are not compared here. Extra durations are ignored,
     * and too few make the sums in later updates index past the end of the array. AndEngine's
     * AnimatedSprite instead rejects the call when the lengths differ.
     */
    private void animate(long[] durations, int firstTile, int frameCount, boolean loop, a_3 listener) {
        this.durations = durations;
        this.firstTile = firstTile;
        this.frameCount = frameCount;
        this.loop = loop;
        this.listener = listener;
        running = true;
        startPending = true;
        elapsedMs = 0;
        frame = frameAt(0);
        k(firstTile + frame);
    }

    /** isAnimationRunning() */
    public boolean ay() {
        return running;
    }

    /** stopAnimation() */
    public void az() {
        running = false;
    }

    /** stopAnimation(int) */
    public void j(int tileIndex) {
        running = false;
        k(tileIndex);
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (!running) {
            return;
        }
        if (startPending) {
            startPending = false;
            if (listener != null) {
                listener.a(this, loop ? -1 : 0);
            }
        }
        elapsedMs += secondsElapsed * 1000;
        long total = 0;
        for (int index = 0; index < frameCount; index++) {
            total += durations[index];
        }
        while (running && elapsedMs >= total) {
            if (!loop || total == 0) {
                running = false;
                int last = frameCount - 1;
                while (last > 0 && durations[last] == 0) {
                    last--;
                }
                showFrame(last);
                if (listener != null) {
                    listener.a(this);
                }
                return;
            }
            elapsedMs -= total;
            showFrame(frameAt(elapsedMs));
            if (listener != null) {
                listener.a(this, -1, -1);
            }
        }
        if (running) {
            showFrame(frameAt(elapsedMs));
        }
    }

    private int frameAt(float ms) {
        for (int index = 0; index < frameCount; index++) {
            ms -= durations[index];
            if (ms < 0) {
                return index;
            }
        }
        return frameCount - 1;
    }

    private void showFrame(int newFrame) {
        if (newFrame != frame) {
            int oldFrame = frame;
            frame = newFrame;
            k(firstTile + newFrame);
            if (listener != null) {
                listener.b(this, oldFrame, newFrame);
            }
        }
    }
}
