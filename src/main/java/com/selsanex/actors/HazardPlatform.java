/*
 * Static ground platform that reacts to delayed hits. While aH() is below 2, each hit calls k(aH()
 * + 1) and plays the sound. A later hit calls d(false), deactivates groundBody, clears it from the
 * level's block grid and updates the player and the level's ground contact count. Subclasses
 * supply onUpdate(), which runs every frame.
 */
package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

public abstract class HazardPlatform extends PhysicsActor{
	public Body groundBody;
	boolean inTrigger;
	
	public boolean armed = false;
	public boolean triggered = false;
	public float baseY, prevY = -999;
	
	int count = 0;
	
	public HazardPlatform(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef){
		super(x,y,region, vbom);
		
		e(true);
		createBody(physicsWorld, fixtureDef);
		
		// Starting vertical position of the body, in body units.
		this.baseY = groundBody.getPosition().y;
	}
	
	public void createBody(b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		groundBody = b.a.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
		groundBody.setUserData("ground");
	}
	
	public void scheduleTrigger(final LevelScene level) {
		// Schedules only when no hit is pending and D() holds. One listener callback sets
		// inTrigger and the other clears it after applyHit, so calls made while that flag is set
		// add nothing.
		if(!inTrigger && D()) {
			
			// apply the hit after a short delay
			a(new b.a.c.a.c_2(0.3f, new b.a.c.a.h.a_2() {

						@Override
						public void a(b.a.h.g.g<b.a.c.b_2> modifier,
								b.a.c.b_2 item) {
							applyHit(level);
							
							inTrigger = false;
						}

						@Override
						public void b(b.a.h.g.g<b.a.c.b_2> modifier,
								b.a.c.b_2 item) {
							inTrigger = true;
						}
				
			}));
		}
	}

	private void applyHit(LevelScene level) {
		// From aH() of 2 on, a hit takes the platform out of play instead of calling k() again.
		if(aH() < 2) {
			k(aH() + 1); 
			
			if(aH() == 0) {
				if(GameAssets.getInstance().iceBlockSound != null) GameAssets.getInstance().iceBlockSound.d();
			}
			else {
				if(GameAssets.getInstance().iceBlockSound != null) GameAssets.getInstance().iceBlockSound.d();
			}
		}
		else {
			if(GameAssets.getInstance().iceBlockSound != null) GameAssets.getInstance().iceBlockSound.d();
			
			d(false);
			groundBody.setActive(false);
			
			level.updateBlockGrid(this, false);
			
			level.player.leaveGround();

			// Decremented and clamped, so the count never goes below 0.
			level.groundContacts--;
			
			if(level.groundContacts < 0) 
				level.groundContacts = 0;
			
			level.player.refreshAnim();
		}
		
	}
	
	@Override
	protected void a(float delta) {
		super.a(delta);
		
		onUpdate();
	}
	
	public abstract void onUpdate();
}
