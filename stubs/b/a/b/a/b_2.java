/* Stand-in for the game engine (an obfuscated build that cannot be had): Camera. Not the real engine. */
package b.a.b.a;

/** A 1200x704 view; with a chase entity its centre follows that entity on every update. */
public class b_2 implements b.a.b.b.c_2 {
    private float centerX = 600;
    private float centerY = 352;
    private b.a.b.a.a.a_2 hud;
    private b.a.c.b_2 chaseEntity;

    public b_2() {
    }

    /** setHUD(HUD) */
    public void a(b.a.b.a.a.a_2 hud) {
        this.hud = hud;
    }

    /** getHUD() */
    public b.a.b.a.a.a_2 p() {
        return hud;
    }

    /** setChaseEntity(IEntity) */
    public void a(b.a.c.b_2 entity) {
        chaseEntity = entity;
    }

    /** setCenter(float, float) */
    public void a(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /** getCenterX() */
    public float n() {
        return centerX;
    }

    /** getCenterY() */
    public float o() {
        return centerY;
    }

    /** getWidth() */
    public float j() {
        // Fixed here; the real Camera takes its size from its constructor.
        return 1200;
    }

    /** getHeight() */
    public float k() {
        return 704;
    }

    /** onUpdate(float) */
    public void a_(float secondsElapsed) {
        if (chaseEntity != null) {
            float[] centre = ((b.a.c.a_2) chaseEntity).toSceneXY();
            a(centre[0], centre[1]);
        }
    }

    /** reset() */
    public void a_() {
    }
}
