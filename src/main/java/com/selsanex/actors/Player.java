/*
 * Abstract player actor that ties a sprite to a Box2D body and drives movement, form changes,
 * jumps, cutscene transitions and music swaps. The constructor picks the scale from form and calls
 * initPhysics. initPhysics builds the main body, a foot fixture and a separate line body, then
 * registers an updater. While the player is controllable and alive, that updater adds fall speed,
 * sets damping and rebuilds the horizontal velocity from facingRight, swimming, grounded,
 * sprinting and walkSpeed. Form changes share walkSpeed, changingForm and frozen with that
 * callback, and the bonus-room and balloon transitions switch the body to kinematic so the
 * velocity code skips it. Bonus-area transitions park level.music in savedTrack,
 * startTransformation parks it in previousTrack, and subclasses supply onFallDeath.
 */
package com.selsanex.actors;

import android.util.Log;

import b.a.c.a.o;
import b.a.c.a.p;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.selsanex.assets.GameAssets;
import com.selsanex.level2.LevelScene;

public abstract class Player extends b.a.c.e.a_2 {

    /**
     * Set to true only at the end of leaveBonusRoom, through the level's player reference; no
     * method in this class sets it back to false.
     */
    public boolean locked = false;
    /**
     * True from the start of animateFormChange until its end listener runs, or cleared at once for
     * a shrink in water off the ground. While it is true the updater leaves linear damping as it
     * is, updateAnimation skips the ground frames and sustainJump does nothing.
     */
    public boolean changingForm = false;
    /**
     * Counter read as on-ground when positive; this class only writes 0 or 1 to it, through
     * resetJump, leaveGround and the transitions. tryJump, updateAnimation, landAnimation,
     * playStomp and the water speed all branch on it.
     */
    public int grounded = 0;
    /**
     * Set by tryJump when a land jump starts and cleared by startGlide.
     */
    public boolean hovering = false;
    /**
     * When true, stopMoving also calls j with 11 for form 2 or 0 otherwise.
     */
    public boolean autoTurn = false;
    private b.a.b.a.a_2 camera;
    public b.a.c.b.b_2 shadow;
    public boolean dead = false;
    public int form = 0;
    // 0 gives the small body, above 0 the big one; 2 uses the second frame set
    private b.a.d.a.a.e world;
    /**
     * Registered with world at the end of initPhysics; removePhysicsUpdater passes it to world.b.
     */
    b.a.d.a.a.b_2 physicsUpdater;
    /**
     * Holds level.music while the startTransformation effect runs, so endTransformation or that
     * effect's end listener can put it back.
     */
    b.a.a.b.a_2 previousTrack;

    /**
     * resizeBody copies these into the filter of the replacement fixture, since the FixtureDef
     * passed to the constructor is not kept.
     */
    private short maskBits, categoryBits;

    public boolean paused = false;

    public boolean swimming = false;

    /**
     * Dynamic in play. enterBonusRoom, leaveBonusRoom, dropIn and freezeVelocity switch it to
     * kinematic, and the updater's falling and movement branches both require a dynamic body, so
     * neither touches it until it is dynamic again.
     */
    private Body body;
    /**
     * Separate body built from lineFixture. Only its x is moved, to camera.b()/32, by the scroll
     * step and updateLinePosition; its y is kept each time.
     */
    private Body lineBody;
    /**
     * The fixture created with the body's shape, not the foot added later. resizeBody destroys it
     * and stores the replacement, so any other reference to the old fixture is invalid after a
     * resize.
     */
    Fixture bodyFixture;
    /**
     * While true the updater skips the fall-death check, and enterBonusRoom and leaveBonusRoom
     * refuse to start, so a second trigger during a transition is ignored.
     */
    public boolean transitioning = false;

    private b.a.a.b.a_2 savedTrack;

    public boolean flagL = false;



    float speed = 1.f;
    long walkFrameTime = 60;

    /**
     * Element values are copied from walkFrameTime when the instance is built, so changing
     * walkFrameTime afterwards does not change this array. Each plain array has a leading 0
     * followed by eight copies of its frame time; updateAnimation passes one of them to a(long[]).
     */
    long[] walkAnim = {0,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime};


    /**
     * The fire-form variants begin with 12 zero entries before their 8 timed ones.
     */
    long[] fireWalkAnim ={0,0,0,0,0,0,0,0,0,0,0,0, walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime,walkFrameTime};
    /**
     * The run arrays are chosen by updateAnimation whenever walkSpeed is not 11 and falling is
     * false, for example at 18 after startRunning.
     */
    long runFrameTime = 30;
    long[] runAnim = {0,runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime};

    long[] fireRunAnim ={0,0,0,0,0,0,0,0,0,0,0,0, runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime,runFrameTime};
    /**
     * The wade arrays are used by updateAnimation when swimming while grounded.
     */
    long wadeFrameTime = 100;

    long[] wadeAnim = {0,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime};


    long[] fireWadeAnim ={0,0,0,0,0,0,0,0,0,0,0,0, wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime,wadeFrameTime};
    boolean falling = false;
    /**
     * Upward speed set by a land jump, reapplied by sustainJump and used by startGlide.
     */
    int jumpSpeed =20;

    /**
     * Vertical speed set on every water press in tryJump.
     */
    int swimStrokeSpeed =17;
    int glideSpeed = 40;

    /**
     * 0 until the constructor sets 2, and 0 again after kill. Movement, stopMoving, a jump start,
     * startGlide and updateAnimation's ground branch all require it above 0.
     */
    private int health = 0;
    /**
     * Shared flag, read through isEffectActive, that cutscenes, animateFormChange, playFlash and
     * the shielded effect raise and lower; one of them clearing it also clears it for any other
     * still running.
     */
    private boolean effectActive = false;
    /**
     * True while the startTransformation effect runs; startGlide does nothing while it is set.
     */
    private boolean shielded = false;

    /**
     * I() at the moment a land jump starts; sustainJump measures the rise from it.
     */
    float jumpStartY =0;

    boolean jumpHeld = false;

    /**
     * Set true only by setFacingRight and false only by stopMoving, and there only when health >
     * 0. The updater writes horizontal velocity only while it is true.
     */
    private boolean controllable = false;

    private boolean facingRight = true;

    private boolean sprinting = false;
    private boolean gliding = false;


