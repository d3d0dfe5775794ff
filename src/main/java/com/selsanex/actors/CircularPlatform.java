/*
 * Builds a ring of four platform pieces: this sprite plus three anonymous sprites placed at (0,
 * radius), (radius, 0) and (0, -radius) from the origin. Each piece has its own physics body and a
 * spoke object linking it to the centre, and a hub sprite sits at the centre. The constructor
 * creates everything and hands the extra sprites to the LevelScene. Each frame the update calls
 * the subclass's step(), then, once activate() has run, moves every piece around an eight-corner
 * path. The arrays pieces, bodies, spokes and stages are parallel, indexed by piece, and stages
 * holds each piece's place in that eight-stage cycle.
 */
package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

public abstract class CircularPlatform extends b.a.c.e.a_2{
	public Body base;
	public boolean looped;
	public boolean active;
	public boolean visited[] = new boolean[4];
	
	/**
	 * Physics bodies of the four pieces; index 0 is base.
	 */
	Body[] bodies = new Body[4];
	b.a.c.b.a_2[] spokes = new b.a.c.b.a_2[4];
	
	float radius = 200;
	int phase = 0;
	/**
	 * Per-piece stage in the eight-stage cycle, 0 to 7, first set by activate().
	 */
	int stages[] = new int[4];
	
	private b.a.c.e.f pieces[] = new b.a.c.e.f[4];
	private Body pieceBodies[] = new Body[4];
	
	/**
	 * Speed scale for every leg; each leg uses 1/3 and 2/3 of it on the two axes.
	 */
	private float speed = 7;
	
	private Player player;
	/**
	 * Ring centre, taken from the constructor's x and y; every corner of the path is measured from
	 * it.
	 */
	private float originX, originY;
	private float pixelScale;
	/**
	 * Set on the first trigger so activate() runs only once.
	 */
	private boolean triggered;
	private BodyDef.BodyType bodyType;
	private b.a.b.a.a_2 camera;
	private int tier;
	
	public CircularPlatform(final float x, final float y, final b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int hit, final b.a.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, b.a.b.a.a_2 camera, int tier, Player player, final float pixelToMeterRatio, final LevelScene level, int levelIndex) {
		super(x, y, region, vbom);
		this.tier = tier;
		this.camera = camera;
		this.bodyType = bodyType;
		triggered = false;
		active = false;
		looped = true;
		
		az();
		// Picks the value for k(): 3 in hard mode, else 4 when levelIndex is a multiple of 10,
		// else levelIndex/20 by integer division, so level 30 gives 4 and level 59 gives 2. A
		// levelIndex of 0 or less skips the call, and each extra piece repeats the same rule
		// below.
		if(levelIndex > 0) {
			if(GameAssets.getInstance().level.hardMode)
				k(3);
			else if(levelIndex%10 == 0)
				k(4);
			else
				k(levelIndex/20);
		}
		
		c(H() - this.radius);
		i(0.8f);
		
		originX = x;
		originY = y;
		
		// The base body starts static; its type is switched to bodyType further down, after all
		// pieces exist.
		base = b.a.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new b.a.d.a.a.b_2(this, base, true, false));
		
		// With radius 200 the three extra pieces sit at (0, 200), (200, 0) and (0, -200) from the
		// origin.
		float offsets[][] = new float[][] {
			{0, radius},
			{radius, 0},
			{0, -radius}
		};
		
		// Slot 0 holds this object and its base body, so the loops can treat all four pieces
		// alike.
		bodies[0] = base;
		pieces[0] = this;
	
