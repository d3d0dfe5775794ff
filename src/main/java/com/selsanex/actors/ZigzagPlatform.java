/*
 * Moves a platform up through height bands while bouncing sideways between two columns, startX and
 * startX + height, then back down the same way. It waits until play has started and the camera
 * comes in range; then activate() gives it velocity (6, 6). Each frame a stage machine compares
 * I() with startY: stages 0 to 3 flip the horizontal velocity at each band on the way up, and
 * stage 3 also flips the vertical one. Stages 4 to 7 do the same on the way down. After each flip
 * setSide() snaps the body to a column. The subclass's step() runs last.
 */
package com.selsanex.actors;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

public abstract class ZigzagPlatform extends b.a.c.e.a_2{
	public Body body;
	public boolean enabled, active;
	
	float width = 200;
	float height = 130;
	/**
	 * Stage 0 to 7 of the zigzag cycle; only the branch for the current stage can fire.
	 */
	int stage = 0;
	
	private Player player;
	private float startX, startY;
	private float pixelScale;
	private boolean ready;
	private BodyDef.BodyType bodyType;
	private b.a.b.a.a_2 camera;
	private int slot;
	
	private int levelIndex = -1;
	
	public ZigzagPlatform(final float x, final float y, final b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int hit, final b.a.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, b.a.b.a.a_2 camera, int slot, Player player, final float pixelToMeterRatio, int levelIndex) {
		super(x, y, region, vbom);
		this.slot = slot;
		this.camera = camera;
		this.bodyType = bodyType;
		this.levelIndex = levelIndex;
		ready = false;
		active = false;
		enabled = true;
		
		az();
		k(0);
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
		body = b.a.d.a.a.d.a(physicsWorld, this, bodyType, fixtureDef);
		e(true);
		physicsWorld.a(new b.a.d.a.a.b_2(this, body));
        
        body.setUserData("ground");
        this.player = player;
        this.pixelScale = 32 * pixelToMeterRatio;
        
        c(H() - height/2);
        // startX is reset to H() after the c() call, so the columns are based on that value, while
        // startY keeps the constructor's y.
        startX = H();
        // Moves the body to match, dividing by 32 for body units.
        body.setTransform(H()/32, I()/32, 0);
	}
	
	@Override
	protected void a(float delta) {
		super.a(delta);
	
		// Triggers once: on the first frame after play has started where H() minus camera.n() lies
		// strictly between -600 and 704, the body type is set and activate() is called.
		if(GameAssets.getInstance().level.playStarted && !ready && H() - camera.n() < 640 + 64 && H() - camera.n() > -600) {
			ready = true;
			body.setType(bodyType);
			activate();
		}
		
		// reverse horizontal direction on each band of height, and vertical direction at both ends
		if(active) {
			// On the way up, with height 130, stage 0 flips once I() is between startY + 130 and
			// startY + 260; stages 1 and 2 flip at 260 and 390.
			if(I() > startY + height && I() < startY + height*2 && stage == 0) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 1;
				Log.e("aa", ""+H());
				setSide(false);
			}
			else if(I() > startY + height*2 && I() < startY + height*3 && stage == 1) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 2;
				Log.e("aa", ""+H());
				setSide(true);
			}
			else if(I() > startY + height*3 && I() < startY + height*4 && stage == 2) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 3;
				setSide(false);
			}
			else if(I() > startY + height*4 && I() < startY + height*5 && stage == 3) {
				// Above startY + 520 both components flip, so the platform heads back down, and
				// enabled stays false until the bottom.
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				enabled = false;
				stage = 4;
				setSide(true);
			}
			else if(I() < startY + height*3 && I() > startY + height*2 && stage == 4) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 5;
				setSide(false);
			}
			else if(I() < startY + height*2 && I() > startY + height*1 && stage == 5) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 6;
				setSide(true);
			}
			else if(I() < startY + height*1 && I() > startY + height*0 && stage == 6) {
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 7;
				setSide(false);
			}
			else if(I() < startY && I() > startY + -1*height && stage == 7) {
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				enabled = true;
				Log.e("aa", "last");
				stage = 0;
				setSide(true);
			}
				
		}
		
		step();
	}
	
	/**
	 * true snaps to startX and false to startX + height, keeping the current I(), so the columns
	 * are height apart (130 by default).
	 */
	private void setSide(boolean side) {
		if(side) {
			body.setTransform(startX/32, I()/32, 0);
		}
		else
			body.setTransform((startX + height)/32, I()/32, 0);
	}

	public abstract void step();

	public void activate() {
		if(GameAssets.getInstance().level.hardMode)
			k(3);
		active = true;
		// Positive on both axes, matching the upward band checks of stage 0.
		body.setLinearVelocity(6, 6);
	}
}
