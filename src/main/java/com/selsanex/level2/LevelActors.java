package com.selsanex.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selsanex.actor.enemy.BouncingEnemy;
import com.selsanex.actor.enemy.BulletBlock;
import com.selsanex.actor.enemy.ChaserEnemy;
import com.selsanex.actor.enemy.ChasingEnemy;
import com.selsanex.actor.enemy.ChasingTrap;
import com.selsanex.actor.enemy.Enemy;
import com.selsanex.actor.enemy.FallingEnemy;
import com.selsanex.actor.enemy.FallingEnemy2;
import com.selsanex.actor.enemy.FallingTrap;
import com.selsanex.actor.enemy.HoppingEnemy;
import com.selsanex.actor.enemy.PatrolEnemy;
import com.selsanex.actor.enemy.PatrolEnemy2;
import com.selsanex.actor.enemy.PatrollingBlock;
import com.selsanex.actor.enemy.PitEnemy;
import com.selsanex.actor.enemy.RandomLaunchTrap;
import com.selsanex.actor.enemy.RisingPlatform;
import com.selsanex.actor.enemy.ScrollingBlock;
import com.selsanex.actor.enemy.ScrollingWall;
import com.selsanex.actor.enemy.ShooterEnemy;
import com.selsanex.actor.enemy.VerticalMover;
import com.selsanex.actor.enemy.WalkingEnemy;
import com.selsanex.actors.Bullet;
import com.selsanex.actors.CircularPlatform;
import com.selsanex.actors.ColumnSpawner;
import com.selsanex.actors.FallingObject;
import com.selsanex.actors.HazardPlatform;
import com.selsanex.actors.MovingPlatform;
import com.selsanex.actors.Player;
import com.selsanex.actors.Seesaw;
import com.selsanex.actors.ZigzagPlatform;
import com.selsanex.assets.GameAssets;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Creates the actors of the map object groups that LevelScene does not build itself: the enemy
 * families, the platforms, the trampoline and the boss. The enemy and platform classes are
 * abstract, so each gets a small subclass here.
 */
public class LevelActors {

	/**
	 * LevelScene's collision categories: a kicked shell and an egg meet only ground (1) and enemy
	 * obstacles (128); a landed falling block becomes ground for everything.
	 */
	private static final short GROUND = 1, SOLID_MASK = 1 | 128, ALL = -1;

	/**
	 * Body types passed to the actor constructors: static for the cannon, saw and trampoline,
	 * kinematic for scripted movers, dynamic for enemies under gravity.
	 */
	private static final BodyDef.BodyType STATIC = BodyDef.BodyType.StaticBody;
	private static final BodyDef.BodyType KINEMATIC = BodyDef.BodyType.KinematicBody;
	private static final BodyDef.BodyType DYNAMIC = BodyDef.BodyType.DynamicBody;

	/**
	 * The level being built or played, its enemies (for a kicked shell) and the actors that touch
	 * the player at the moment, so one contact counts once.
	 */
	private static LevelScene current;
	/**
	 * Static, so they hold one level at a time; spawn clears them when it is handed a different
	 * level.
	 */
	private static final ArrayList<Enemy> enemies = new ArrayList<Enemy>();
	private static final HashSet<Object> touching = new HashSet<Object>();

