/*
 * Drives a boss enemy whose behaviour is picked by the integer attackType. The constructor builds
 * a Box2D polygon body sized from J() and L() and leaves it inactive. behave() activates the body,
 * switches to the boss music and calls scheduleAttack(), which later sets health, frame durations,
 * velocity and timed callbacks for the chosen type. attack() applies damage and optional
 * invulnerability, and defeat() halts the body, plays a last frame sequence and then calls the
 * subclass hook onDeathComplete; types 7 and 8 also call onAttackFinished on a timer.
 */
package com.selsanex.actor.enemy;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actors.Player;
import com.selsanex.assets.GameAssets;
import com.selsanex.level.SaveRecord;
import com.selsanex.level2.LevelScene;

import java.util.Random;

/**
 * Subclasses supply onAttackFinished and onDeathComplete; everything else is selected by
 * attackType in the constructor, createHitbox, scheduleAttack and defeat.
 */
public abstract class Enemy2 extends Enemy {

	/**
	 * Checked as 1 to 8 in scheduleAttack; any other value gets the default hitbox shape and,
	 * through the default case, no attack setup.
	 */
	private int attackType;
	/**
	 * Reassigned on each scheduleAttack case; the per-call handlers of types 3 and 4 pass it to
	 * a(...) again when their landing branch runs.
	 */
	long[] frameDurations;
	private boolean chargeEnabled;
	/**
	 * Assigned only in defeat(), from a table chosen by attackType.
	 */
	private long[] pendingDurations;
	Random random = new Random();
	private Player player;
	/**
	 * Either 1 or -1; multiplies the x velocity of the type 3 and 4 dash, so -1 sends the body
	 * toward smaller x.
	 */
	int facing = 1;
	/**
	 * True from the start of a dash until the 0.5f callback applies the launch velocity; while
	 * true, the landing branch of the per-call handler is skipped.
	 */
	boolean dashing = false;
	private LevelScene level;
	

	public Enemy2(float x, float y,
			b.a.f.c.c.c_2 tiledTextureRegion,
			b.a.f.e.e vertexBufferObjectManager,
			int health, b.a.d.a.a.e physicsWorld, BodyDef.BodyType type,
			FixtureDef FIXTURE_DEF, b.a.b.a.a_2 camera, int attackType, Player player,
			LevelScene level, boolean chargeEnabled) {
		// The health passed here is later overwritten by the value scheduleAttack assigns for the
		// attack type.
		super(x, y, tiledTextureRegion, vertexBufferObjectManager, health,
				physicsWorld, type, FIXTURE_DEF, camera);
		this.level = level;
		this.player = player;
		this.attackType = attackType;

		this.chargeEnabled = chargeEnabled;
		
		j(0f);
		// Types 2 and 4 pass 1.2f to i(...), types 7 and 8 pass 0.8f, and the rest make no i(...)
		// call.
		if (attackType == 2 || attackType == 4)
			i(1.2f);
		else if (attackType == 7 || attackType == 8)
			i(0.8f);

		createHitbox(physicsWorld, FIXTURE_DEF);
		
		this.body.setUserData(new SaveRecord("enemy", this));
		// An inactive Box2D body takes no part in the simulation, so the boss neither collides nor
		// moves until behave() activates it.
		this.body.setActive(false);

		// Fixed rotation keeps the box upright when contacts or launches push it.
		body.setFixedRotation(true);
	}
	
	@Override
	public void createBody(b.a.d.a.a.e physicsWorld, FixtureDef FIXTURE_DEF) {
		// the body is built in createHitbox instead
	}

