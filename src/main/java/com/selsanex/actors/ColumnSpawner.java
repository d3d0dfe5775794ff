package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.assets.GameAssets;

/**
 * Builds a column of pieces that recycle to the top once they fall below the bottom, so a fixed
 * set keeps the column filled.
 */
public class ColumnSpawner {
	private float spacing = 250;
	private int count = 5;
	
	private FallingObject lastPiece;
	
	private int levelIndex = -1;
	
	public FallingObject[] spawn(b.a.d.b.d object, float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom, int z, b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 camera, int id, Player player, float radius, int levelIndex) {
		FallingObject objects[] = new FallingObject[count];
		this.levelIndex =levelIndex;
		for(int i = 0; i < count; i++) {
			// Each piece is placed spacing pixels above the last, e.g. 50, 300, 550, 800, 1050,
			// and is forced kinematic whatever bodyType is passed.
			FallingObject newPiece = new FallingObject(object.a() + object.c()/2, i * spacing + 50, region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, fixtureDef, camera, 1, player, 1) {
				@Override
				public void onUpdate() {
				}
				
				@Override
				protected void a(float delta) {
					super.a(delta);
					
					// once a piece falls off the bottom, move it on top of the column
					if(I() < -50) {
						// The recycled piece is set spacing/32 metres above lastPiece, which is
						// 250/32 or about 7.8 metres, keeping the column gaps equal.
						body.setTransform(body.getPosition().x, lastPiece.body.getPosition().y +  spacing/32, 0);
						// lastPiece must advance, or the next recycled piece would sit on the same
						// spot as this one.
						lastPiece = this;
					}
				}
				
			};
			
			objects[i] = newPiece;
			
			// Hard mode takes precedence; otherwise every tenth level uses 4 and other levels use
			// levelIndex/20, e.g. level 45 gives 2.
			if(levelIndex > 0) {
				if(GameAssets.getInstance().level.hardMode)
					newPiece.k(3);
				else if(levelIndex%10 == 0)
					newPiece.k(4);
				else
					newPiece.k(levelIndex/20);
			}
		}
		
		// The highest piece starts as lastPiece, so the first recycled piece goes above it.
		lastPiece = objects[objects.length-1];
		return(objects);
	}
}
