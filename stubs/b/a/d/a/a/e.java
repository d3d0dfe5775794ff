/* Stand-in for the game engine (an obfuscated build that cannot be had): PhysicsWorld (hands on to libGDX Box2D). Not the real engine. */
package b.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.Iterator;

/** Owns a World, steps it in fixed 1/60 s steps and then moves the connected shapes. */
public class e implements b.a.b.b.c_2 {
    private static final float STEP = 1 / 60f;
    private final World world;
    private final ArrayList<b_2> connectors = new ArrayList<b_2>();
    private float unsteppedTime;

    public e(Vector2 gravity, boolean allowSleep) {
        world = new World(gravity, allowSleep);
    }

    public World getWorld() {
        return world;
    }

    public void setContactListener(ContactListener listener) {
        world.setContactListener(listener);
    }

    /** registerPhysicsConnector(PhysicsConnector) */
    public void a(b_2 connector) {
        connectors.add(connector);
    }

    /** unregisterPhysicsConnector(PhysicsConnector) */
    public void b(b_2 connector) {
        connectors.remove(connector);
    }

    /** destroyBody(Body) */
    public void a(Body body) {
        world.destroyBody(body);
    }

    /** createJoint(JointDef) */
    public Joint a(JointDef definition) {
        return world.createJoint(definition);
    }

    /** getBodies(): a copy, so bodies may be destroyed while iterating. */
    public Iterator<Body> e() {
        Array<Body> bodies = new Array<Body>();
        world.getBodies(bodies);
        ArrayList<Body> copy = new ArrayList<Body>(bodies.size);
        for (Body body : bodies) {
            copy.add(body);
        }
        return copy.iterator();
    }

    /** clearPhysicsConnectors() */
    public void c() {
        connectors.clear();
    }

    /** clearForces() */
    public void b() {
        world.clearForces();
    }

    /** dispose() */
    public void d() {
        world.dispose();
    }

    /** onUpdate(float) */
    public void a_(float secondsElapsed) {
        unsteppedTime += secondsElapsed;
        // AndEngine's plain PhysicsWorld steps once by the whole elapsed time; only
        // FixedStepPhysicsWorld steps like this.
        while (unsteppedTime >= STEP) {
            world.step(STEP, 8, 3);
            unsteppedTime -= STEP;
        }
        for (b_2 connector : connectors.toArray(new b_2[0])) {
            connector.a_(secondsElapsed);
        }
    }

    /** reset() */
    public void a_() {
        unsteppedTime = 0;
    }
}
