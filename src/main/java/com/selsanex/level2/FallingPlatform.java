/*
 * MovingPlatform that gives way under the player: once onReach's checks pass, a 0.05 s timer runs
 * FallingPlatformTimeout, which clears the platform's update handlers and switches its Box2D body
 * to DynamicBody.
 */
package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.MovingPlatform;
import com.selsanex.actors.Player;

/**
 * Platform that starts to fall shortly after the player lands on it.
 */
class FallingPlatform extends MovingPlatform {

	final LevelScene level;

	FallingPlatform(LevelScene level, float x, float y, b.a.f.c.c.c_2 textureRegion, b.a.f.e.e vbom, int pathType,
			b.a.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, b.a.b.a.a_2 camera, int dir,
			Player player, float movementRange,int startIndex) {
		super(x, y, textureRegion, vbom, pathType, physicsWorld, bodyType, fixtureDef, camera,dir,
				player, movementRange,startIndex);
		this.level=level;
	}
	@Override
	public void onReach(){
        // Example: player L() 64, platform L() 32, platform I() 100, so 100 < player.I() - 32 + 16
        // + 5 needs player.I() above 111; the Box2D velocity y must also be zero or negative.
        if (level.player.a(this) && level.player.I() - level.player.L() / 2 + this.L() / 2 + 5 > this.I() && level.player.getBody().getLinearVelocity().y <= 0 && !level.player.dead) {
			a(new b.a.b.b.b.b_2(0.05f, new FallingPlatformTimeout(this)));
		}
	}
}
