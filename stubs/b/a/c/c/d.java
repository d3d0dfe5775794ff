/* Stand-in for the game engine (an obfuscated build that cannot be had): ITouchArea. Not the real engine. */
package b.a.c.c;

public interface d {
    /** onAreaTouched(TouchEvent, float, float): local coordinates from the shape's bottom-left. */
    boolean a(b.a.e.b.a_2 event, float localX, float localY);
}
