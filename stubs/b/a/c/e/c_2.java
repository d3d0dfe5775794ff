/* Stand-in for the game engine (an obfuscated build that cannot be had): ButtonSprite. Not the real engine. */
package b.a.c.e;

/** A tiled sprite that shows tile 1 while pressed and tile 0 otherwise, when it has two tiles or more. */
public class c_2 extends f {
    public c_2(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** onAreaTouched(TouchEvent, float, float) */
    @Override
    public boolean a(b.a.e.b.a_2 event, float localX, float localY) {
        // There is no click listener or disabled tile, unlike AndEngine's ButtonSprite.
        if (aI() > 1) {
            if (event.f()) {
                k(1);
            } else if (event.g() || event.i() || event.j()) {
                k(0);
            }
        }
        return true;
    }
}
