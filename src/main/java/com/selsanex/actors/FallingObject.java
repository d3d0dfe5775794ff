package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

/**
 * A physics-backed piece that stays put until it comes within range of the camera, then
 * falls at a constant speed.
 */
public abstract class FallingObject extends b.a.c.e.a_2{
	public Body body;
	public boolean launched;
	
	private Player player;
	private float startX, startY;
	private float pixelScale;
	private boolean activated;
	private BodyDef.BodyType bodyType;
	private b.a.b.a.a_2 camera;
	private int group;
	
	public FallingObject(final float x, final float y, final b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int hit, final b.a.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, b.a.b.a.a_2 camera, int group, Player player, final float pixelToMeterRatio) {
		super(x, y, region, vbom);
		this.group = group;
		this.camera = camera;
		this.bodyType = bodyType;
		activated = false;
		launched = false;
		
		az();
		k(0);
		startX = x;
		startY = y;
		body = b.a.d.a.a.d.a(physicsWorld, this, bodyType, fixtureDef);
		e(true);
		// Registers the sprite and body pair with the world so the sprite follows the body.
		physicsWorld.a(new b.a.d.a.a.b_2(this, body));
        
        body.setUserData("ground");
        this.player = player;
        this.pixelScale = 32 * pixelToMeterRatio;
	}
	
	
	
	@Override
	protected void a(float delta) {
		super.a(delta);
		// Activation runs once, only while the horizontal distance to the camera is between -600
		// and 704, which is 640+64.
		if(GameAssets.getInstance().level.playStarted && !activated && H() - camera.n() < 640 + 64 && H() - camera.n() > -600) {
			activated = true;
			// The body switches to the requested type only on activation, so it stays put
			// beforehand.
			body.setType(bodyType);
			launch();
		}
			
		onUpdate();
	}
	
	public abstract void onUpdate();

	public void launch() {
		if(GameAssets.getInstance().level.hardMode)
			k(3);
		
		launched = true;
		// start falling downwards
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -6));

	}
}
