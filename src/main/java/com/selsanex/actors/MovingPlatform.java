package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.selsanex.assets.GameAssets;

import java.util.Random;

public abstract class MovingPlatform extends b.a.c.e.a_2 {

	public Body body;
	// 0 for horizontal, 1 for vertical, 2 for static
	private int direction;
	private float maxPos, minPos, range;
	public boolean active;
	private b.a.b.a.a_2 playerRef;
	public float jumpSpeed;
	private int startIndex = -1 ;
	private BodyDef.BodyType bodyType;
	private boolean triggered;
	private int phase;
	private Player owner;
	public MovingPlatform(float x, float y, b.a.f.c.c.c_2 texture, b.a.f.e.e viewport, int path, b.a.d.a.a.e world,
			BodyDef.BodyType type, FixtureDef def, b.a.b.a.a_2 playerRef, int direction, Player owner, float movementRange, int startIndex) {
		super(x, y, texture, viewport);
		this.direction = direction;
		this.playerRef = playerRef;
		bodyType = type;
		this.startIndex  = startIndex;
		// Initial frame: alternateTiles gives 3, multiples of 10 give 4, otherwise startIndex / 20
		// (for example, 45 gives 2). Values of 0 or below keep the default.
		if (startIndex > 0) {
			if (GameAssets.getInstance().level.alternateTiles)
				k(3);
			else if (startIndex % 10 == 0)
				k(4);
			else
				k(startIndex / 20);
		}
		triggered = false;
		active = false;
		phase = 1;
		az();
		
		// minPos and maxPos hold the spawn x and y, which later serve as the lower movement
		// bounds.
		minPos = x;
		maxPos = y;
		body = b.a.d.a.a.d.a(world, this, type, def);
		e(true);
		world.a(new b.a.d.a.a.b_2(this, body));
		body.setUserData("ground");
		this.owner = owner;
		// Range in pixels. For example, a movementRange of 3 gives 96.
		range = 32*movementRange;
	}
	
	@Override
	protected void a(float elapsedTime) {
		super.a(elapsedTime);
		// Wakes only once, when its x is between 600 px left of and 704 px right of the player;
		// only then does the body get its real type.
		if(GameAssets.getInstance().level.platformsEnabled && !triggered && H()-playerRef.n() < 704
				 && H()-playerRef.n() > -600)
		{
			triggered = true;
			body.setType(bodyType);
			activate();
			
		}
		onReach();
	}
	
	public abstract void onReach();

	public void activate() {
		if (GameAssets.getInstance().level.alternateTiles) {
			k(3);
		}
		active = true;
		if (direction == 2)
			return;
		// Speed is drawn uniformly from [6, 8).
		jumpSpeed = new Random().nextFloat() * 2 + 6;
		if (direction == 1) {
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, jumpSpeed));
		} else if (direction == 0) {
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(jumpSpeed, 0));
		}
		this.a(new b.a.b.b.c_2() {
			boolean endReached = true;
			public void a_() {
				
			}
			
			public void a_(float delta) {
				if (direction == 1) {
					// Vertical mode: at the top, the platform stops once (guarded by endReached)
					// and zeroes a riding owner's vertical speed. After 0.02 s it drops at
					// -jumpSpeed, carrying the owner with it.
					if (I() >= maxPos + range&& phase == 1) {
						if(endReached)
						{
							body.setLinearVelocity(0, 0);
							if(owner.a(MovingPlatform.this))
							{
								owner.getBody().setLinearVelocity(owner.getBody().getLinearVelocity().x, 0);
							}
							
							endReached = false;
						}
						
						MovingPlatform.this.a(new b.a.b.b.b.b_2(0.02f, new b.a.b.b.b.a_2() {
							public void  a (b.a.b.b.b.b_2 task) {
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -jumpSpeed));
								if(owner.a(MovingPlatform.this))
								{
									owner.getBody().setLinearVelocity(owner.getBody().getLinearVelocity().x, -jumpSpeed);
								}
							}
						}));
						
						phase = -1;
					} else if (I() < maxPos && phase == -1) {
						endReached = true;
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, jumpSpeed));
						phase = 1;
					}
				} else {
					// Horizontal mode bounces between minPos and minPos + range.
					if (H() < minPos && phase == -1) {
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(jumpSpeed, 0));
						phase = 1;
					} else if (H() >= minPos + range && phase == 1) {
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-jumpSpeed, 0));
						phase = -1;
					}
				}
			}
		});
	}
}
