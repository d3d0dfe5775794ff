package com.selsanex.actors.items;

import b.a.c.a.h;
import b.a.c.a.l;
import b.a.h.g.g;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

/**
 * An item that rises 40 out of its block, then walks on a physics body, reversing at obstacles and
 * hopping.
 */
public abstract class MushroomPickup extends b.a.c.e.e {

	public MushroomPickup(float x, float y, b.a.f.c.c.b_2 region, b.a.f.e.e vbom,final b.a.d.a.a.e physicsWorld, final FixtureDef attackFixture) {

		super(x, y, region, vbom);
		i(0.8f);

		// The physics body is created only once the rise of 40 ends, so the enemy cannot collide
		// before it appears.
		a(new l(0.7f, I(), I()+40, new h.a_2() {

			@Override
			public void a(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
				h(3);
				// GameAssets.level must be set when the rise ends, as LevelScene's constructor
				// does.
				GameAssets.getInstance().level.onPickupSpawned();
				
				
				spawned=true;
				body=b.a.d.a.a.d.a(physicsWorld,
						MushroomPickup.this.H(), MushroomPickup.this.I(),
						18, BodyDef.BodyType.DynamicBody,
						attackFixture);
				body.setFixedRotation(true);
				physicsWorld.a(new b.a.d.a.a.b_2(MushroomPickup.this, body));
				body.setActive(true);
				// It starts moving right at maxSpeed, which is 5.
				body.setLinearVelocity(maxSpeed, 0);
			}

			@Override
			public void b(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
			}
		}));
		// startX is fixed at construction and is the origin of the 64-unit pattern that picks a
		// hop's direction.
		startX=H();
		lastY=I();
	}
	private float lastY=0;
	@Override
	protected void a(float delta) {

		super.a(delta);
		// Subclasses' update() waits for the body; the movement code below waits for it too.
		if(spawned)
		update();
		if(body!=null )
		{
			
			// A y gain of more than 3 between frames counts as a hop; turning is then locked for
			// one second.
			if(I()>lastY+3)
			{
				// y grew by more than 3 units since the last update
				if(canTurn)
				{
					// 32 units in every 64 from startX hop left, the rest right; e.g. an offset of
					// 90 gives 26 and goes left, 40 goes right. A negative offset gives a negative
					// remainder, so it always goes left.
					if((H()+J()/2-startX)%64<32)
					{
						body.setLinearVelocity(-maxSpeed, 9);
					}else
					{
						body.setLinearVelocity(maxSpeed, 9);
					}
				}
				canTurn=false;
				// A new one-second timer is added on every frame that counts as a hop, not only on
				// the first.
				this.a(new b.a.b.b.b.b_2(1, new b.a.b.b.b.a_2()
				{

					@Override
					public void a(b.a.b.b.b.b_2 timer) {
						canTurn=true;
					}
					
				}));
			}
			// keep the horizontal speed at least maxSpeed
			if(currentSpeed>0 && currentSpeed<maxSpeed)
			{currentSpeed=maxSpeed;
			body.setLinearVelocity(currentSpeed, body.getLinearVelocity().y);
			}
			else if(currentSpeed<0 && currentSpeed>-maxSpeed)
			{
				currentSpeed=-maxSpeed;
				body.setLinearVelocity(currentSpeed, body.getLinearVelocity().y);
			}
			// stopped by an obstacle: reverse direction
			if(body.getLinearVelocity().x==0 && currentSpeed!=0)
			{
				// When an obstacle stops horizontal motion, the velocity flips to maxSpeed the
				// other way, e.g. currentSpeed 5 becomes -5.
				body.setLinearVelocity(-maxSpeed*currentSpeed/Math.abs(currentSpeed), body.getLinearVelocity().y);
			}
			// A zero velocity is not stored, so the last direction is kept for the reversal.
			if(body .getLinearVelocity().x!=0)
				currentSpeed=body.getLinearVelocity().x;
		}
		// lastY is updated every frame, also before the body exists, so the first hop test
		// compares against the previous frame.
		lastY=I();

	}

	public void die() {

		d(false);
		// body is null until spawning, so this call requires the rise to have begun.
		body.setActive(false);
		W();
		U();
		f(true);
	}

	private Body body;
	private float currentSpeed;
	
	boolean canTurn=true;
	
	private float startX;
	private float maxSpeed=5;
	/** Update code here**/
	public abstract void update();

	private boolean spawned=false;

	/** The player form this mushroom was released for (ItemBlockUnder passes 0); kept, not read here. **/
	public int form;
	public void setForm(int form) {
		this.form = form;
	}
	
}
