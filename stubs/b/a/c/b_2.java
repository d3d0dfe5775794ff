/* Stand-in for the game engine (an obfuscated build that cannot be had): IEntity. Not the real engine. */
package b.a.c;

/** The members the game calls through IEntity references; every entity is an a_2 (Entity). */
public interface b_2 {
    /** detachSelf() */
    boolean R();

    /** dispose() */
    void ae();

    /** setVisible(boolean) */
    void d(boolean visible);

    /** setIgnoreUpdate(boolean) */
    void f(boolean ignore);
}