	/**
	 * Builds a four-vertex box centred on the body origin and registers it with the physics world.
	 * Example with J() = 64 and L() = 64: SIZE_X = SIZE_Y = 32, sx = sy = 0.6, dx = -0.6, dy =
	 * -0.88.
	 */
	private void createHitbox(b.a.d.a.a.e physicsWorld, FixtureDef FIXTURE_DEF) {

		final float SIZE_X = J() * 0.5f;
		final float SIZE_Y = L() * 0.5f;
		final float sy = (SIZE_Y / 32.0f * 3.0f / 5.0f);
		final float dy = -(SIZE_Y / 32.0f * 4.4f / 5.0f);
		final float dx = -(SIZE_X / 32.0f * 3.0f / 5.0f);
		float sx = SIZE_X / 32.0f * 3.0f / 5.0f;

		Log.e("aa", "" + attackType);
		com.badlogic.gdx.math.Vector2[] vertices;
		// Types 1 and 2 widen the box by 6/5: with the example numbers x spans -0.72 to 0.72 and y
		// spans -0.88 to 0.42 (sy * 0.7).
		if (attackType == 1 || attackType == 2) {
			vertices = new com.badlogic.gdx.math.Vector2[] { new com.badlogic.gdx.math.Vector2((6) * sx / 5, (dy)),
					new com.badlogic.gdx.math.Vector2(sx * (6) / 5, (sy * 0.7f)),
					new com.badlogic.gdx.math.Vector2((6 * dx / 5), (sy * 0.7f)),
					new com.badlogic.gdx.math.Vector2(dx * (6) / 5, (dy)) };
		} else if (attackType == 3 || attackType == 4) {
			vertices = new com.badlogic.gdx.math.Vector2[] { new com.badlogic.gdx.math.Vector2(sx, (dy)),
					new com.badlogic.gdx.math.Vector2(sx, (sy * 0.7f)), new com.badlogic.gdx.math.Vector2(dx, (sy * 0.7f)),
					new com.badlogic.gdx.math.Vector2(dx, (dy)) };
		} else if (attackType == 5) {
			vertices = new com.badlogic.gdx.math.Vector2[] { new com.badlogic.gdx.math.Vector2(sx, 2 * (dy)),
					new com.badlogic.gdx.math.Vector2(sx, sy), new com.badlogic.gdx.math.Vector2(dx, sy),
					new com.badlogic.gdx.math.Vector2(dx, 2 * (dy))};
		} else if (attackType == 6) {
			vertices = new com.badlogic.gdx.math.Vector2[] { new com.badlogic.gdx.math.Vector2(sx, (dy * 0.9f)),
					new com.badlogic.gdx.math.Vector2(sx, (sy * 0.9f)), new com.badlogic.gdx.math.Vector2(dx, (sy * 0.9f)),
					new com.badlogic.gdx.math.Vector2(dx, (dy * 0.9f)) };
		} else{
			vertices = new com.badlogic.gdx.math.Vector2[] { new com.badlogic.gdx.math.Vector2((4) * sx / 5, (dy * 1.05f)),
					new com.badlogic.gdx.math.Vector2(sx * (4) / 5, (sy * 0.7f)),
					new com.badlogic.gdx.math.Vector2((4 * dx / 5), (sy * 0.7f)),
					new com.badlogic.gdx.math.Vector2(dx * (4) / 5, (dy * 1.05f)) };
		}
		// Created static. behave() switches type 6 to kinematic, and defeat() switches types 5 and 6
		// to dynamic.
		body = b.a.d.a.a.d.a(physicsWorld, this,
				vertices, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		physicsWorld.a(new b.a.d.a.a.b_2(this, body, true, false));
	}

	
	
	@Override
	public void behave() {

		// A kinematic body is moved only by code, which suits type 6, whose body is placed with
		// setTransform each call rather than driven by velocity.
		if(attackType==6) body.setType(BodyDef.BodyType.KinematicBody);
		
		this.body.setActive(true);
		
		GameAssets.getInstance().bossFightStarted = true;

		// level.music is replaced by bossMusic right after, so the 0.6f callback below calls d()
		// on bossMusic, not on the previous track.
		GameAssets.getInstance().level.music.e();
		GameAssets.getInstance().level.music = GameAssets.getInstance().bossMusic;
		GameAssets.getInstance().bossMusic.a(0);

		this.a(new b.a.b.b.b.b_2(0.6f, new b.a.b.b.b.a_2() {
			@Override
			public void a(b.a.b.b.b.b_2 timer) {
				if (GameAssets.getInstance().level.music != null)
					GameAssets.getInstance().level.music.d();
			}
		}));

		scheduleAttack();
	}

	/**
	 * Every branch registers callbacks with 0.8f, so the attack type's health, animation and
	 * movement all begin after that wait rather than at once.
	 */
	private void scheduleAttack() {
		// levelComplete is set when the attack starts and again in defeat().
		level.levelComplete = true;
		this.a(new b.a.b.b.b.b_2(0.8f, new b.a.b.b.b.a_2() {
			@Override
			public void a(b.a.b.b.b.b_2 timer) {
				switch (attackType) {

				case 1:
					health = 7;
					frameDurations = new long[] { 100, 100, 100,
							100, 100 };
					Enemy2.this.a(frameDurations);
					// Types 1 and 2 simply walk in the negative x direction; type 2 is faster (-13
					// against -9) and has more health (10 against 7).
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-9f, 0));
					GameAssets.getInstance().currentSound = GameAssets.getInstance().boss1WalkSoundInstance;
					if (GameAssets.getInstance().boss1WalkSoundInstance != null) {
						GameAssets.getInstance().boss1WalkSoundInstance.a(true);
						GameAssets.getInstance().boss1WalkSoundInstance.d();
					}
					break;
				case 2:
					health = 10;
					frameDurations = new long[] { 100, 100, 100, 100,
							100 };
					Enemy2.this.a(frameDurations);
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-13f, 0));
					GameAssets.getInstance().currentSound = GameAssets.getInstance().boss1WalkSoundInstance;
					if (GameAssets.getInstance().boss1WalkSoundInstance != null) {
						GameAssets.getInstance().boss1WalkSoundInstance.a(true);
						GameAssets.getInstance().boss1WalkSoundInstance.d();
					}
					break;

				case 3:
					health = 8;
					frameDurations = new long[] { 80, 80, 80, 80 };
					Enemy2.this.a(frameDurations);
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-8f, 0));
					GameAssets.getInstance().currentSound = GameAssets.getInstance().boss2WalkSoundInstance;
					if (GameAssets.getInstance().boss2WalkSoundInstance != null) {
						GameAssets.getInstance().boss2WalkSoundInstance.d();
					}
					// Runs with a float on each call: while the body has vertical velocity and
					// ay() is true it calls az() and k(4); once vertical velocity is zero, ay() is
					// false and no dash is pending, it plays the ground and walk sounds (if the
					// player is alive) and reapplies frameDurations.
					Enemy2.this.a(new b.a.b.b.c_2() {

						@Override
						public void a_(float dt) {
							if (body.getLinearVelocity().y != 0) {
								if (ay()) {
									az();
									k(4);
								}
							} else if (!ay() && !dashing) {
								if (facing == 1)
									i(true);
								if (!player.dead) {
									if (GameAssets.getInstance().boss2GroundSoundInstance != null)
										GameAssets.getInstance().boss2GroundSoundInstance
												.d();
									if (GameAssets.getInstance().boss2WalkSoundInstance != null)
										GameAssets.getInstance().boss2WalkSoundInstance
												.d();
								}
								Enemy2.this.a(frameDurations);

							}
						}

						@Override
						public void a_() {

						}
					});

					// Repeating dash: facing is taken from whether player.H() is below H(), the
					// body is given a tiny x velocity of that sign, and 0.5f later it is launched
					// with (facing * 8, 20). Nothing happens once player.dead is true.
					Enemy2.this.a(new b.a.b.b.b.b_2(1.5f, true, new b.a.b.b.b.a_2() {
						boolean started = false;

						@Override
						public void a(b.a.b.b.b.b_2 timer) {
							if (!player.dead) {
								// Passes 4.5 (3 + 1.5f); type 4 passes 3.5f to the same call.
								timer.b(3 + 1.5f);
								if (player.H() < H()) {
									facing = -1;
								} else {
									facing = 1;
									i(true);

								}

								az();
								dashing = true;
								k(4);

								if (GameAssets.getInstance().boss2WalkSoundInstance != null)
									GameAssets.getInstance().boss2WalkSoundInstance.g();
								if (GameAssets.getInstance().boss2JumpSoundInstance != null)
									GameAssets.getInstance().boss2JumpSoundInstance
											.d();
								// A velocity of facing * 0.001 keeps the body almost still while
								// carrying the sign of the coming dash.
								body.setLinearVelocity(facing * 0.001f, 0);
								Enemy2.this.a(new b.a.b.b.b.b_2(0.5f, new b.a.b.b.b.a_2() {

									@Override
									public void a(b.a.b.b.b.b_2 timer) {
										if (GameAssets.getInstance().boss2StartFightSoundInstance != null)
											GameAssets.getInstance().boss2StartFightSoundInstance
													.d();

										body.setLinearVelocity(
												facing * 8f,
												20);
										dashing = false;
									}

								}));
							}
						}
					}));
					break;

				case 4:
					health = 12;
					frameDurations = new long[] { 80, 80, 80, 80 };
					Enemy2.this.a(frameDurations);
					GameAssets.getInstance().currentSound = GameAssets.getInstance().boss2WalkSoundInstance;
					if (GameAssets.getInstance().boss2WalkSoundInstance != null) {
						GameAssets.getInstance().boss2WalkSoundInstance.d();
					}
					// Type 4 repeats type 3 with more health (12 against 8), a stronger upward
					// launch (26 against 20) and 3.5f passed to timer.b.
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-8f, 0));
					Enemy2.this.a(new b.a.b.b.c_2() {

						@Override
						public void a_(float dt) {
							if (body.getLinearVelocity().y != 0) {
								if (ay()) {
									az();
									k(4);
								}
							} else if (!ay() && !dashing) {
								if (facing == 1)
									i(true);
								if (!player.dead) {
									if (GameAssets.getInstance().boss2GroundSoundInstance != null)
										GameAssets.getInstance().boss2GroundSoundInstance
												.d();
									if (GameAssets.getInstance().boss2WalkSoundInstance != null)
										GameAssets.getInstance().boss2WalkSoundInstance
												.d();
								}
								Enemy2.this.a(frameDurations);

							}

						}

						@Override
						public void a_() {

						}
					});

					Enemy2.this.a(new b.a.b.b.b.b_2(1.5f, true, new b.a.b.b.b.a_2() {
						boolean started = false;

						@Override
						public void a(b.a.b.b.b.b_2 timer) {
							if (!player.dead) {
								timer.b(3.5f);
								if (player.H() < H()) {
									facing = -1;
								} else {
									facing = 1;
									i(true);

								}

								az();
								dashing = true;
								k(4);

								if (GameAssets.getInstance().boss2WalkSoundInstance != null)
									GameAssets.getInstance().boss2WalkSoundInstance.g();
								if (GameAssets.getInstance().boss2JumpSoundInstance != null)
									GameAssets.getInstance().boss2JumpSoundInstance
											.d();
								body.setLinearVelocity(facing * 0.001f, 0);
								Enemy2.this.a(new b.a.b.b.b.b_2(0.5f,
										new b.a.b.b.b.a_2() {

											@Override
											public void a(b.a.b.b.b.b_2 timer) {
												if (GameAssets.getInstance().boss2StartFightSoundInstance != null)
													GameAssets.getInstance().boss2StartFightSoundInstance
															.d();

												body.setLinearVelocity(
														facing * 8f,
														26);
												dashing = false;
											}

										}));
							}
						}
					}));
					break;

				// Type 5 only walks; the current y velocity is kept so the walk does not cancel
				// vertical motion.
				case 5:
					health = 8;

					GameAssets.getInstance().currentSound = GameAssets.getInstance().boss5SoundInstance;
					if (GameAssets.getInstance().boss5SoundInstance != null) {
						GameAssets.getInstance().boss5SoundInstance.a(true);
						GameAssets.getInstance().boss5SoundInstance.d();
					}
					frameDurations = new long[] { 60, 60, 60, 60, 60 };
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-8f, body
							.getLinearVelocity().y));
					Enemy2.this.a(frameDurations);
					break;
				case 6:
					health = 8;
					frameDurations = new long[] { 80, 80, 80, 80 };
					GameAssets.getInstance().currentSound = GameAssets.getInstance().boss6AttackSoundInstance;
					float startX=H(), startY= I();

					// Nine points: x steps down to startX - 700 while the y offset grows to -350
					// at the middle point and returns to 0, so the path starts and ends at the
					// same y.
					b.a.c.a.m.b_2 coords = new b.a.c.a.m.b_2(9);
					coords.a(startX, startY)
							.a(startX-50, startY-100)
							.a(startX-100, startY-200)
							.a(startX-200, startY-300)
							.a(startX-350, startY-350)
							.a(startX-500, startY-300)
							.a(startX-600, startY-200)
							.a(startX-650, startY-100)
							.a(startX-700, startY);
					// the same arc, walked back the other way
					b.a.c.a.m.b_2 returnCoords= new b.a.c.a.m.b_2(coords.c());
					// Fills returnCoords with coords reversed, so the return leg of the arc ends
					// exactly where the outbound leg began. The loop bound 8 must match the nine
					// points added to coords above.
					for(int i =8; i>= 0; i--){
						returnCoords.a(coords.a()[i], coords.b()[i]);
					}
					
					// Two 4f steps in sequence: the first's a callback starts a 2f path over
					// coords and the second's starts one over returnCoords, each only while the
					// player is alive.
					Enemy2.this.a(new b.a.c.a.i(new b.a.c.a.p(
							new b.a.c.a.c_2(4f, new b.a.c.a.h.a_2() {
								@Override
								public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
									if (!player.dead) {
										Enemy2.this.a(new b.a.c.a.m(2f, coords, new b.a.c.a.h.a_2() {
											@Override
											public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
												// The tiny x velocity of +0.001 or -0.001 sets the
												// body's horizontal sign for each leg without moving
												// it noticeably.
												body.setLinearVelocity(0.001f, 0);
											}

											@Override
											public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
												if (GameAssets.getInstance().boss6AttackSoundInstance != null)
													GameAssets.getInstance().boss6AttackSoundInstance.d();
											}
										}));
									}
								}

								@Override
								public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {

								}
							}),
							new b.a.c.a.c_2(4f, new b.a.c.a.h.a_2() {
								@Override
								public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
									if (!player.dead) {
										Enemy2.this.a(new b.a.c.a.m(2f, returnCoords, new b.a.c.a.h.a_2() {
											@Override
											public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
												body.setLinearVelocity(-0.001f, 0);
											}

											@Override
											public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
												if (GameAssets.getInstance().boss6AttackSoundInstance != null)
													GameAssets.getInstance().boss6AttackSoundInstance.d();
											}
										}));
									}
								}

								@Override
								public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {

								}
							}))));

				// On each call, while not stunned, copies H() and I() divided by 32 onto the body,
				// the same factor createHitbox uses, so the physics body stays with the entity as
				// the path moves it.
				Enemy2.this.a(new b.a.b.b.c_2() {
				

					@Override
					public void a_(float delta) {
						if(!isStunned())
						body.setTransform(H()/32, I()/32, 0);
					}

					@Override
					public void a_() {
						
					}
				});
					Enemy2.this.a(frameDurations);

					break;
					
				// Type 7 reports to onAttackFinished from a repeating callback, passing 4f to
				// timer.b each time the player is alive.
				case 7: 
					frameDurations = new long[] { 160, 160};
					Enemy2.this.a(frameDurations);
					health = 8;
					Enemy2.this.a(new b.a.b.b.b.b_2(1.5f, true, new b.a.b.b.b.a_2() {
						@Override
						public void a(b.a.b.b.b.b_2 timer) {
							if (!player.dead) {
								timer.b(4f);
								
								onAttackFinished();

								 }
						}
					}));
					
					break;
					
