/* Stand-in for the game engine (an obfuscated build that cannot be had): VertexBufferObjectManager. Not the real engine. */
package b.a.f.e;

/** Only passed around. */
public class e {
    public e() {
    }
}
