/* Stand-in for the game engine (an obfuscated build that cannot be had): PhysicsFactory. Not the real engine. */
package b.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/** Bodies from pixel values (32 px = 1 m); shapes give their scene centre and scaled size. */
public class d {
    private static final float PIXELS_PER_METER = 32;

    /** createFixtureDef(density, elasticity, friction) */
    public static FixtureDef a(float density, float elasticity, float friction) {
        return a(density, elasticity, friction, false, (short) 1, (short) -1, (short) 0);
    }

    /** createFixtureDef(density, elasticity, friction, sensor, categoryBits, maskBits, groupIndex) */
    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short categoryBits, short maskBits, short groupIndex) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        fixtureDef.isSensor = sensor;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;
        fixtureDef.filter.groupIndex = groupIndex;
        return fixtureDef;
    }

    /** createBoxBody(world, shape, type, fixtureDef) */
    public static Body a(e world, b.a.c.d.a_2 shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
        float[] centre = shape.toSceneXY();
        return a(world, centre[0], centre[1], shape.K(), shape.M(), type, fixtureDef);
    }

    /** createCircleBody(world, shape, type, fixtureDef) */
    public static Body b(e world, b.a.c.d.a_2 shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
        float[] centre = shape.toSceneXY();
        return a(world, centre[0], centre[1], shape.K() / 2, type, fixtureDef);
    }

    /** createBoxBody(world, centreX, centreY, width, height, type, fixtureDef) */
    public static Body a(e world, float centreX, float centreY, float width, float height, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(width / 2 / PIXELS_PER_METER, height / 2 / PIXELS_PER_METER);
        return createBody(world, centreX, centreY, type, fixtureDef, box);
    }

    /** createCircleBody(world, centreX, centreY, radius, type, fixtureDef) */
    public static Body a(e world, float centreX, float centreY, float radius, BodyDef.BodyType type, FixtureDef fixtureDef) {
        CircleShape circle = new CircleShape();
        circle.setRadius(radius / PIXELS_PER_METER);
        return createBody(world, centreX, centreY, type, fixtureDef, circle);
    }

    /** createLineBody(world, x1, y1, x2, y2, fixtureDef): a static edge. */
    public static Body a(e world, float x1, float y1, float x2, float y2, FixtureDef fixtureDef) {
        EdgeShape edge = new EdgeShape();
        edge.set(x1 / PIXELS_PER_METER, y1 / PIXELS_PER_METER, x2 / PIXELS_PER_METER, y2 / PIXELS_PER_METER);
        return createBody(world, 0, 0, BodyDef.BodyType.StaticBody, fixtureDef, edge);
    }

    /** createPolygonBody(world, shape, vertices, type, fixtureDef): vertices in metres around the centre. */
    public static Body a(e world, b.a.c.d.a_2 shape, Vector2[] vertices, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape polygon = new PolygonShape();
        polygon.set(vertices);
        float[] centre = shape.toSceneXY();
        return createBody(world, centre[0], centre[1], type, fixtureDef, polygon);
    }

    private static Body createBody(e world, float centreX, float centreY, BodyDef.BodyType type, FixtureDef fixtureDef, Shape shape) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(centreX / PIXELS_PER_METER, centreY / PIXELS_PER_METER);
        Body body = world.getWorld().createBody(bodyDef);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }
}
