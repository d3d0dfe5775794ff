/* Stand-in for the game engine (an obfuscated build that cannot be had): PhysicsConnector. Not the real engine. */
package b.a.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;

/** After each physics step, puts the shape's centre on the body (32 px = 1 m) and, if asked, turns it. */
public class b_2 implements b.a.b.b.c_2 {
    private final b.a.c.d.a_2 shape;
    private final Body body;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public b_2(b.a.c.d.a_2 shape, Body body) {
        this(shape, body, true, true);
    }

    public b_2(b.a.c.d.a_2 shape, Body body, boolean updatePosition, boolean updateRotation) {
        this.shape = shape;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    /** onUpdate(float) */
    public void a_(float secondsElapsed) {
        if (updatePosition) {
            shape.b(body.getPosition().x * 32, body.getPosition().y * 32);
        }
        if (updateRotation) {
            // Entity rotation turns clockwise, Box2D angles counter-clockwise.
            shape.e((float) -Math.toDegrees(body.getAngle()));
        }
    }

    /** reset() */
    public void a_() {
    }
}