	/**
	 * Builds the actor of one map object of the given group and attaches it to the level.
	 *
	 * @return true if the group is one of these
	 */
	public static boolean spawn(final LevelScene level, String group, b.a.d.b.d object) {
		// Compared by identity: a new LevelScene, even of the same level number, starts with empty
		// lists, so shells never test actors of a level that has been left.
		if (current != level) {
			current = level;
			enemies.clear();
			touching.clear();
		}
		GameAssets game = level.game;
		b.a.f.e.e vbom = level.vbom;
		b.a.b.a.a_2 camera = level.camera;
		b.a.d.a.a.e world = level.physicsWorld;
		Player player = level.player;
		int levelIndex = level.levelIndex;
		// TMX objects are top-left based with y down; the actors take their centre.
		float x = object.a() + object.c() / 2f;
		float y = 704 - object.b() - object.d() / 2f;
		// Health defaults to 1; some families below read it again with 2 or 3. A property that is
		// not a whole number throws from prop().
		int health = prop(object, "health", 1);
		// flip holds only for the value 1; any other number is false.
		boolean flip = prop(object, "flip", 0) == 1;

		switch (group) {
		case "ScrollingBlock":
			add(new ScrollingBlock(x, y, game.beetle, vbom, health, world, DYNAMIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "ScrollingWall":
			add(new ScrollingWall(x, y, game.snail, vbom, health, world, DYNAMIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "WalkingEnemy":
			add(new WalkingEnemy(x, y, game.crab, vbom, health, world, DYNAMIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "BouncingEnemy":
			// The shells collide only with ground and enemy obstacles, so a kicked one passes
			// through other enemies and hits them in shell().
			add(new BouncingEnemy(x, y, game.turtle, vbom, prop(object, "health", 2), world, DYNAMIC, LevelScene.enemyFixture, SOLID_MASK, LevelScene.ENEMY_CATEGORY, camera) {
				@Override public void think() { shell(this); }
			});
			break;
		case "HoppingEnemy":
			add(new HoppingEnemy(x, y, game.hedgehog, vbom, prop(object, "health", 2), world, DYNAMIC, LevelScene.enemyFixture, SOLID_MASK, LevelScene.ENEMY_CATEGORY, camera) {
				@Override public void think() { shell(this); }
			});
			break;
		case "PatrollingBlock":
			// A bird that drops an egg (BulletBlock) every 3 s.
			add(new PatrollingBlock(x, y, game.bird, vbom, health, world, KINEMATIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }

				@Override
				public void behave() {
					super.behave();
					// The first argument is 3 s, matching the egg that is dropped every 3 s.
					a(new b.a.b.b.b.b_2(3, true, new b.a.b.b.b.a_2() {
						@Override
						public void a(b.a.b.b.b.b_2 timer) {
							// A stunned bird drops nothing, but the timer keeps running.
							if (!isStunned()) {
								if (GameAssets.getInstance().birdStoneSound != null)
									GameAssets.getInstance().birdStoneSound.d();
								egg(H(), I() - L());
							}
						}
					}));
				}
			});
			break;
		case "PatrolEnemy":
			add(new PatrolEnemy(x, y, game.flyingFish, vbom, health, world, KINEMATIC, LevelScene.enemyFixture, camera, LevelScene.ENEMY_MASK, LevelScene.ENEMY_CATEGORY) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "ChaserEnemy":
			add(new ChaserEnemy(x, y, game.frog, vbom, prop(object, "health", 2), world, DYNAMIC, LevelScene.enemyFixture, camera, level) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "ChasingEnemy":
			add(new ChasingEnemy(x, y, game.vbird, vbom, health, world, DYNAMIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "ChasingTrap":
			add(new ChasingTrap(x, y, game.cactus, vbom, health, world, KINEMATIC, LevelScene.enemyFixture, camera, level) {
				// Not stompable: landing on it hurts the player like any other touch.
				@Override public void think() { touch(this, false); }
			});
			break;
		case "FallingTrap":
			add(new FallingTrap(x, y, game.bee, vbom, health, world, KINEMATIC, LevelScene.enemyFixture, camera, level) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "FallingEnemy":
			// Once landed it turns into ground with these bits.
			add(new FallingEnemy(x, y, game.fallBlockEnemy, vbom, health, world, DYNAMIC, LevelScene.enemyFixture, camera, ALL, GROUND) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "FallingEnemy2":
			add(new FallingEnemy2(x, y, game.saw, vbom, health, world, STATIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, false); }
			});
			break;
		case "RisingPlatform":
			add(new RisingPlatform(x, y, game.spider, vbom, prop(object, "health", 2), world, KINEMATIC, LevelScene.enemyFixture, LevelScene.ENEMY_MASK, LevelScene.ENEMY_CATEGORY, camera, flip) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "VerticalMover":
			add(new VerticalMover(x, y, game.octopus, vbom, health, world, KINEMATIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "PitEnemy":
			add(new PitEnemy(x, y, game.seaFish, vbom, health, world, KINEMATIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "PatrolEnemy2":
			add(new PatrolEnemy2(x, y, game.seaBomb, vbom, health, world, KINEMATIC, LevelScene.enemyFixture, camera) {
				@Override public void think() { touch(this, true); }
			});
			break;
		case "SpawnerEnemy":
			// A cannon the player can stand on; it throws a snowball every 4 s while health > 1.
			add(new TimedSpawnBlock(level, x, y, game.cannon, vbom, prop(object, "health", 3), world, STATIC,
					LevelScene.groundFixture, camera, levelIndex, player, level));
			break;
		case "BulletBlock":
			egg(x, y);
			break;
		case "ShooterEnemy":
			// Hazards go straight to the level, not into enemies, so shells and bullets never hit
			// them.
			level.addActor(new ShooterEnemy(x, y, game.castleFireball, vbom, camera) {
				@Override public void behave() { hazard(this); }
			});
			break;
		case "RandomLaunchTrap":
			level.addActor(new RandomLaunchTrap(x, y, game.chain, vbom, camera, flip) {
				@Override public void updateMotion() { hazard(this); }
			});
			break;
		case "Trampoline":
			// StompEnemy raises the sprite by half its height, so it gets the object's bottom.
			Trampoline trampoline = new Trampoline(level, x, y - object.d() / 2f, game.trampoline, vbom);
			// The "ground" user data is what LevelScene's foot contact counts as a landing.
			trampoline.body = b.a.d.a.a.d.a(world, trampoline, STATIC, LevelScene.groundFixture);
			trampoline.body.setUserData("ground");
			level.addActor(trampoline);
			break;
		case "MovingPlatform":
			int dir = prop(object, "dir", 0);
			// range is read as a whole number, so a fractional value in the map throws.
			float range = prop(object, "range", 4);
			if (prop(object, "fall", 0) == 1)
				level.addActor(new FallingPlatform(level, x, y, game.platforms, vbom, 0, world, KINEMATIC, platformFixture(), camera, dir, player, range, levelIndex));
			else
				level.addActor(new MovingPlatform(x, y, game.platforms, vbom, 0, world, KINEMATIC, platformFixture(), camera, dir, player, range, levelIndex) {
					@Override public void onReach() {}
				});
			break;
		case "CircularPlatform":
			// No friction: the three pieces it adds carry a player standing on them themselves, so
			// friction would carry twice; step() does the same for its own (first) piece.
			level.addActor(new CircularPlatform(x, y, game.platforms, vbom, 1, world, KINEMATIC, fixture(1, 0, GROUND, ALL), camera, 1, player, 1, level, levelIndex) {
				// The platform's x as of the last step; carrying moves the player by the change
				// since then.
				float lastX = H();

				@Override
				public void step() {
					if (player.a(this) && !player.isControllable() && player.I() - player.L() / 2 + L() / 2 + 5 > I() && !player.dead) {
						player.c(player.H() + H() - lastX);
						// Body positions are the sprite's divided by 32, the scale used throughout
						// the level.
						player.getBody().setTransform(player.H() / 32, player.I() / 32, 0);
					}
					// Updated on every step, carrying or not, so a player who steps on later is
					// not moved by the distance travelled before.
					lastX = H();
				}
			});
			break;
		case "Seesaw":
			level.addActor(new Seesaw(x, y, game.platforms, vbom, 1, world, DYNAMIC, platformFixture(), camera, 1, player, 1, levelIndex) {
				@Override public void step() {}
			});
			break;
		case "ZigzagPlatform":
			level.addActor(new ZigzagPlatform(x, y, game.platforms, vbom, 1, world, KINEMATIC, platformFixture(), camera, 1, player, 1, levelIndex) {
				@Override public void step() {}
			});
			break;
		case "ColumnSpawner":
			for (FallingObject piece : new ColumnSpawner().spawn(object, x, y, game.platforms, vbom, 1, world, KINEMATIC, platformFixture(), camera, 1, player, 1, levelIndex))
				level.addActor(piece);
			break;
		case "HazardPlatform":
			// LevelScene's contact handling calls its scheduleTrigger.
			level.addActor(new HazardPlatform(x, y, game.standDestBlock, vbom, world, platformFixture()) {
				@Override public void onUpdate() {}
			});
			break;
		case "boss":
			// Castle levels: attack type and boss index are levelIndex / 10; GameAssets.boss is
			// already the sprite of this level.
			int bossIndex = levelIndex / 10;
			level.addActor(new BossDefeatBlock(level, x, y, game.boss, vbom, 1, world, DYNAMIC, LevelScene.enemyFixture, camera, bossIndex,
					player, level, prop(object, "charge", 0) == 1, bossIndex));
			break;
		default:
			// Unknown groups are skipped; LevelScene ignores the result.
			return false;
		}
		return true;
	}

	/**
	 * Only enemies added here are targets for a kicked shell.
	 */
	private static void add(Enemy enemy) {
		enemies.add(enemy);
		current.addActor(enemy);
	}

	/**
	 * An egg falling 800 px; it breaks on the ground.
	 */
	private static void egg(float x, float y) {
		current.addActor(new BulletBlock(x, y, current.game.egg, current.vbom, 1, current.physicsWorld, DYNAMIC,
				fixture(1, 0, LevelScene.ENEMY_CATEGORY, SOLID_MASK), current.camera) {
			@Override public void think() { touch(this, false); }
		});
	}

	/**
	 * Player contact through LevelScene.checkCollisionWithPlayer, as BossDefeatBlock does, then the
	 * player's bullets: a shot is a hit with a direction (hitDirection), a stomp one without.
	 */
	private static void touch(Enemy enemy, boolean stompable) {
		// touching is the alreadyHit flag: a touch that keeps going acts once, and only a frame
		// without contact lets the next touch act again.
		switch (current.checkCollisionWithPlayer(current.player, enemy, touching.contains(enemy), stompable)) {
		case NO_COLLISION:
			touching.remove(enemy);
			break;
		case PLAYER_DIE:
		case ENEMY_DIE:
			touching.add(enemy);
			break;
		default:
		}
		for (int i = 0; i < current.bullets.size(); i++) {
			Bullet bullet = current.bullets.get(i);
			// A stunned enemy does not stop or spend a bullet, and only an active bullet can hit.
			if (!enemy.isStunned() && bullet.body.isActive() && enemy.a(bullet)) {
				// 1 when the bullet is to the enemy's right, -1 otherwise.
				hit(enemy, bullet.H() > enemy.H() ? 1 : -1);
				bullet.fire();
			}
		}
	}

	private static void hit(Enemy enemy, int direction) {
		// The direction holds only for this attack() and goes back to 0, so it cannot stick to a
		// later stomp or kick.
		enemy.setHitDirection(direction);
		enemy.attack();
		enemy.setHitDirection(0);
	}

	/**
	 * The shell enemies: kickDirection is where onLanded kicks a resting shell (1 = to the left,
	 * away from the player), and a kicked shell knocks over the enemies it meets.
	 */
	private static void shell(Enemy enemy) {
		// Set every frame before touch(), so a kick in this frame uses the side the player is on
		// now.
		enemy.kickDirection = current.player.H() > enemy.H() ? 1 : -1;
		touch(enemy, true);
		// Only a shell that is aggressive hits others; it never hits itself, and enemies not yet
		// activated or already stunned are skipped.
		if (enemy.aggressive) {
			for (Enemy other : enemies) {
				if (other != enemy && other.isActivated() && !other.isStunned() && enemy.a(other))
					hit(other, enemy.body.getLinearVelocity().x > 0 ? -1 : 1);
			}
		}
	}

	/**
	 * The sprite hazards (lava jumper, fire bar) are not enemies: touching one hurts the player.
	 */
	private static void hazard(b.a.c.d.a_2 shape) {
		// Hurts once per touch: add() returns false while the hazard is still in the set, and a
		// frame without overlap removes it.
		if (!current.player.a(shape))
			touching.remove(shape);
		else if (touching.add(shape))
			current.hurtPlayer();
	}

	private static FixtureDef platformFixture() {
		// Friction 1 on the ground category and colliding with every category, so everything can
		// stand on a platform.
		return fixture(1, 1, GROUND, ALL);
	}

	private static FixtureDef fixture(float density, float friction, short category, short mask) {
		return b.a.d.a.a.d.a(density, 0, friction, false, category, mask, (short) 0);
	}

	private static int prop(b.a.d.b.d object, String name, int defaultValue) {
		String text = object.getProperty(name);
		// A property that is absent takes the default; text that is not a whole number throws
		// NumberFormatException.
		return text == null ? defaultValue : Integer.parseInt(text);
	}
}
