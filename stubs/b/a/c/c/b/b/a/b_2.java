/* Stand-in for the game engine (an obfuscated build that cannot be had): ScaleMenuItemDecorator. Not the real engine. */
package b.a.c.c.b.b.a;

/** Wraps a menu item and hands every call on to it; the menu reports clicks with the decorator. */
public class b_2 implements b.a.c.c.b.b.a_2 {
    private final b.a.c.c.b.b.a_2 item;

    /**
     * The scales are ignored; AndEngine rescales the item on selection.
     */
    public b_2(b.a.c.c.b.b.a_2 item, float selectedScale, float unselectedScale) {
        this.item = item;
    }

    public b.a.c.c.b.b.a_2 getDecoratedItem() {
        return item;
    }

    /** getID() */
    public int b() {
        return item.b();
    }

    /** setPosition(float, float) */
    public void b(float x, float y) {
        item.b(x, y);
    }

    /** detachSelf() */
    public boolean R() {
        return item.R();
    }

    /** dispose() */
    public void ae() {
        item.ae();
    }

    /** setVisible(boolean) */
    public void d(boolean visible) {
        item.d(visible);
    }

    /** setIgnoreUpdate(boolean) */
    public void f(boolean ignore) {
        item.f(ignore);
    }
}