    /**
     * 0 means a new land jump may start. tryJump and startGlide raise it, resetJump sets it back
     * to 0, and tryJump's result depends on it being above 0.
     */
    private long jumpCount = 0;
    /**
     * Water speeds: slowSpeed while grounded, normalSpeed otherwise, each plus the sprint bonus.
     */
    private int slowSpeed = 5;
    private int normalSpeed = 8;
    private int walkSpeed = 11;

    /**
     * Form 0 uses separate x and y factors and a form above 0 uses one factor for both;
     * animateFormChange tweens between these values.
     */
    private float smallScaleX = 0.75f;
    private float smallScaleY = 0.55f;
    private float bigScale = 0.9f;

    /**
     * Set by enterBonusRoom and dropIn; cleared at the end of leaveBonusRoom and in dropIn's
     * second stage.
     */
    private boolean cutscene = false;

    private boolean restartSwimAnim = false;// forces the swim animation to restart on the next update

    /**
     * Filled by freezeVelocity; restoreVelocity puts back only its y.
     */
    private com.badlogic.gdx.math.Vector2 velocityBackup = new com.badlogic.gdx.math.Vector2();
    /**
     * True between freezeVelocity and restoreVelocity. sustainJump does nothing while it is set,
     * and the animateFormChange end listeners call restoreVelocity only when it is true.
     */
    private boolean frozen = false;

    public Player(float x, float y, b.a.f.e.e vbom, b.a.b.a.a_2 camera,b.a.d.a.a.e world,FixtureDef playerFixture,FixtureDef lineFixture,FixtureDef footFixture,short mask,short category,int form) {

        super(x, y, GameAssets.getInstance().playerMax, vbom);

        this.world = world;
        this.maskBits = mask;
        this.categoryBits = category;
        this.form = form;
        j(0.0f);
        if(form>0) {
            i(bigScale);
        }
        else {

            g(smallScaleX);
            h(smallScaleY);
        }
        // Shadow placed at half of J() and half of L() less 10, sized 0.5·J() by 0.7·L(); with
        // J()=L()=64 that is 32,22 with size 32 by 44.8.
        shadow = new b.a.c.b.b_2(J()/2,L()/2-10,J()*0.5f,L()*0.7f,vbom);
        shadow.k(0.0f);
        c(shadow);

        // form must already be stored here, because createBody chooses the small shape when form
        // <= 0.
        initPhysics(camera,world,playerFixture,lineFixture,footFixture);

        camera.a(this);

        health = 2;
    }

    public void setHealth(int health){
        this.health = health;
    }

