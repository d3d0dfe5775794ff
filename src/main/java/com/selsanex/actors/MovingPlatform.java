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
	private float startY, startX, range;
	public boolean active;
	private b.a.b.a.a_2 camera;
	public float moveSpeed;
	private int levelIndex = -1 ;
	private BodyDef.BodyType bodyType;
	private boolean triggered;
	private int phase;
	private Player player;
	public MovingPlatform(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int path, b.a.d.a.a.e world,
			BodyDef.BodyType type, FixtureDef fixtureDef, b.a.b.a.a_2 camera, int direction, Player player, float movementRange, int levelIndex) {
		super(x, y, region, vbom);
		this.direction = direction;
		this.camera = camera;
		bodyType = type;
		this.levelIndex  = levelIndex;
		// Initial frame: hardMode gives 3, multiples of 10 give 4, otherwise levelIndex / 20
		// (for example, 45 gives 2). Values of 0 or below keep the default.
		if (levelIndex > 0) {
			if (GameAssets.getInstance().level.hardMode)
				k(3);
			else if (levelIndex % 10 == 0)
				k(4);
			else
				k(levelIndex / 20);
		}
		triggered = false;
		active = false;
		phase = 1;
		az();
		
		// startX and startY hold the spawn x and y, which later serve as the lower movement
		// bounds.
		startX = x;
		startY = y;
		body = b.a.d.a.a.d.a(world, this, type, fixtureDef);
		e(true);
		world.a(new b.a.d.a.a.b_2(this, body));
		body.setUserData("ground");
		this.player = player;
		// Range in pixels. For example, a movementRange of 3 gives 96.
		range = 32*movementRange;
	}
	
	@Override
	protected void a(float elapsedTime) {
		super.a(elapsedTime);
		// Wakes only once, when its x is between 600 px left of and 704 px right of the player;
		// only then does the body get its real type.
		if(GameAssets.getInstance().level.playStarted && !triggered && H()-camera.n() < 704
				 && H()-camera.n() > -600)
		{
			triggered = true;
			body.setType(bodyType);
			activate();
			
		}
		onReach();
	}
	
	public abstract void onReach();

	public void activate() {
		if (GameAssets.getInstance().level.hardMode) {
			k(3);
		}
		active = true;
		if (direction == 2)
			return;
		// Speed is drawn uniformly from [6, 8).
		moveSpeed = new Random().nextFloat() * 2 + 6;
		if (direction == 1) {
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, moveSpeed));
		} else if (direction == 0) {
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(moveSpeed, 0));
		}
		this.a(new b.a.b.b.c_2() {
			boolean endReached = true;
			public void a_() {
				
			}
			
			public void a_(float delta) {
				if (direction == 1) {
					// Vertical mode: at the top, the platform stops once (guarded by endReached)
					// and zeroes a riding player's vertical speed. After 0.02 s it drops at
					// -moveSpeed, carrying the player with it.
					if (I() >= startY + range&& phase == 1) {
						if(endReached)
						{
							body.setLinearVelocity(0, 0);
							if(player.a(MovingPlatform.this))
							{
								player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 0);
							}
							
							endReached = false;
						}
						
						MovingPlatform.this.a(new b.a.b.b.b.b_2(0.02f, new b.a.b.b.b.a_2() {
							public void  a (b.a.b.b.b.b_2 timer) {
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -moveSpeed));
								if(player.a(MovingPlatform.this))
								{
									player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, -moveSpeed);
								}
							}
						}));
						
						phase = -1;
					} else if (I() < startY && phase == -1) {
						endReached = true;
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, moveSpeed));
						phase = 1;
					}
				} else {
					// Horizontal mode bounces between startX and startX + range.
					if (H() < startX && phase == -1) {
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(moveSpeed, 0));
						phase = 1;
					} else if (H() >= startX + range && phase == 1) {
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-moveSpeed, 0));
						phase = -1;
					}
				}
			}
		});
	}
}
