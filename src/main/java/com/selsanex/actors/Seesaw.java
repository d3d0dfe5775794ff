/*
 * Builds a plank body hinged at its middle to a static pivot body by a revolute joint, with a hub
 * sprite over the pivot. The joint limits the plank's angle to between -30 and 30 degrees. Unlike
 * the other platforms it activates inside the constructor rather than waiting for the camera, and
 * each frame its update only calls the subclass's step().
 */
package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.selsanex.assets.GameAssets;

public abstract class Seesaw extends b.a.c.e.a_2{
	public Body plank;
	/**
	 * enabled starts true, and active becomes true once the constructor calls activate().
	 */
	public boolean enabled, active;
	
	float width = 200;
	float height = 130;
	int stage = 0;
	
	private Player player;
	private float startX, startY;
	private float pixelScale;
	private boolean ready;
	private BodyDef.BodyType bodyType;
	private b.a.b.a.a_2 camera;
	private int slot;
	
	public Seesaw(final float x, final float y, final b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int hit, final b.a.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, b.a.b.a.a_2 camera, int slot, Player player, final float pixelToMeterRatio, int levelIndex) {
		super(x, y, region, vbom);
		this.slot = slot;
		this.camera = camera;
		this.bodyType = bodyType;
		ready = false;
		active = false;
		enabled = true;
		g(1.4f);
		
		az();
		// The same tier rule as other platforms: hard mode first, then every tenth level, then
		// levelIndex/20.
		if(levelIndex > 0) {
			if(GameAssets.getInstance().level.hardMode)
				k(3);
			else if(levelIndex%10 == 0)
				k(4);
			else
				k(levelIndex/20);
		}
		
		startX = x;
		startY = y;
		plank = b.a.d.a.a.d.a(physicsWorld, this, bodyType, fixtureDef);
		
		physicsWorld.a(new b.a.d.a.a.b_2(this, plank, true, true));
		
		// pivot point in the middle of the plank
		b.a.c.b.b_2 pivot = new b.a.c.b.b_2(this.J()/2, this.L()/2, 5f, 5f, ax());
		
		pivot.d(false);
		c(pivot);
		
		b.a.c.e.e hub = new b.a.c.e.e(this.J()/2, this.L()/2, GameAssets.getInstance().platformCircle, vbom);
		c(hub);
		hub.g(0.61f);
		hub.h(0.9f);
		
		// The pivot body is static, so the joint holds the plank in place while letting it turn.
		final Body pivotBody = b.a.d.a.a.d.a(physicsWorld, pivot, BodyDef.BodyType.StaticBody, b.a.d.a.a.d.a(0f, 0f, 0f));
		e(true);
		plank.setUserData("ground");
		
		final RevoluteJointDef jointDef = new RevoluteJointDef();
        // Anchored at the pivot's world centre, so the plank turns about that point. The limits
        // are about -0.524 and 0.524 radians.
        jointDef.initialize(pivotBody, plank, pivotBody.getWorldCenter());
        jointDef.enableLimit = true;
        jointDef.lowerAngle = (float) Math.toRadians(-30);
        jointDef.upperAngle = (float) Math.toRadians(30);
        physicsWorld.a(jointDef);
        
        this.player = player;
        this.pixelScale = 32 * pixelToMeterRatio;
        
        c(H() - height/2);
        ready = true;
        	
        plank.setType(bodyType);
		// Runs at once, so active is true from construction; in hard mode it also calls k(3).
		activate();
	}
	
	@Override
	protected void a(float delta) {
		super.a(delta);
		step();
	}

	public abstract void step();

	public void activate() {
		if(GameAssets.getInstance().level.hardMode)
			k(3);
		active = true;
	}

}
