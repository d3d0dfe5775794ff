/*
 * Draws a layer of repeating tiles whose positions follow two offsets. offsetX grows by
 * scrollSpeed over time, and offsetY follows the target's movement scaled by damping when tracking
 * is on. Each update reads one coordinate of the target, n() or o() as chosen by the horizontal
 * flag. On draw, each Tile takes offsetY if repeatsX and offsetX otherwise, and is repeated to
 * cover tileLimit. The horizontal flag is static, so the last four-argument constructor call sets
 * it for every layer and for Tiles built afterwards.
 */
package com.selsanex.level;

import android.annotation.SuppressLint;

import java.util.ArrayList;

@SuppressLint("WrongCall")
public class ScrollingLayer extends b.a.c.a_2
{

    protected float offsetX;

    protected float offsetY;

    protected float scrollSpeed;
    
    private static boolean horizontal = true;

    /**
     * Fraction of the target's movement applied to offsetY. With 0.2, a target move of +50
     * subtracts 10 from offsetY, because the delta is old minus new.
     */
    protected float damping = 0.2f;

    private boolean tracking = false;

    private b.a.b.a.b_2 target;

    private float lastTarget;

    private float lastDelta;

    private int segmentCount;

    private final ArrayList<Tile> segments = new ArrayList<Tile>();
    
    /**
     * When this is 0, Tile.draw falls back to camera.j() or camera.k().
     */
    private float tileLimit = 0.0f; 

    // ===========================================================
    // Constructors
    // ===========================================================

    public ScrollingLayer()
    {
        super();
    }

    public ScrollingLayer(final b.a.b.a.b_2 target, final boolean tracking, int oneSpriteSize, boolean horizontal)
    {
        // target must not be null: its coordinate seeds lastTarget here, so the first update sees
        // no movement.
        this.target = target;
        this.tracking = tracking;
        tileLimit = oneSpriteSize;
        ScrollingLayer.horizontal = horizontal;
        if (horizontal)
            lastTarget = target.n();
        else lastTarget = target.o();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @SuppressLint("WrongCall") @Override
    public void a_(b.a.f.d.d gl, b.a.b.a.b_2 camera)
    {
    	 super.b(gl, camera);
         float drawOffsetX = this.offsetX;
         float drawOffsetY = this.offsetY;

         ArrayList<Tile> segments = this.segments;
         for (int i = 0; i < this.segmentCount; i++)
         {

        	 // Tiles marked repeatsX get the tracked offsetY, and the others get the time-driven
        	 // offsetX.
        	 if (segments.get(i).repeatsX)
        		 segments.get(i).draw(gl, camera, drawOffsetY, tileLimit, horizontal);
        	 else segments.get(i).draw(gl, camera, drawOffsetX, tileLimit, horizontal);
         }
         
    }

    @Override
    protected void a(float secondsElapsed)
    {
    	
    	float targetPos = 0;
    	if (horizontal)
    		targetPos = this.target.n();
    	else targetPos = this.target.o();
    	
        // Shift the tracked offset by the target's movement since the last update
        if (tracking && this.lastTarget != targetPos)
        {
            this.lastDelta = this.lastTarget - targetPos;
            this.lastTarget = targetPos;
            this.offsetY += this.lastDelta * this.damping;
            this.lastDelta = 0;
        }

        // scrollSpeed is never set in this class, so offsetX stays 0 unless a subclass assigns it.
        this.offsetX += this.scrollSpeed * secondsElapsed;
        
        super.a(secondsElapsed);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void addSegment(Tile segment)
    {
        this.segments.add(segment);
        // segmentCount bounds the draw loop, so tiles must be added only through this method to
        // keep it equal to the list size.
        this.segmentCount++;
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    public static class Tile
    {

        final b.a.c.d.a_2 sprite;

        final float period;

        final float offset;
        
        final boolean repeatsX;

        public Tile(float offset, b.a.c.d.a_2 sprite, boolean repeats, int segments)
        {
            this.offset = offset;
            this.sprite = sprite;
            repeatsX = repeats;
            // period is fixed when the Tile is built, using the static flag in force then. For
            // example, K() of 256 and 2 segments gives 512.
            if (horizontal)
            	period = sprite.K()*segments;
            else period = sprite.M()*segments;
        }

        public void draw(b.a.f.d.d gl, b.a.b.a.b_2 camera, float layerOffset, float tileLimit, boolean horizontal)
        {
        		gl.j();
        		if (tileLimit == 0)
        		{
        			if (horizontal)
        				tileLimit = camera.j();
        			else tileLimit = camera.k();
        		}
        		// Wraps the offset into (-period, 0]. With offset 0.5, layerOffset 900 and period
        		// 512, 450 % 512 is 450; subtracting 512 gives -62, so the first copy starts just
        		// before the origin.
        		float position = layerOffset * this.offset % period;
           		while (position > 0)
        			position -= period;
           		
           		if (horizontal)
           			gl.a(position, 0, 0);
           		else gl.a(0, position, 0);
                // Repeat the sprite until the visible extent is covered
                do
                {
                    this.sprite.a(gl, camera);
                    // Each copy moves by period - 1, overlapping its neighbour by one unit, while
                    // position advances by a full period.
                    if (horizontal)
                        gl.a(period - 1, 0, 0);
                    else gl.a(0, period - 1, 0);
                    position += period;
                }
                while (position < tileLimit);
                gl.k();
            
        }
    }
}
