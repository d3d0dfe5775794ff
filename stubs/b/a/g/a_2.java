/* Stand-in for the game engine (an obfuscated build that cannot be had): IGameInterface. Not the real engine. */
package b.a.g;

public interface a_2 {
    /** OnCreateSceneCallback */
    interface b_2 {
        /** onCreateSceneFinished(Scene) */
        void a(b.a.c.c.e scene);
    }
}
