/* Stand-in for the game engine (an obfuscated build that cannot be had): Text. Not the real engine. */
package b.a.c.f;

/** Text whose size is its widest line by its line count, measured with the font. Any length is accepted. */
public class b_2 extends b.a.c.d.a_2 {
    private final b.a.f.a.a_2 font;
    private CharSequence text;

    public b_2(float x, float y, b.a.f.a.a_2 font, CharSequence text, b.a.f.e.e vertexBufferObjectManager) {
        this(x, y, font, text, null, vertexBufferObjectManager);
    }

    public b_2(float x, float y, b.a.f.a.a_2 font, CharSequence text, c_2 options, b.a.f.e.e vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.font = font;
        a(text);
    }

    /** setText(CharSequence) */
    public void a(CharSequence text) {
        // AndEngine throws beyond the initial length, but this stub accepts any.
        this.text = text;
        String[] lines = text.toString().split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, font.getTextWidth(line));
        }
        setSize(width, lines.length * font.getLineHeight());
    }

    @Override
    public String getFrameText() {
        return "\"" + text.toString().replace("\n", "\\n") + "\"";
    }
}
