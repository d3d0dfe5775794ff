/* Stand-in for the game engine (an obfuscated build that cannot be had): GLState. Not the real engine. */
package b.a.f.d;

/** There is no GL: the calls the game makes while drawing do nothing. */
public class d {
    public d() {
    }

    /** enableDither() */
    public void d() {
    }

    /** pushModelViewGLMatrix() */
    public void j() {
    }

    /** popModelViewGLMatrix() */
    public void k() {
    }

    /** translateModelViewGLMatrixf(float, float, float) */
    public void a(float x, float y, float z) {
    }
}
