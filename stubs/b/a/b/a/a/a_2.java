/* Stand-in for the game engine (an obfuscated build that cannot be had): HUD. Not the real engine. */
package b.a.b.a.a;

/** A scene drawn and touched above the camera's scene, in screen coordinates (0..1200 x 0..704). */
public class a_2 extends b.a.c.c.e {
}
