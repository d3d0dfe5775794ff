/*
 * A stomp-style enemy. On each act() it checks whether the player has come down onto it and, once,
 * passes a 0.02f b_2 built with a LedgeCheckListener to a(...).
 */
package com.selsanex.level2;

import com.selsanex.entity.StompEnemy;

class Trampoline extends StompEnemy
{
    /**
     * The scene whose player act() inspects.
     */
    final LevelScene level;
    
    Trampoline(LevelScene level, float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e vbom)
    {
        super(x, y, region, vbom);
        this.level = level;
    }
    
    @Override
    public void act() 
    {
    	// Reacts once when the falling player is above this enemy
    	if (!this.busy && this.level.player.I() - this.level.player.L() / 2.0F + L() / 2.0F + 5.0F > I())
    	{
    		// Only negative vertical velocity counts, and a dead player is ignored.
    		if (this.level.player.getBody().getLinearVelocity().y < 0.0F)
    		{
    			if (!this.level.player.dead)
    			{
    				// busy is set first, so later act() calls skip the whole check.
    				this.busy = true;
    				a(new b.a.b.b.b.b_2(0.02f, new LedgeCheckListener(this, this)));
    			}
    		}
    	}
    }
}
