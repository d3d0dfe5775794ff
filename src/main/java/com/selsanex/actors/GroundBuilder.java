/*
 * Creates static ground bodies from map tiles and map rows, flipping each vertical value as 704
 * (640+64) minus the map value, and tags every body with user data "ground".
 */
package com.selsanex.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class GroundBuilder {
	public static void createGround(b.a.d.b.d tile, b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef, FixtureDef slopeFixtureDef) {
		Body body = null;

		b.a.d.b.i<b.a.d.b.g> properties = tile.e();

		// A tile with no properties gets a box body whose vertical centre is 704 minus b() minus
		// half of d().
		if(properties.size() == 0) {
			body = b.a.d.a.a.d.a(physicsWorld, tile.a() + tile.c()/2, (640+64) - tile.b()-tile.d()/2, tile.c(), tile.d(), BodyDef.BodyType.StaticBody, fixtureDef);
			body.setUserData("ground");
		}
		else {
			// the first tile property selects the slope direction
			if(properties.get(0).a().equals("-1")) {
					body = b.a.d.a.a.d.a(physicsWorld, tile.a(), (640+64) - tile.b()-1, tile.a()+tile.c(), (640+64) - tile.b() - tile.d(), slopeFixtureDef);
					body.setUserData("ground");
			}
			else if(properties.get(0).a().equals("1")) {
				body = b.a.d.a.a.d.a(physicsWorld, tile.a(), (640+64) - tile.b()-tile.d(), tile.a()+tile.c(), ((640+64) - tile.b()-1), slopeFixtureDef);
				body.setUserData("ground");
			}
		}
	}
	
	public static Body createTile(int ty, int tx, int tx2, b.a.d.a.a.e physicsWorld, FixtureDef fixtureDef, FixtureDef slopeFixtureDef) {
		Body tile = null;
		// A flat segment 32 units per column, raised by 2; ty = 3, tx = 2, tx2 = 5 gives (64, 610)
		// to (160, 610).
		tile = b.a.d.a.a.d.a(physicsWorld, tx * 32, (640+64) - ty * 32 + 2, tx2 * 32, (640+64) - ty * 32 + 2, fixtureDef);
		tile.setUserData("ground");
		return(tile);
		
		
	}
}
