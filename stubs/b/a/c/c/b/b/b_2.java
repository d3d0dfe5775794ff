/* Stand-in for the game engine (an obfuscated build that cannot be had): SpriteMenuItem. Not the real engine. */
package b.a.c.c.b.b;

public class b_2 extends b.a.c.e.e implements a_2 {
    private final int id;

    public b_2(int id, b.a.f.c.c.b_2 region, b.a.f.e.e vertexBufferObjectManager) {
        super(0, 0, region, vertexBufferObjectManager);
        this.id = id;
    }

    /** getID() */
    public int b() {
        return id;
    }
}
