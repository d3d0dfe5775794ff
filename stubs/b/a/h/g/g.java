/* Stand-in for the game engine (an obfuscated build that cannot be had): IModifier. Not the real engine. */
package b.a.h.g;

public interface g<T> {
}
