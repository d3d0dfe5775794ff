/* Stand-in for the game engine (an obfuscated build that cannot be had): Rectangle. Not the real engine. */
package b.a.c.b;

public class b_2 extends b.a.c.d.a_2 {
    public b_2(float x, float y, float width, float height, b.a.f.e.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }

    @Override
    public String getFrameText() {
        return "";
    }
}