    private void initPhysics(b.a.b.a.a_2 camera,final b.a.d.a.a.e world,FixtureDef playerFixture,FixtureDef lineFixture,FixtureDef footFixture){
        this.camera = camera;
        body = createBody(world,playerFixture,form<=0);
        // String tags on the body and its fixtures; resizeBody sets "playerBody" again on the
        // replacement, so the tag survives a resize.
        body.setUserData("player");
        // Fixed rotation keeps the box upright under contacts, and bullet mode asks Box2D for
        // continuous collision against other dynamic bodies.
        body.setFixedRotation(true);
        body.getFixtureList().get(0).setUserData("playerBody");
        body.setBullet(true);

        PolygonShape footShape = new PolygonShape();
        // setAsBox takes half extents, so the foot is 1.212 by 0.625 body units, centred 1.36
        // below the body origin. It belongs to body, so it moves with it and resizeBody leaves it
        // in place.
        footShape.setAsBox(0.606f,0.3125f,new com.badlogic.gdx.math.Vector2(0,-1.36f),0.0f);
        footFixture.shape = footShape;

        body.createFixture(footFixture).setUserData("foot");

        // Box2D copies the shape into the fixture, so the shape can be disposed once the fixture
        // exists.
        footShape.dispose();

        lineBody = b.a.d.a.a.d.a(world,0,0,0,2000,lineFixture);
        lineBody.setUserData("line");

        // super.a_ runs first, then the extra rules below on each call.
        physicsUpdater = new b.a.d.a.a.b_2(this,body,true,false){
            @Override
            public void a_(float delta) {
                super.a_(delta);
                camera.a_(0.1f);
                if(!transitioning) {
                    // Fall death fires when I() drops to -L()/2 or lower, e.g. -32 for L()=64. It
                    // is tested on each call while dead is false, so onFallDeath is called again
                    // on later calls unless dead becomes true.
                    if (!dead && I() <= 0 - L() / 2)
                        onFallDeath();
                }
                // While falling on an active dynamic body, damping is removed and out of water 1.5
                // more downward speed is added per call, e.g. -4 becomes -5.5. In any other state
                // damping goes back to 3 unless a form change is running, which keeps the previous
                // damping.
                if((body.getLinearVelocity().y<0&&body.isActive()&&body.getType()== BodyDef.BodyType.DynamicBody)){
                    body.setLinearDamping(0);
                    if(!swimming)
                        body.setLinearVelocity(body.getLinearVelocity().x,body.getLinearVelocity().y-1.5f);
                }
                else if(!changingForm){
                    body.setLinearDamping(3);
                }

                // x is overwritten on each call from here, so any horizontal push from elsewhere
                // lasts only until the next call; y is carried over unchanged.
                if(controllable) {
                    if(health>0) {
                        // The horizontal speed is rebuilt every step from sprintBonus plus a base.
                        // On land the base is `walkSpeed`: 11 normally and 18 after startRunning, so a
                        // sprint right while looking up gives 22. During animateFormChange
                        // `walkSpeed` is 0, so only the sprint bonus is left.
                        int sprintBonus = 0;



                        if (sprinting){
                            sprintBonus = 4;
                        }
                        // Kinematic or inactive bodies are skipped, so cutscene motion set by the
                        // transitions is not overwritten.
                        if(body.isActive()&&body.getType()== BodyDef.BodyType.DynamicBody) {
                            if (!facingRight) {

                                // In water the base is 5 while grounded > 0 and 8 otherwise, plus 4
                                // when sprinting. For example, swimming left off the ground with
                                // sprint gives -12.
                                if(swimming) {
                                    if(grounded>0) {
                                        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(sprintBonus + slowSpeed), body.getLinearVelocity().y));
                                    }
                                    else{
                                        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(sprintBonus + normalSpeed), body.getLinearVelocity().y));
                                    }
                                }
                                else{
                                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(sprintBonus+walkSpeed), body.getLinearVelocity().y));
                                }
                                i(true);

                            } else {
                                if(swimming) {
                                    if(grounded>0) {
                                        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(+(sprintBonus + slowSpeed), body.getLinearVelocity().y));
                                    }
                                    else{
                                        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(+(sprintBonus + normalSpeed), body.getLinearVelocity().y));
                                    }
                                }
                                else{
                                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2((sprintBonus+walkSpeed), body.getLinearVelocity().y));
                                }

                                // Scrolling happens only when facing right. When H() > 600,
                                // camera.b() < H()-600 and H()+600 < camera.c(), the camera gets
                                // H()-600 as its first argument and the line body follows at
                                // camera.b()/32; e.g. H()=1000, b()=300, c()=5000 gives 400.
                                if ((H() > 400+200) && camera.b() < (H() - (400+200)) && (H() + (400+200) < camera.c())) {

                                    camera.a((H() -  (400+200)), 0, camera.c(), camera.d());
                                    lineBody.setTransform(new com.badlogic.gdx.math.Vector2(camera.b()/32,lineBody.getWorldCenter().y),0);
                                }

                                i(false);
                            }
                        }
                    }
                }
            }
        };

        world.a(physicsUpdater);
    }

    /**
     * Same line move as the scroll step; the transitions call it after setting the camera
     * directly.
     */
    public void updateLinePosition(){
        lineBody.setTransform(new com.badlogic.gdx.math.Vector2(camera.b()/32,lineBody.getWorldCenter().y),0);
    }


    private Body createBody(b.a.d.a.a.e world,FixtureDef playerFixture,boolean isSmall) {

        float bodyOffsetV = 0.0f;
        if(!isSmall)
            bodyOffsetV = (0.56f);
        // Sizes are divided by 32 to get body units. The box is 0.68·width wide, e.g. J()=64 gives
        // width=1.2 and a half width of 0.408.
        float width = (J()*0.6f)/32.0f;
        float halfHeight = (L()*0.45f)/32.0f;
        float offsetV = ((bodyOffsetV*halfHeight));
        float topY = 0.f+offsetV;
        float bottomY = (-halfHeight*4.9f/5);
        float leftX = (-width*1.7f/5);
        float rightX = (width*1.7f/5);

        Body body = b.a.d.a.a.d.a(world,this, new com.badlogic.gdx.math.Vector2[]{

                new com.badlogic.gdx.math.Vector2(rightX,bottomY),
                new com.badlogic.gdx.math.Vector2(rightX,topY),
                new com.badlogic.gdx.math.Vector2(leftX,topY),new com.badlogic.gdx.math.Vector2(leftX,bottomY),}, BodyDef.BodyType.DynamicBody,
                playerFixture);



        // Stored so resizeBody can later destroy exactly this fixture and not the foot.
        bodyFixture = body.getFixtureList().get(0);

        return body;
    }

    /**
     * Switches to the run speed, then re-runs updateAnimation when ay() is true; it picks the run
     * frames once walkSpeed is not 11.
     */
    public void startRunning() {

        // `walkSpeed` 0 means an action from animateFormChange is running. It is left alone so the
        // action's restore is not overwritten.
        if(walkSpeed != 0) {


            walkSpeed = 18;
        }
        if(ay())
            updateAnimation();
    }

    public int getStance(){
        // Returns 1 only for the normal `walkSpeed` of 11. Both 18 and the action value 0 give 2.
        if(walkSpeed==11)
            return 1;
        else
            return 2;
    }


    /**
     * Mirror of startRunning, restoring 11 so updateAnimation picks the walk frames again; skipped
     * while walkSpeed is 0 for the same reason.
     */
    public void stopRunning() {

        if(walkSpeed != 0) {


            walkSpeed=11;
        }

        if(ay())
        updateAnimation();

    }


    /**
     * Type 1 grows through resizeBody(false) and type 2 runs animateFormChange(2); any other type
     * only plays the sound. form is written after each call, so animateFormChange(2) still sees
     * the old form and repeats 5 times from form 0 or 1, 4 times when already 2.
     */
    public void changeForm(int type){

        if(GameAssets.getInstance().mushroomCatchSound!=null)
            GameAssets.getInstance().mushroomCatchSound.d();

        if(type==1) {
            this.resizeBody(false);
            form =1;
        }
        else if(type==2) {
            this.animateFormChange(2);
           form=2;
        }
    }


    /**
     * Only type 1 does anything. form is set to 0 before resizeBody(true), so the shrink's swim
     * branch in updateAnimation already uses the small swim frames 24–27.
     */
    public void revertForm(int type){
        if(type==1) {
            if (GameAssets.getInstance().pipeEnterSound != null)
                GameAssets.getInstance().pipeEnterSound.d();
            form = 0;
            this.resizeBody(true);
        }
    }


    /**
     * Guarded by transitioning so a second call during the sequence does nothing. The steps run in
     * nested callbacks: the first action, then the b_2 callback created with 0.3, which swaps
     * music, places the body and resumes the level.
     */
    public  void enterBonusRoom(final float playerX,final float cameraLeft,final LevelScene level, final float cameraRight){

        if(!transitioning) {
            // Ends a running shield effect first, so previousTrack is back in level.music before
            // savedTrack copies it below.
            endTransformation();

            if(GameAssets.getInstance().playerDecreaseSound!=null)
                GameAssets.getInstance().playerDecreaseSound.d();
            // Kinematic so the updater's fall and movement branches leave the body alone during
            // the sequence.
            body.setType(BodyDef.BodyType.KinematicBody);

            setEffectActive(true);
            transitioning = true;
            cutscene = true;

            // The listener's b callback calls playStomp; its a callback moves the body to H()/32,
            // I()/32 and starts the next stage.
            a(new b.a.c.a.l(1.5f, I(), I() - 150, new b.a.c.a.h.a_2() {

                @Override
                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {


                    body.setTransform((H()) / 32, I() / 32, 0);

                    GameAssets.getInstance().level.e();

                    Player.this.a(new b.a.b.b.b.b_2(0.3f, new b.a.b.b.b.a_2() {
                        @Override
                        public void a(b.a.b.b.b.b_2 timer) {
                            GameAssets.getInstance().level.bonusBackdrop.d(true);

                            // savedTrack holds the level track while in the bonus area. leaveBonusRoom
                            // and respawnAt put it back.
                            savedTrack = GameAssets.getInstance().level.music;
                            if(GameAssets.getInstance().level.music!=null)
                                GameAssets.getInstance().level.music.e();
                            // levelType 0 takes the underground track and 2 the water track. For
                            // any other type level.music stays the saved track, so that same track
                            // gets a(0) and, unless dead, d() again.
                            if (level.levelType == 0)
                                GameAssets.getInstance().level.music = GameAssets.getInstance().undergroundBonusMusic;
                            else if (level.levelType == 2)
                                GameAssets.getInstance().level.music = GameAssets.getInstance().waterBonusMusic;

                            if(GameAssets.getInstance().level.music!=null)
                                GameAssets.getInstance().level.music.a(0);

                            if(!dead)
                            if(GameAssets.getInstance().level.music!=null)
                                GameAssets.getInstance().level.music.d();
                            body.setType(BodyDef.BodyType.DynamicBody);
                            Log.e("",cameraLeft+" "+cameraRight);
                            camera.a(cameraLeft + 64, 0, cameraRight, camera.d());

                            Log.e("aa","" + playerX);
                            // The body is placed at playerX and a fixed 750, both divided by 32.
                            body.setTransform(playerX / 32, 750f / 32, 0);
                            level.resumeLevel();
                            transitioning = false;
                            if (swimming)
                                refreshAnim();
                            else {
                                // grounded is set to 1 only out of water; in water it is left as
                                // is, and refreshAnim then goes through playFallAnim instead.
                                grounded = 1;
                                refreshAnim();
                            }
                            setEffectActive(false);
                        }
                    }));

                }

                @Override
                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    playStomp();
                }
            }));

        }
    }

    /**
     * Like enterBonusRoom but with three nested stages. The first restores savedTrack, the second
     * places the body at x,y and moves the camera and line, and the third runs a second action and
     * hands control back.
     */
    public  void leaveBonusRoom(final float x,final float y,final float cameraRight,final LevelScene level){

        if(!transitioning) {

            if(GameAssets.getInstance().playerDecreaseSound!=null)
                GameAssets.getInstance().playerDecreaseSound.d();

            body.setType(BodyDef.BodyType.KinematicBody);

            // stopMoving clears controllable when health > 0, so movement stays off after this
            // until setFacingRight is called again.
            this.stopMoving();

             this.playStomp();
            transitioning = true;

            setEffectActive(true);

            Log.e("aa","exiting");
            // The level is paused here and resumed only in the last stage.
            level.pauseLevel();

            a(new b.a.c.a.l(1.5f, I(), I() - 150, new b.a.c.a.h.a_2() {

                @Override
                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    if(GameAssets.getInstance().level.music!=null)
                        GameAssets.getInstance().level.music.e();
                    // savedTrack from enterBonusRoom or dropIn becomes level.music again; if
                    // neither ran it is null and level.music ends up null.
                    GameAssets.getInstance().level.music = savedTrack;
                    if(GameAssets.getInstance().level.music!=null)
                        GameAssets.getInstance().level.music.a(0);
                    if(!dead)
                    if(GameAssets.getInstance().level.music!=null)
                        GameAssets.getInstance().level.music.d();

                    body.setTransform((H()) / 32, I() / 32, 0);

                    GameAssets.getInstance().level.e();

                    Player.this.a(new b.a.b.b.b.b_2(0.3f, new b.a.b.b.b.a_2() {
                        @Override
                        public void a(b.a.b.b.b.b_2 timer) {
                            body.setTransform(x / 32, (y) / 32, 0);
                            // The camera gets x-600 as its first argument, the same 600 margin the
                            // scroll step uses.
                            camera.a(x - 600, 0, cameraRight, camera.d());
                            updateLinePosition();

                            // The second action uses 572-y and 704-y+60, e.g. y=300 gives 272 and
                            // 464.
                            Player.this.a(new b.a.c.a.l(1.5f, 572-(y), 704-(y) + 60, new b.a.c.a.h.a_2() {

                                @Override
                                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                                    GameAssets.getInstance().level.bonusBackdrop.d(false);
                                    body.setTransform((x) / 32, (I()) / 32, 0);
                                    // The body is dynamic again only here, after it has been
                                    // placed at x and I()/32.
                                    body.setType(BodyDef.BodyType.DynamicBody);


                                    level.resumeLevel();

                                    setEffectActive(false);

                                    cutscene = false;
                                    transitioning = false;


                                    // grounded 1 lets the ground branches of updateAnimation and
                                    // playStomp apply; jumpCount is not touched here.
                                    grounded = 1;

                                    resetIdle();
                                    setEffectActive(false);
                                    GameAssets.getInstance().level.player.locked = true;
                                }

                                @Override
                                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                                    resetIdle();
                                }
                            }));

                        }
                    }));

                }

                @Override
                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    playStomp();
                }
            }));

        }
    }


    /**
     * Unlike the bonus-room methods it neither checks transitioning nor makes the body kinematic.
     * It sets transitioning at once, so the fall-death check is off until the nested callback
     * ends.
     */
    public void respawnAt(final float x,final float y,final float cameraRight){
        transitioning = true;
        body.setTransform((H()) / 32, I() / 32, 0);

        GameAssets.getInstance().level.e();

        a(new b.a.b.b.b.b_2(0.3f, new b.a.b.b.b.a_2() {
            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                GameAssets.getInstance().level.bonusBackdrop.d(false);
                body.setTransform(x / 32, (y) / 32, 0);
                stopMoving();
                // stopMoving zeroes x only when health > 0, so velocity is also zeroed here
                // directly, which covers y and the dead case.
                body.setLinearVelocity(0,0);
                if(GameAssets.getInstance().level.music!=null)
                    GameAssets.getInstance().level.music.e();
                GameAssets.getInstance().level.music = savedTrack;
                if(GameAssets.getInstance().level.music!=null)
                    GameAssets.getInstance().level.music.a(0);
                if(!dead)
                if(GameAssets.getInstance().level.music!=null)
                    GameAssets.getInstance().level.music.d();
                camera.a(x - 600, 0, cameraRight, camera.d());
                updateLinePosition();
                transitioning=false;
                grounded=1;
            }
        }));

    }


    public void removePhysicsUpdater() {
        world.b(physicsUpdater);
    }


    /**
     * Runs the end-of-level sequence as nested callbacks: an action from I() to groundY, then one
     * from H() to H()+walkDistance, then a_2 with 1.5, 1 and 0 plus a 1.5 callback that calls
     * level.onLevelFinished.
     */
    public void finishLevel(float groundY, final LevelScene level) {
        endTransformation();
        camera.a((b.a.b.a.a.a_2) null);
        // falling set to true makes updateAnimation use the walk frames whatever walkSpeed is.
        falling = true;
        stopMoving();
        // An inactive body fails the isActive tests in the updater, so neither extra fall speed
        // nor horizontal control touches it.
        body.setActive(false);
        // The duration scales with the drop at 300 per unit: I()=900 and groundY=300 give 2.0.
        float duration = (I() - groundY) / 300;
        Log.e("aa", groundY + " " + I());
        // slide down to groundY, then walk to the right and fade out
        a(new b.a.c.a.l(duration, I(), groundY, new b.a.c.a.h.a_2() {

            @Override
            public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                grounded = 1;
                updateAnimation();
                // 431 for a form above 0, 423 for form 0.
                float walkDistance = 431;
                if(form<1)
                    walkDistance = 423;
                if(GameAssets.getInstance().levelClearSound!=null)
                    GameAssets.getInstance().levelClearSound.d();
                Player.this.a(new b.a.c.a.k(1.f, H(), walkDistance + H(), new b.a.c.a.h.a_2() {

                    @Override
                    public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                        Player.this.a(new b.a.c.a.a_2(1.5f, 1.f, 0.f));
                        az();
                        resetIdle();
                        Player.this.a(new b.a.b.b.b.b_2(1.5f, new b.a.b.b.b.a_2() {
                            @Override
                            public void a(b.a.b.b.b.b_2 timer) {
                                level.onLevelFinished();
                            }
                        }));
                    }

                    @Override
                    public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                    }
                }));
            }

            @Override
            public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

            }
        }));
    }


    /**
     * Two stages. An action runs from I() to targetY; its b callback calls refreshAnim and its a
     * callback starts a 0.3 callback that saves the track, switches to cloudsBonusMusic, places
     * the body at x,y and makes it dynamic.
     */
    public void dropIn(b.a.c.e.e balloon, final float duration, final float x, final float y, final float cameraLeft, final float cameraRight) {

        endTransformation();
        setEffectActive(true);

        if(GameAssets.getInstance().pipeEnterSound!=null)
            GameAssets.getInstance().pipeEnterSound.d();

        cutscene = true;

        transitioning = true;
        body.setType(BodyDef.BodyType.KinematicBody);
        stopMoving();
        float rideX;
        float rideY;
        // The offsets line the small or big sprite up with the balloon.
        if(form<1) {
            // Example for the small form with the balloon at I()=500 and L()=64: rideY = 500-32+37
            // = 505.
            rideX = balloon.H() - 29;
            rideY = (balloon.I() - L() / 2) + 37;
        }
        else {
            rideX = balloon.H() - 31;
            rideY = (balloon.I() - L() / 2) + 16;
        }

        body.setTransform(rideX / 32, rideY / 32, 0);
        d(rideY);
        c(rideX);
        i(false);
        // The drop target is 900 less the gap between the balloon's value and the player's own, so
        // the player keeps the same offset to the balloon.
        float targetY = 900 - (balloon.I() - I());
        a(new b.a.c.a.l(duration, (I()), targetY, new b.a.c.a.h.a_2() {

            @Override
            public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                body.setTransform(H() / 32, I() / 32, 0);

                GameAssets.getInstance().level.e();

                Player.this.a(new b.a.b.b.b.b_2(0.3f, new b.a.b.b.b.a_2() {
                    @Override
                    public void a(b.a.b.b.b.b_2 timer) {
                        // Overwrites savedTrack, so leaveBonusRoom or respawnAt later bring back
                        // the track playing before the drop.
                        savedTrack = GameAssets.getInstance().level.music;
                        if(GameAssets.getInstance().level.music!=null)
                            GameAssets.getInstance().level.music.e();
                        GameAssets.getInstance().level.music = GameAssets.getInstance().cloudsBonusMusic;
                        if(GameAssets.getInstance().level.music!=null)
                            GameAssets.getInstance().level.music.a(0);
                        if(!dead)
                        if(GameAssets.getInstance().level.music!=null)
                            GameAssets.getInstance().level.music.d();
                        GameAssets.getInstance().level.bonusBackdrop.d(true);
                        body.setTransform(x / 32, (y) / 32, 0);
                        body.setType(BodyDef.BodyType.DynamicBody);
                        Log.e("a", cameraLeft + "  " + cameraRight);
                        camera.a(cameraLeft + 64, 0, cameraRight, camera.d());

                        cutscene = false;
                        transitioning = false;
                        setEffectActive(false);
                    }
                }));

            }

            @Override
            public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                refreshAnim();
            }
        }));
    }



    /**
     * Replaces only the hull fixture; the foot fixture and the body itself stay. The vertex
     * formula matches createBody, so keep the two in step when changing either.
     */
    public void resizeBody(boolean small){
        // The old fixture is destroyed before the new shape is built, so bodyFixture refers to a
        // destroyed fixture until the createFixture below.
        body.destroyFixture(bodyFixture);
        float bodyOffsetV = 0.0f;

        if(small) {
            animateFormChange(1);

        }
        else {
            bodyOffsetV = (0.56f);
            animateFormChange(0);
        }
        float width = (J()*0.6f)/32.0f;
        float halfHeight = (L()*0.45f)/32.0f;
        // The big shape raises only its top edge, by 0.56 of the half height. The bottom stays at
        // -0.98·halfHeight so the feet do not move. For example, with L()=64: halfHeight=0.9,
        // top=0.504, bottom=-0.882.
        float offsetV = (bodyOffsetV*halfHeight);
        float topY = 0.f+offsetV;
        float bottomY = (-halfHeight*4.9f/5);
        float leftX = (-width*1.7f/5);
        float rightX = (width*1.7f/5);

        com.badlogic.gdx.math.Vector2[] vertices = new com.badlogic.gdx.math.Vector2[]{

                new com.badlogic.gdx.math.Vector2(rightX,bottomY),
                new com.badlogic.gdx.math.Vector2(rightX,topY),
                new com.badlogic.gdx.math.Vector2(leftX,topY),new com.badlogic.gdx.math.Vector2(leftX,bottomY),};


        PolygonShape shape = new PolygonShape();

        shape.set(vertices);
        // A fresh FixtureDef: collision filter from the stored bits, friction 1, restitution 0,
        // not a sensor; other settings are FixtureDef defaults, not those of the constructor's
        // playerFixture.
        FixtureDef fixtureDef = new FixtureDef();

        fixtureDef.shape = shape;

        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;
        fixtureDef.isSensor = false;
        fixtureDef.friction = 1;
        fixtureDef.restitution = 0;

        bodyFixture = body.createFixture(fixtureDef);
        bodyFixture.setUserData("playerBody");
        shape.dispose();
    }

    /**
     * Used when a form change starts while aH() is 9 or 20: the body is held in place until
     * restoreVelocity.
     */
    private void freezeVelocity(){
        frozen = true;
        velocityBackup = new com.badlogic.gdx.math.Vector2(body.getLinearVelocity());
        body.setType(BodyDef.BodyType.KinematicBody);
        body.setLinearVelocity(0,0);
    }

    /**
     * Horizontal speed is dropped, so a backup of (6,-3) comes back as (0,-3); the updater
     * rebuilds x on its next call when controllable.
     */
    private void restoreVelocity(){
        body.setLinearVelocity(0,velocityBackup.y);

        body.setType(BodyDef.BodyType.DynamicBody);
        frozen = false;
    }

    /**
     * Types 0 and 1 repeat a two-part scale tween 3 times; type 2 repeats a 0.1 step whose b
     * callback adds 11 to aH() modulo 22. Each type has its own start and end listeners doing the
     * same bookkeeping, and a separate 1.0 callback clears effectActive.
     */
    public  void animateFormChange(int type){

        // Raised first so the updater stops resetting damping and updateAnimation skips the ground
        // frames until the end listener.
        changingForm=true;
        setEffectActive(true);
        if(type==0){
            a(new b.a.c.a.i(new p(new o(0.06f, bigScale,smallScaleX, bigScale,smallScaleY),
                    new o(0.06f, smallScaleX,bigScale, smallScaleY,bigScale)), 3, new b.a.c.a.h.a_2() {

                // savedWalkSpeed is captured when the listener is built, before this method's step
                // sets `walkSpeed` to 0. It is restored when the whole repeat ends, so startRunning and
                // stopRunning (which skip while `walkSpeed` is 0) cannot change it in the meantime. One
                // built while an earlier action still runs saves that 0, so it leaves the restore
                // to the earlier one.
                int savedWalkSpeed = walkSpeed;
                @Override
                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    if(frozen)
                        restoreVelocity();
                    if(savedWalkSpeed != 0)
                        walkSpeed = savedWalkSpeed;


                    changingForm=false;

                    if(aH()!=9&&aH()!=20&&controllable)
                        updateAnimation();
                }
                @Override
                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    // walkSpeed 0 leaves only the sprint bonus as horizontal speed and makes
                    // startRunning and stopRunning skip. If aH() is 9 or 20, the values
                    // refreshAnim and startGlide pass to k and j, the body is frozen instead of
                    // calling j(aH()).
                    walkSpeed = 0;
                    Log.e("",""+body.getLinearVelocity().y);
                    if(aH()!=9&&aH()!=20)
                    j(aH());
                        else
                        freezeVelocity();
                }
            }));
        }

        else if(type==1){
            // In water with grounded <= 0 the new scale is set directly and changingForm is
            // cleared at once; the 1.0 callback below still clears effectActive later.
            if(swimming&&grounded<=0){
                g(smallScaleX);
                h(smallScaleY);
                // A shrink in water off the ground skips the blinking. restartSwimAnim makes
                // updateAnimation restart the swim loop even if one is already playing.
                restartSwimAnim = true;
                updateAnimation();
                changingForm=false;
            }
            else {
                a(new b.a.c.a.i(new p(new o(0.06f, smallScaleX, bigScale, smallScaleY, bigScale),
                        new o(0.06f, bigScale, smallScaleX, bigScale, smallScaleY)), 3, new b.a.c.a.h.a_2() {

                    int savedWalkSpeed = walkSpeed;

                    @Override
                    public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                        if (frozen)
                            restoreVelocity();
                        if (savedWalkSpeed != 0)
                            walkSpeed = savedWalkSpeed;


                        changingForm = false;

                        if (aH() != 9 && aH() != 20 && controllable)
                            updateAnimation();
                    }

                    @Override
                    public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                        walkSpeed = 0;
                        // aH() % 11 maps a value in 11–21 back into 0–10, e.g. 20 becomes 9 and 14
                        // becomes 3; values below 11 stay as they are.
                        k(aH() % 11);
                        Log.e("", "" + body.getLinearVelocity().y);
                        if (aH() != 9 && aH() != 20)
                            j(aH());
                        else
                            freezeVelocity();
                    }
                }));
            }
        }

        else if(type == 2){

            // Read before changeForm writes form, so it reflects the form being left.
            int loops = form==2?4:5;

            a(new b.a.c.a.i(new b.a.c.a.c_2(0.1f, new b.a.c.a.h.a_2() {
                @Override
                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                }

                @Override
                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    // Adds 11 modulo 22 on each run: 3 becomes 14 and 14 becomes 3.
                    k((aH()+11)%22);
                }
            }), loops, new b.a.c.a.h.a_2() {

                int savedWalkSpeed = walkSpeed;
                @Override
                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    if(frozen)
                        restoreVelocity();
                    if(savedWalkSpeed != 0)
                        walkSpeed = savedWalkSpeed;


                    changingForm=false;

                    if(aH()!=9&&aH()!=20&&controllable)
                        updateAnimation();
                }
                @Override
                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    walkSpeed = 0;
                    Log.e("",""+body.getLinearVelocity().y);
                    if(aH()!=9&&aH()!=20)
                        j(aH());
                    else
                        freezeVelocity();
                }
            }));

        }

        // Runs for every type, including the water shrink that skips the tween.
        a(new b.a.b.b.b.b_2(1.f, new b.a.b.b.b.a_2() {

            @Override
            public void a(b.a.b.b.b.b_2 timer) {
                setEffectActive(false);
            }
        }));
    }


    /**
     * Besides the direction it grants control, so on the next updater call the body gets
     * horizontal speed in that direction.
     */
    public void setFacingRight(boolean right){
        facingRight = right;
        controllable = true;

    }


    public boolean isControllable(){
        return controllable;
    }


    /**
     * Does nothing once health is 0 or below, so a dead player keeps controllable and the x
     * velocity as they were.
     */
    public void stopMoving() {
        if(health>0) {
            controllable = false;
            if(autoTurn) {
                if(form==2)
                    j(11);
                else
                    j(0);
            }
            body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, body.getLinearVelocity().y));
        }
    }

    /**
     * Skipped when swimming unless grounded is exactly 1. It calls k with 21 for form 2 or 10
     * otherwise, then after 0.16 chooses the follow-up from the body's speed at that moment.
     */
    public void landAnimation(){
        if(!swimming||grounded==1) {
            // aH() is saved before az() and k so the follow-up can put the earlier value back.
            final int previousFrame = aH();
            az();
            if (form == 2)
                k(21);
            else
                k(10);
            a(new b.a.b.b.b.b_2(0.16f, new b.a.b.b.b.a_2() {
                @Override
                public void a(b.a.b.b.b.b_2 timer) {

                    // Speeds are compared with exact zero. Moving with vy 0 re-runs
                    // updateAnimation, and moving with any other vy uses refreshAnim. At rest the
                    // idle value (11 or 0) is set, except that a non-landing earlier value with
                    // non-zero vy is put back.
                    if (body.getLinearVelocity().x != 0) {
                        if (body.getLinearVelocity().y == 0)
                            updateAnimation();
                        else
                            refreshAnim();
                    } else {
                        if (previousFrame == 21 || previousFrame == 10){
                            if(form==2)
                                k(11);
                            else
                                k(0);
                        }
                        else {
                            if (body.getLinearVelocity().y == 0) {
                                if (form == 2)
                                    k(11);
                                else
                                    k(0);
                            } else {
                                k(previousFrame);
                            }
                        }
                    }
                }
            }));
        }

    }

    /**
     * The ground branch needs grounded >= 1, health > 0 and no form change. Otherwise only water
     * has a case, and in the air out of water nothing changes.
     */
    public void updateAnimation(){
        // Order of tests: swimming takes the wade frames, then walkSpeed 11 or falling the walk
        // frames, and any other walkSpeed the run frames.
        if(grounded>=1&&health>0&&!changingForm){
            if (form==2) {
                if (swimming)
                    a(fireWadeAnim);
                else if (walkSpeed == 11 || falling)
                    a(fireWalkAnim);
                else
                    a(fireRunAnim);
            } else {

                if (swimming)
                    a(wadeAnim);
                else if (walkSpeed == 11 || falling)
                    a(walkAnim);
                else {

                    a(runAnim);
                }
            }

        }
        else {

            long[] swimAnim = new long[]{120,120,120,120};
            if(swimming){
                if(form==2){
                    // The swim loop restarts only when nothing is playing, or when forced by
                    // restartSwimAnim. The frames run 24–27 for the small form and 28–31 for form
                    // 2, at 120 ms each.
                    if(!ay()||restartSwimAnim){
                        a(swimAnim,28,31,false);
                        restartSwimAnim = false;
                    }
                }
                else{
                    if(!ay()||restartSwimAnim){
                        a(swimAnim,24,27,false);
                        restartSwimAnim = false;
                    }
                }
            }
        }
    }

    /**
     * Differs from updateAnimation's swim case by passing true as the last argument and by having
     * no forced restart; out of water it calls k(20 or 9) only for a dynamic body.
     */
    public void playFallAnim() {
        if(swimming){
            if(form==2){
                final long[] swimAnim = new long[]{120,120,120,120};
                if(!ay())
                    a(swimAnim,28,31,true);
            }
            else{
                final long[] swimAnim = new long[]{120,120,120,120};
                if(!ay())
                    a(swimAnim,24,27,true);
            }
        }
        else{
            if(body.getType()==BodyDef.BodyType.DynamicBody){
                if(form==2)
                    k(20);
                else
                    k(9);
            }
        }
    }

    /**
     * type 1 only decides whether the jump sound plays.
     */
    public boolean tryJump(int type) {
        // In water every press gives an upward push of swimStrokeSpeed and releases a bubble that
        // rises 600 over 2 s. It never reports true.
        if(swimming){
            // The bubble starts at H()+J()/3, or H()-J()/3 when aB() is true: H()=100 and J()=60
            // give 120 or 80.
            float bubbleX = H()+J()/3;
            if(aB())
                bubbleX = H()-J()/3;
            final b.a.c.e.e bubble = new b.a.c.e.e(bubbleX, I()+L(), GameAssets.getInstance().swimBubble, GameAssets.getInstance().vbom);
            bubble.e(true);
            bubble.a(new b.a.c.a.l(2, I(), I() + 600, new b.a.c.a.h.a_2() {
                @Override
                public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                    bubble.d(false);
                }

                @Override
                public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                }
            }));

            bubble.i(0.9f);
            GameAssets.getInstance().level.c(bubble);
            // Vertical speed is set, not added, so repeated presses hold it at 17 rather than
            // stacking.
            body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x,swimStrokeSpeed));
            playFallAnim();

            if(GameAssets.getInstance().jumpWaterSound!=null){
                GameAssets.getInstance().jumpWaterSound.d();
            }

            return false;
        }
        // A jump starts only when jumpCount is 0, grounded > 0 and health > 0. It returns true only
        // while a jump is already in progress (jumpCount > 0) and grounded >= 1.
        if(grounded<1 && jumpCount>0){
        // Airborne with a jump already counted, clearing jumpHeld ends sustainJump's boost. Trace:
        // jumpCount 1 and grounded 0 give false here; jumpCount 1 and grounded 1 give true;
        // jumpCount 0, grounded 1 and health 2 start a jump and still return false.
        jumpHeld = false;
        return false;
    }
        else if(jumpCount>0)
            return true;
		else if(jumpCount==0&&grounded>0&&health>0){

            // jumpStartY is recorded before the speed is set so sustainJump measures the full
            // rise.
            jumpStartY = I();
            hovering = true;
            body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x,jumpSpeed));
            jumpCount++;
            jumpHeld=true;
            if(type==1&&GameAssets.getInstance().jumpSound!=null)
                GameAssets.getInstance().jumpSound.d();
        }
            return false;
}

    /**
     * Example: jumpStartY=400 and I()=500 is a rise of 100, below 163, so an upward speed of 12 is
     * raised back to jumpSpeed; at a rise of 170, or with a speed of 3 or less, nothing changes.
     */
    public void sustainJump() {

        if(!swimming&&!changingForm&&!frozen) {
            if (jumpHeld) {

                // While jump is held and the player is less than 163 above jumpStartY, any upward
                // speed above 3 is reset to jumpSpeed. This keeps the rise steady up to that
                // height.
                if (I() - jumpStartY < 0 + 163) {
                    float riseSpeed = body.getLinearVelocity().y;
                    if (riseSpeed > 3) {
                        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpSpeed));
                    }
                }
            }
        }
    }

    /**
     * Runs in the air or on the ground as long as health > 0 and not shielded. Raising jumpCount
     * means tryJump then returns true while grounded instead of starting a new jump, until
     * resetJump.
     */
    public void startGlide() {

        if(health>0&&!shielded) {
            jumpCount++;
            hovering = false;
            // glideSpeed replaces jumpSpeed for this and every later jump, because jumpSpeed is
            // never set back.
            if (gliding)
                jumpSpeed = glideSpeed;
            body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpSpeed));
            if(form==2)
                j(20);
            else
                j(9);
        }
    }


    public void playStomp() {

        Log.e("aa","foot "+grounded);
        // The stomp frame (32, or 33 for form 2) is shown only while grounded > 0.
        if(grounded>0) {
            if (form == 2)
                k(33);
            else
                k(32);
        }
    }

    /**
     * The only place jumpCount returns to 0, so the next tryJump on land can start a jump.
     */
    public void resetJump() {
        grounded=1;
        jumpCount = 0;
    }

    /**
     * Sets grounded to 0, which makes updateAnimation and playStomp treat the player as airborne.
     */
    public void leaveGround() {
        grounded=0;
        if(grounded<0)
            grounded=0;
    }


    public boolean isActiveControl() {
        return controllable;
    }

    /**
     * 11 is the form-2 counterpart of 0, the same +11 offset that pairs 9 with 20 and 10 with 21
     * elsewhere.
     */
    public void resetIdle() {
        if(form==2)
            k(11);
        else
            k(0);
    }

    /**
     * Does nothing for a non-dynamic body; the transitions call it after switching back to
     * dynamic.
     */
    public void refreshAnim() {
        if(!swimming) {
            if (body.getType() == BodyDef.BodyType.DynamicBody) {
                if (form == 2)
                    k(20);
                else
                    k(9);
            }
        }
        else
        if(body.getType()==BodyDef.BodyType.DynamicBody)
            playFallAnim();
    }

    /**
     * Called only from the updater callback, when the sprite falls below -L()/2 outside a
     * transition. The updater does not set dead itself.
     */
    public abstract void onFallDeath();

    public Body getBody(){
        return body;
    }

    /**
     * After this the health-gated code stops: the updater's control block, stopMoving, jump starts
     * and glides. The dead checks also keep the transitions from calling d() on the new track.
     */
    public void kill() {
        health = 0;
        dead = true;
    }

    /**
     * Returns 1 when a form above 0 was reduced to form 0 by revertForm(1), and 0 when already at
     * form 0 or below.
     */
    public int revertFormIfPossible() {
        if(form>0) {
            revertForm(1);
            return 1;
        }
        return 0;
    }

    public int getHealth() {
        return health;
    }

    public boolean isEffectActive() {
        return effectActive;
    }

    /**
     * Raises effectActive itself, and its end listener clears it whatever other effects may have
     * raised it.
     */
    public void playFlash(int repeats) {
        effectActive =true;
        // Each repeat fades out and in over 0.2 s. `repeats` is the repeat count, and effectActive
        // stays set until the last one ends.
        a(new b.a.c.a.i(new p(new b.a.c.a.a_2(0.1f, 1.f, 0.0f),
                new b.a.c.a.a_2(0.1f, 0.f, 1.0f)), repeats, new b.a.c.a.h.a_2() {

            @Override
            public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {
                effectActive = false;
            }
            @Override
            public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {


            }
        }));
    }

    /**
     * Only acts while shielded. Clearing shielded here makes the effect's own end listener skip
     * its restore, so the track is not restored twice.
     */
    public void endTransformation() {
        if(shielded){
            if(GameAssets.getInstance().starBonusMusic!=null)
                GameAssets.getInstance().starBonusMusic.e();
            shielded = false;
            effectActive = false;
            GameAssets.getInstance().level.music=previousTrack;
            if(GameAssets.getInstance().level.music!=null)
                GameAssets.getInstance().level.music.a(0);
        }
    }

    public boolean isShielded() {
        return shielded;
    }

    /**
     * Parks level.music in previousTrack, then repeats a back-and-forth between P() and
     * b.a.h.a.c.a_2.h the given number of times. The end listener brings the old track back after
     * 0.6 unless endTransformation already did.
     */
    public void startTransformation(int repeats) {
        previousTrack = GameAssets.getInstance().level.music;
        if(GameAssets.getInstance().level.music!=null)
            GameAssets.getInstance().level.music.e();
        GameAssets.getInstance().level.music = GameAssets.getInstance().starBonusMusic;
        if(GameAssets.getInstance().starBonusMusic!=null)
            GameAssets.getInstance().starBonusMusic.a(0);
        effectActive = true;
        shielded = true;
        a(new b.a.c.a.i(new p(new b.a.c.a.b_2(0.15f, P(), b.a.h.a.c.a_2.h),
                new b.a.c.a.b_2(0.15f, b.a.h.a.c.a_2.h, P())), repeats, new b.a.c.a.h.a_2() {

            @Override
            public void a(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                if(shielded) {
                    shielded = false;
                    effectActive = false;
                    GameAssets.getInstance().level.music = previousTrack;
                    Player.this.a(new b.a.b.b.b.b_2(0.6f, new b.a.b.b.b.a_2() {
                        @Override
                        public void a(b.a.b.b.b.b_2 timer) {
                            // After 0.6 the restored track gets a(0) and, unless the level is
                            // finished or the player is dead, f(); the other music handoffs in
                            // this class use d() instead.
                            if(GameAssets.getInstance().level.music!=null)
                                GameAssets.getInstance().level.music.a(0);
                            if(!GameAssets.getInstance().level.finished&&!dead)
                            if(GameAssets.getInstance().level.music!=null)
                                GameAssets.getInstance().level.music.f();
                        }
                    }));

                }
            }
            @Override
            public void b(b.a.h.g.g<b.a.c.b_2> modifier, b.a.c.b_2 item) {

                // starBonusMusic is started from the listener's b callback, not when the effect is
                // set up above.
                if(GameAssets.getInstance().starBonusMusic!=null)
                    GameAssets.getInstance().starBonusMusic.d();

            }
        }));
    }


    public void setEffectActive(boolean active){
        effectActive = active;
    }
}
