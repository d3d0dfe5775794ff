/* Stand-in for the game engine (an obfuscated build that cannot be had): Entity. Not the real engine. */
package b.a.c;

import java.util.ArrayList;

/**
 * A node of the scene tree. x,y is the centre and y points up; children are placed relative to this
 * entity's bottom-left corner. Each frame updateFrame runs the overridable a(float), which advances the
 * modifiers and update handlers and then updates the children.
 */
public class a_2 implements b_2 {
    private a_2 parent;
    private final ArrayList<a_2> children = new ArrayList<a_2>();
    private final ArrayList<b.a.b.b.c_2> updateHandlers = new ArrayList<b.a.b.b.c_2>();
    private final ArrayList<b.a.c.a.h> modifiers = new ArrayList<b.a.c.a.h>();
    private float x;
    private float y;
    private float width;
    private float height;
    private float rotation;
    private float scaleX = 1;
    private float scaleY = 1;
    private float scaleCenterY = 0.5f;
    private float red = 1;
    private float green = 1;
    private float blue = 1;
    private float alpha = 1;
    private boolean visible = true;
    private boolean ignoreUpdate;

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getX() */
    public float H() {
        return x;
    }

    /** getY() */
    public float I() {
        return y;
    }

    /** getWidth() */
    public float J() {
        return width;
    }

    /** getHeight() */
    public float L() {
        return height;
    }

    /** setX(float) */
    public void c(float x) {
        this.x = x;
    }

    /** setY(float) */
    public void d(float y) {
        this.y = y;
    }

    /** setPosition(float, float) */
    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** attachChild(IEntity) */
    public void c(b_2 child) {
        ((a_2) child).parent = this;
        // No check for a child that already has a parent, which the real Entity rejects with
        // IllegalStateException.
        children.add((a_2) child);
    }

    /** detachChild(IEntity) */
    public boolean d(b_2 child) {
        boolean removed = children.remove(child);
        if (removed) {
            ((a_2) child).parent = null;
        }
        return removed;
    }

    /** detachSelf() */
    public boolean R() {
        return parent != null && parent.d(this);
    }

    /** detachChildren() */
    public void S() {
        for (a_2 child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** getChildCount() */
    public int Q() {
        return children.size();
    }

    /** getChildByIndex(int) */
    public b_2 i(int index) {
        return children.get(index);
    }

    /** dispose(): the stand-in holds no buffers. */
    public void ae() {
    }

    /** registerUpdateHandler(IUpdateHandler) */
    public void a(b.a.b.b.c_2 handler) {
        updateHandlers.add(handler);
    }

    /** clearUpdateHandlers() */
    public void U() {
        updateHandlers.clear();
    }

    /** registerEntityModifier(IEntityModifier) */
    public void a(b.a.c.a.h modifier) {
        modifiers.add(modifier);
    }

    /** clearEntityModifiers() */
    public void W() {
        modifiers.clear();
    }

    /** setVisible(boolean) */
    public void d(boolean visible) {
        this.visible = visible;
    }

    /** isVisible() */
    public boolean D() {
        return visible;
    }

    /** setIgnoreUpdate(boolean): an ignored entity and its children are not updated. */
    public void f(boolean ignore) {
        ignoreUpdate = ignore;
    }

    /** setAlpha(float) */
    public void k(float alpha) {
        this.alpha = alpha;
    }

    /** setCullingEnabled(boolean): the text frame leaves out everything outside the camera anyway. */
    public void e(boolean enabled) {
    }

    /** setRotation(float) */
    public void e(float degrees) {
        rotation = degrees;
    }

    /** getRotation() */
    public float N() {
        return rotation;
    }

    /** Meaning unknown (set once when a trap launches); it changes nothing here. */
    public void f(float value) {
    }

    /** setColor(Color) */
    public void a(b.a.h.a.c.a_2 color) {
        setColor(color.red, color.green, color.blue);
        alpha = color.alpha;
    }

    public void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** getColor(): a copy. */
    public b.a.h.a.c.a_2 P() {
        return new b.a.h.a.c.a_2(red, green, blue, alpha);
    }

    /** setScale(float) */
    public void i(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    /** setScaleX(float) */
    public void g(float scaleX) {
        this.scaleX = scaleX;
    }

    /** setScaleY(float) */
    public void h(float scaleY) {
        this.scaleY = scaleY;
    }

    /** getScaleY() */
    public float O() {
        return scaleY;
    }

    /** setScaleCenterY(float), as a fraction of the height: 0 makes the entity grow from its base. */
    public void j(float centerY) {
        scaleCenterY = centerY;
    }

    /** isCulled(Camera): the bounds lie outside the camera view. */
    public boolean a(b.a.b.a.b_2 camera) {
        // Every entity is tested here; a plain real Entity is never culled.
        float[] bounds = getSceneBounds();
        float left = camera.n() - camera.j() / 2;
        float bottom = camera.o() - camera.k() / 2;
        return bounds[2] < left || bounds[0] > left + camera.j() || bounds[3] < bottom || bounds[1] > bottom + camera.k();
    }

    /** The centre in scene coordinates. */
    public float[] toSceneXY() {
        float[] point = {x, y};
        // Parents' rotation and scale are ignored, unlike the real Entity's full transform.
        for (a_2 node = parent; node != null; node = node.parent) {
            point[0] += node.x - node.width / 2;
            point[1] += node.y - node.height / 2;
        }
        return point;
    }

    /** {left, bottom, right, top} of the scaled size in scene coordinates. */
    public float[] getSceneBounds() {
        float[] centre = toSceneXY();
        // Rotation is left out, and width always scales about the centre.
        float bottom = centre[1] - height / 2 + height * scaleCenterY * (1 - scaleY);
        return new float[] {centre[0] - width * scaleX / 2, bottom, centre[0] + width * scaleX / 2, bottom + height * scaleY};
    }

    /** What Engine.drawFrame writes after the kind: null for a plain entity, which gets no line. */
    public String getFrameText() {
        return null;
    }

    /** Called every frame by the engine (or the parent): runs a(float) unless updates are ignored. */
    public void updateFrame(float secondsElapsed) {
        if (!ignoreUpdate) {
            a(secondsElapsed);
        }
    }

    /** onManagedUpdate(float) */
    protected void a(float secondsElapsed) {
        for (b.a.c.a.h modifier : new ArrayList<b.a.c.a.h>(modifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) {
                modifiers.remove(modifier);
            }
        }
        for (b.a.b.b.c_2 handler : new ArrayList<b.a.b.b.c_2>(updateHandlers)) {
            handler.a_(secondsElapsed);
        }
        for (a_2 child : new ArrayList<a_2>(children)) {
            child.updateFrame(secondsElapsed);
        }
    }

    /** onDraw(GLState, Camera): there is no renderer; Engine.drawFrame writes the frame as text. */
    public void a(b.a.f.d.d gl, b.a.b.a.b_2 camera) {
    }

    /** draw(GLState, Camera) */
    protected void a_(b.a.f.d.d gl, b.a.b.a.b_2 camera) {
    }

    /** preDraw(GLState, Camera) */
    protected void b(b.a.f.d.d gl, b.a.b.a.b_2 camera) {
    }
}