		for(int i = 0; i < 3; i++) {
			final b.a.c.e.f piece = new b.a.c.e.f(originX + offsets[i][0], originY + offsets[i][1], region, vbom) {
				boolean flag = false;
				// H() at the previous frame; its difference to the current H() is how far the
				// piece moved in one frame.
				float lastX = H();
				
				@Override
				protected void a(float delta) {
					super.a(delta);
					// carry a player standing on this piece along with it
					if(player.a(this) && !player.isControllable() && player.I()-player.L()/2 + L()/2 + 5 > I() && !player.dead) {
						// Shifts the player's H() by this frame's movement and moves the player's
						// body to match, dividing by 32 for body units. This happens only when the
						// player is not controllable, not dead and passes the offset test with its
						// 5-unit margin.
						player.c(player.H() + (H() - lastX));
						player.getBody().setTransform(new com.badlogic.gdx.math.Vector2(player.H()/32, player.I()/32), 0);
					}
					// Updated every frame whether or not the player is carried, so the next
					// difference covers only one frame.
					lastX = H();
				}
			};
			piece.e(true);
			piece.i(0.8f);
			
			pieces[i+1] = piece;
			
			// Piece bodies stay static until activate() gives them bodyType, so they hold their
			// place before the platform is triggered.
			final Body pieceBody = b.a.d.a.a.d.a(physicsWorld, piece, BodyDef.BodyType.StaticBody, fixtureDef);
			physicsWorld.a(new b.a.d.a.a.b_2(piece, pieceBody, true, false));
			
			pieceBody.setUserData("ground");
			bodies[i+1] = pieceBody;
			
			if(levelIndex > 0) {
				if(GameAssets.getInstance().level.hardMode)
					piece.k(3);
				else if(levelIndex%10 == 0)
					piece.k(4);
				else
					piece.k(levelIndex/20);
			}
		}
			
		final b.a.c.e.e hub = new b.a.c.e.e(originX, originY, GameAssets.getInstance().platformCircle, vbom);
		hub.a(new b.a.c.a.i(new b.a.c.a.n(1/20f, 3)));
		
		e(true);

        base.setUserData("ground");
        this.player = player;
        this.pixelScale = 32 * pixelToMeterRatio;
        
        // Only the base takes bodyType here; the three piece bodies wait for activate().
        base.setType(bodyType);
        // Spokes get width 5 and start at each piece's position. pieces[0] is this object, so only
        // the three extra pieces are passed to level.c().
        for(int i = 0; i < 4; i++) {
        	// Each spoke links a piece to the centre and is updated every frame.
        	b.a.c.b.a_2 spoke = new b.a.c.b.a_2(pieces[i].H(), pieces[i].I(), originX, originY, 5f, vbom);
        	spoke.a(b.a.h.a.c.a_2.b_4);
        	
        	level.c(spoke);
        	
        	if(i!=0)
        		level.c(pieces[i]);
        	spokes[i] = spoke;
        }
        
