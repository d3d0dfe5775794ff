/* Stand-in for the game engine (an obfuscated build that cannot be had): MenuScene. Not the real engine. */
package b.a.c.c.b;

import java.util.ArrayList;

/** A scene of menu items; ACTION_UP on an item is reported to the listener with that item. */
public class a_2 extends b.a.c.c.e {
    /** IOnMenuItemClickListener */
    public interface a_3 {
        /** onMenuItemClicked(MenuScene, IMenuItem, float, float) */
        boolean a(a_2 menu, b.a.c.c.b.b.a_2 item, float localX, float localY);
    }

    private final ArrayList<b.a.c.c.b.b.a_2> items = new ArrayList<b.a.c.c.b.b.a_2>();
    private a_3 listener;

    /**
     * The camera is dropped here, unlike AndEngine's MenuScene, a CameraScene that keeps it.
     */
    public a_2(b.a.b.a.b_2 camera) {
    }

    /** addMenuItem(IMenuItem) */
    public void a(b.a.c.c.b.b.a_2 item) {
        items.add(item);
        c(shapeOf(item));
    }

    /** setOnMenuItemClickListener(IOnMenuItemClickListener) */
    public void a(a_3 listener) {
        this.listener = listener;
    }

    /** buildAnimations(): the game places the items itself afterwards, so nothing is laid out here. */
    public void d() {
    }

    /** onSceneTouchEvent(TouchEvent) */
    @Override
    public boolean a(b.a.e.b.a_2 event) {
        if (super.a(event)) {
            return true;
        }
        if (!event.g() || listener == null) {
            return false;
        }
        for (int index = items.size() - 1; index >= 0; index--) {
            b.a.c.d.a_2 shape = shapeOf(items.get(index));
            if (shape.containsPoint(event.b(), event.c())) {
                float[] bounds = shape.getSceneBounds();
                return listener.a(this, items.get(index), event.b() - bounds[0], event.c() - bounds[1]);
            }
        }
        return false;
    }

    private static b.a.c.d.a_2 shapeOf(b.a.c.c.b.b.a_2 item) {
        if (item instanceof b.a.c.c.b.b.a.b_2) {
            return shapeOf(((b.a.c.c.b.b.a.b_2) item).getDecoratedItem());
        }
        return (b.a.c.d.a_2) item;
    }
}
