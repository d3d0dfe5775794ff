/* Stand-in for the game engine (an obfuscated build that cannot be had): Scene. Not the real engine. */
package b.a.c.c;

import java.util.ArrayList;

/**
 * An entity tree with touch areas and an optional child scene shown above it. A child scene that is
 * modal for update stops this scene updating; one modal for touch keeps touches from reaching it.
 */
public class e extends b.a.c.a_2 {
    private final ArrayList<d> touchAreas = new ArrayList<d>();
    private boolean bindOnActionDown;
    private d boundArea;
    private e childScene;
    private boolean childModalUpdate;
    private boolean childModalTouch;

    public e() {
    }

    /** registerTouchArea(ITouchArea); areas must be shapes (b.a.c.d.a_2). */
    public void a(d touchArea) {
        touchAreas.add(touchArea);
    }

    /** setBackgroundEnabled(boolean): no background is drawn here. */
    public void a(boolean enabled) {
    }

    /** setTouchAreaBindingOnActionDownEnabled(boolean) */
    public void b(boolean enabled) {
        bindOnActionDown = enabled;
    }

    /** setChildScene(Scene): modal for draw, update and touch. */
    public void a(e child) {
        a(child, true, true, true);
    }

    /** setChildScene(Scene, modalDraw, modalUpdate, modalTouch); the text frame shows both scenes anyway. */
    public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        childScene = child;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }

    public e getChildScene() {
        return childScene;
    }

    /** back(): closes the child scene. */
    public void e() {
        // Only this scene's child is cleared; AndEngine's back() also clears this scene from its
        // parent.
        p();
    }

    /** clearChildScene() */
    public void p() {
        childScene = null;
    }

    /** clearTouchAreas() */
    public void q() {
        touchAreas.clear();
        boundArea = null;
    }

    /** A teardown step of unknown meaning; nothing is left to release here. */
    public void r() {
    }

    @Override
    public void updateFrame(float secondsElapsed) {
        e child = childScene;
        if (child == null || !childModalUpdate) {
            super.updateFrame(secondsElapsed);
        }
        if (child != null) {
            child.updateFrame(secondsElapsed);
        }
    }

    /**
     * onSceneTouchEvent(TouchEvent), scene coordinates: the child scene first, then the touch areas
     * under the point from the last registered, until one takes it. With binding on, the area that
     * took ACTION_DOWN gets the following events of the gesture.
     */
    public boolean a(b.a.e.b.a_2 event) {
        if (childScene != null) {
            if (childScene.a(event)) {
                return true;
            }
            if (childModalTouch) {
                return false;
            }
        }
        if (boundArea != null && !event.f()) {
            d area = boundArea;
            if (!event.h()) {
                boundArea = null;
            }
            return touch(area, event);
        }
        ArrayList<d> areas = new ArrayList<d>(touchAreas);
        for (int index = areas.size() - 1; index >= 0; index--) {
            d area = areas.get(index);
            if (((b.a.c.d.a_2) area).containsPoint(event.b(), event.c()) && touch(area, event)) {
                if (bindOnActionDown && event.f()) {
                    boundArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private static boolean touch(d area, b.a.e.b.a_2 event) {
        float[] bounds = ((b.a.c.d.a_2) area).getSceneBounds();
        return area.a(event, event.b() - bounds[0], event.c() - bounds[1]);
    }
}
