/* Stand-in for the game engine (an obfuscated build that cannot be had): IEaseFunction (INVENTED NAME: the game never names the type). Not the real engine. */
package b.a.h.g.a;

public interface IEaseFunction {
    /** The eased progress, from 0 at the start to 1 at the end. */
    float getPercentage(float elapsed, float duration);
}
