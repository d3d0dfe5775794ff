/*
 * Base enemy that bounces the player when stomped. onStomp records the body's first y and lowers
 * the body in 0.125 steps. It then starts a listener-driven sequence with delays 0, 50 and 200.
 * The first callback plays a sound. The final callback may launch the player, schedules the height
 * restore and clears busy.
 */
package com.selsanex.entity;

import b.a.c.a.h;
import b.a.c.a.i;
import b.a.h.g.g;

import com.badlogic.gdx.physics.box2d.Body;
import com.selsanex.actors.Player;
import com.selsanex.assets.GameAssets;

public abstract class StompEnemy extends b.a.c.e.a_2

{

	/**
	 * Cleared to false by onStomp's final callback; nothing in this class sets it true.
	 */
	public boolean busy=false;

	/**
	 * Must be assigned before onStomp, which reads its position at once.
	 */
	public Body body;

	public StompEnemy(float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom )

	{

		super(x, y, region, vbom);

		d(I()+L()/2);

	}

	public abstract void act();

	@Override

	protected void a(float delta) {

		super.a(delta);

		// specific update logic

		act();

	}

	/**
	 * -99 marks "not yet recorded". Only the first stomp fills it, so a stomp that begins mid-sink
	 * still restores the original height. A real y of exactly -99 would be re-read on each stomp.
	 */
	private float baseY=-99;

	public void onStomp(final Player player)

	{

		if(baseY==-99)

			baseY=body.getPosition().y;

		// sink the body in five small steps

		a(new i(new b.a.c.a.c_2(0.05f, new h.a_2() {

			@Override

			public void a(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

			}

			@Override

			public void b(g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

				// Each firing moves the body down 0.125, so five firings lower it by 0.625.
				body.setTransform(body.getPosition().x, body.getPosition().y-0.125f, 0);

			}

		}), 5));

		a(new long[]{0,50,200}, false, new b.a.c.e.a_2.a_3() {

			@Override

			public void a(b.a.c.e.a_2 sprite, int initialLoopCount) {

				if(GameAssets.getInstance().trampolineSound !=null)

					GameAssets.getInstance().trampolineSound.d();

			}

			@Override

			public void a(b.a.c.e.a_2 sprite, int remainingLoopCount, int initialLoopCount) {

			}

			@Override

			public void b(b.a.c.e.a_2 sprite, int oldFrame, int newFrame) {

			}

			@Override

			public void a(b.a.c.e.a_2 sprite) {

				k(0);

				// The bounce is given only when the player touches this enemy and the two
				// horizontal positions are less than 50 apart.
				if(player.a(StompEnemy.this) && Math.abs(player.H()-H())<50)

				{

					if(GameAssets.getInstance().trampolineJumpSound !=null)

						GameAssets.getInstance().trampolineJumpSound.d();

					// Replaces the player's whole velocity, setting x to 0 and y to 60.
					player.getBody().setLinearVelocity(0, 60);

				}

				// restore the original height shortly afterwards

				StompEnemy.this.a(new b.a.b.b.b.b_2(0.5f, new b.a.b.b.b.a_2() {

					@Override

					public void a(b.a.b.b.b.b_2 timer) {

						// Only y returns to baseY. x stays where the body is, and the angle is
						// forced to 0.
						body.setTransform(body.getPosition().x, baseY, 0);

					}

				}));

				// This runs in the same callback that schedules the restore, so busy clears 0.5
				// seconds before the height comes back.
				busy=false;

			}

		});

	}

}
