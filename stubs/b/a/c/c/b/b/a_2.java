/* Stand-in for the game engine (an obfuscated build that cannot be had): IMenuItem. Not the real engine. */
package b.a.c.c.b.b;

public interface a_2 extends b.a.c.b_2 {
    /** getID() */
    int b();

    /** setPosition(float, float) */
    void b(float x, float y);
}