        level.c(hub);
	}
	
	@Override
	protected void a(float delta) {
		super.a(delta);
		
		// Triggers once: on the first frame after play has started where H() minus camera.n() lies
		// strictly between -600 and 704, activate() is called. The triggered flag stops any later
		// call.
		if(!triggered && GameAssets.getInstance().level.playStarted && H() - camera.n() < 640 + 64 && H() - camera.n() > -600) {
			triggered = true;
			activate();
		}
		
		// step() runs every frame, before the movement and whether or not the pieces are moving.
		step();
		
		if(active) {
			// steer each piece towards the next eighth of the circle
			for(int i = 0; i < 4; i++) {
				// Refreshes each spoke's end points from this frame's piece position before the
				// stage checks move the piece.
				spokes[i].a(pieces[i].H(), pieces[i].I(), originX, originY);
				
				// Each branch fires when a piece in the matching stage passes a corner. The body
				// is snapped onto that corner (dividing by 32), given the next leg's velocity and
				// moved to the next stage, and the stage test keeps a corner from firing twice.
				// With radius 200 and speed 7, stage 1 snaps to (originX, originY + 200) and
				// leaves at (4.67, -2.33).
				if(pieces[i].I() > originY+radius && pieces[i].H() > originX && this.stages[i] == 1){
					bodies[i].setTransform((originX)/32, (originY + radius)/32, 0);
					bodies[i].setLinearVelocity(speed * (2f/3f), speed * -(1f/3f));
					
					// A player on this piece with autoTurn keeps its own x velocity but takes the
					// new leg's y velocity.
					if(player.a(pieces[i]) && player.autoTurn && !player.dead)
						player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, speed * -(1f/3f)));
					stages[i] = 2;
				}
				else if(pieces[i].I() < originY && pieces[i].H() > originX+ radius && this.stages[i] == 3){
					bodies[i].setTransform((originX+radius)/32, (originY)/32, 0);
					bodies[i].setLinearVelocity(speed * -(1f/3f), speed * -(2f/3f));
					
					if(player.a(pieces[i]) && player.autoTurn && !player.dead)
						player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, speed * -(2f/3f)));
					stages[i] = 4;
				}
				else if(pieces[i].I() < originY -  radius && pieces[i].H() < originX && this.stages[i] == 5) {
					bodies[i].setTransform((originX)/32, (originY - radius)/32, 0);
					bodies[i].setLinearVelocity(speed * -(2f/3f), speed * (1f/3f));
					stages[i] = 6;
				}
				else if(pieces[i].I() > originY && pieces[i].H() < originX - radius && this.stages[i] == 7) {
					bodies[i].setTransform((originX-radius)/32, (originY)/32, 0);
					bodies[i].setLinearVelocity(speed * (1f/3f), speed * (2f/3f));
				
					// Back to stage 0, closing the eight-stage cycle.
					stages[i] = 0;
				}
				else if(pieces[i].I() > originY + radius * (2f/3f) && pieces[i].H() > originX - radius * (2f/3f) && this.stages[i] == 0){
					bodies[i].setTransform((originX - radius * (2f/3f))/32, (originY + radius * (2f/3f))/32, 0);
					bodies[i].setLinearVelocity(speed * (2f/3f), speed * (1f/3f));
					
					if(player.a(pieces[i]) && player.autoTurn && !player.dead)
						player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, speed * (1f/3f)));
					stages[i] = 1;
				}
				else if(pieces[i].I() < originY + radius * (2f/3f) && pieces[i].H() > originX + radius * (2f/3f) && this.stages[i] == 2){
					bodies[i].setTransform((originX + radius * (2f/3f))/32, (originY + radius * (2f/3f))/32, 0);
					bodies[i].setLinearVelocity(speed * (1f/3f), speed * -(2f/3f));
					
					if(player.a(pieces[i]) && player.autoTurn && !player.dead)
						player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, speed * -(2f/3f)));
					stages[i] = 3;
				}
				else if(pieces[i].I() < originY - radius * (2f/3f) && pieces[i].H() < originX + radius * (2f/3f) && this.stages[i] == 4) {
					bodies[i].setTransform((originX + radius * (2f/3f))/32, (originY - radius * (2f/3f))/32, 0);
					bodies[i].setLinearVelocity(speed * -(2f/3f), speed * -(1f/3f));
					
					if(player.a(pieces[i]) && player.autoTurn && !player.dead)
						player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, speed * -(1f/3f)));
					stages[i] = 5;
				}
				else if(pieces[i].I() > originY - radius * (2f/3f) && pieces[i].H() < originX - radius * (2f/3f) && this.stages[i] == 6) {
					bodies[i].setTransform((originX - radius * (2f/3f))/32, (originY - radius * (2f/3f))/32, 0);
					bodies[i].setLinearVelocity(speed * -(1f/3f), speed * (2f/3f));
					stages[i] = 7;
				}
			}
		}
	}
	
	public abstract void step();
	
	/**
	 * Gives piece i the velocity of the leg leaving its starting point and stage 2 * i, so pieces
	 * 0 to 3 start in stages 0, 2, 4 and 6. With speed 7, piece 2 at (radius, 0) gets (-2.33,
	 * -4.67), heading for the corner at (originX + 2r/3, originY - 2r/3) checked in stage 4.
	 */
	public void activate() {
		float xs[] = new float[]{speed * (1f/3f), speed * (2f/3f), speed * -(1f/3f), speed * -(2f/3f)};
		float ys[] = new float[]{speed * (2f/3f), speed * -(1f/3f), speed * -(2f/3f), speed * (1f/3f)};
		for(int i = 0; i < 4; i++) {
			if(GameAssets.getInstance().level.hardMode)
				pieces[i].k(3);
			bodies[i].setType(bodyType);
			bodies[i].setLinearVelocity(xs[i], ys[i]);
			
			stages[i] = (i * 2) + 0;
		}
		
		// Set last, so the per-frame stage checks start only after every body has its type,
		// velocity and stage.
		active = true;
	}
	

}