// Type 8 wraps a 0.8f step in i(...) with the count 3, and each time the step's b callback runs it
// calls onAttackFinished; 4.8f is passed to timer.b.
case 8: 
	frameDurations = new long[] { 160, 160};
	Enemy2.this.a(frameDurations);
	health = 10;
	Enemy2.this.a(new b.a.b.b.b.b_2(1.5f, true, new b.a.b.b.b.a_2() {
		@Override
		public void a(b.a.b.b.b.b_2 timer) {
			if (!player.dead) {
				timer.b(4.8f);

					Enemy2.this.a(new b.a.c.a.i(new b.a.c.a.c_2(0.8f, new b.a.c.a.h.a_2() {
						@Override
						public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {

						}

						@Override
						public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
							onAttackFinished();
						}
					}),3));

				}
		}
	}));
	
	
	break;

				default:
					break;
				}
			}
		}));
	}

	@Override
	public void attack() {
		// Without chargeEnabled every hit deals one point, so type 1 (health 7) falls on the
		// seventh hit.
		super.attack();
		// While invulnerable, hits still run super.attack() but deal no damage. The health check
		// still runs, so a boss that is already at 0 dies on the next hit.
		if (!invulnerable)
			damage(1);
		if (health <= 0)
			defeat();
		else {
			if (chargeEnabled) {
				// Stays true until the a callback of the blink modifier below clears it; the
				// two-step pair is passed with the count 5.
				invulnerable = true;

				// blink while invulnerable
				a(new b.a.c.a.i(new b.a.c.a.p(new b.a.c.a.a_2(0.1f, 1f, 0f), new b.a.c.a.a_2(
						0.1f, 0f, 1f)),5,
						new b.a.c.a.h.a_2() {

							@Override
							public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {
								invulnerable = false;
							}

							@Override
							public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 entity) {

							}
						}));

			}
		}
	}

	/**
	 * Stops the boss and plays a final frame sequence; onDeathComplete runs from the one-argument
	 * a callback of the listener given with pendingDurations.
	 */
	private void defeat() {
		if (GameAssets.getInstance().currentSound != null)
			GameAssets.getInstance().currentSound.e();

		// Tables differ by type: types 1 and 2 use ten entries, 3 to 6 use eight, 7 and 8 use
		// thirteen, each opening with zero-length entries and ending with 2000.
		if (attackType == 1 || attackType == 2) {
			GameAssets.getInstance().boss1WalkSoundInstance.g();
			pendingDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 150, 150,
					2000 };
		} else if (attackType == 3 || attackType == 4) {
			try{
			GameAssets.getInstance().boss2WalkSoundInstance.g();
			}catch(Exception x){
				
			}
			pendingDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
		} else if (attackType == 5 || attackType == 6) {
			// Switching to a dynamic body lets the world's forces act on types 5 and 6, which were
			// kinematic or static while attacking.
			body.setType(BodyDef.BodyType.DynamicBody);
			pendingDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
		}else if (attackType == 7 || attackType == 8) {
			pendingDurations = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 150, 150, 150, 150,
					2000 };
		}
		stun();
		// Only x velocity is zeroed; the current y velocity is kept.
		body.setLinearVelocity(0, body.getLinearVelocity().y);
		W();
		U();
		k(1f);
		level.levelComplete = true;
		az();
		a(pendingDurations, false, new b.a.c.e.a_2.a_3() {

			@Override
			public void a(b.a.c.e.a_2 sprite, int initialLoopCount) {
			}

			@Override
			public void a(b.a.c.e.a_2 sprite, int remainingLoopCount, int initialLoopCount) {
				
			}

			@Override
			public void b(b.a.c.e.a_2 sprite, int oldFrame, int newFrame) {

			}

			@Override
			public void a(b.a.c.e.a_2 sprite) {
				onDeathComplete();
			}
		});
	}

	/**
	 * Called by types 7 and 8 from their timers while the player is alive.
	 */
	public abstract void onAttackFinished();




	/**
	 * Called once the death frame sequence started in defeat() finishes.
	 */
	public abstract void onDeathComplete();

	

}
