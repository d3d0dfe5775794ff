/* Stand-in for the game engine (an obfuscated build that cannot be had): Font. Not the real engine. */
package b.a.f.a;

import android.graphics.Paint;

/** Measures text with an android Paint set to the font's typeface and size. */
public class a_2 {
    private final Paint paint;

    a_2(Paint paint) {
        this.paint = paint;
    }

    /** load(); glyphs need no texture here. */
    public void d() {
    }

    public float getTextWidth(CharSequence line) {
        return paint.measureText(line, 0, line.length());
    }

    public float getLineHeight() {
        return paint.getFontMetricsInt(null);
    }
}
