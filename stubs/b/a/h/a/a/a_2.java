/* Stand-in for the game engine (an obfuscated build that cannot be had): HorizontalAlign. Not the real engine. */
package b.a.h.a.a;

public enum a_2 {
    LEFT, CENTER
}
