package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Timer callback that lets a platform fall once its delay runs out.
 */
class FallingPlatformTimeout implements b.a.b.b.b.a_2 {

	final FallingPlatform platform;

	FallingPlatformTimeout(FallingPlatform platform) {
		this.platform = platform;
	}

	@Override
	public void a(b.a.b.b.b.b_2 timer) {
		// Clears the platform's update handlers, which stops its movement handler.
		platform.U();
		// Switching to a dynamic body hands the platform over to the physics world's gravity.
		platform.body.setType(BodyDef.BodyType.DynamicBody);
	}
}
