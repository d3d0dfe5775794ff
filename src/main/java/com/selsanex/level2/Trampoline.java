package com.selsanex.level2;

import com.selsanex.entity.StompEnemy;

class Trampoline extends StompEnemy
{
    final LevelScene scene;
    
    Trampoline(LevelScene outer, float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e bufferManager)
    {
        super(x, y, region, bufferManager);
        this.scene = outer;
    }
    
    @Override
    public void act() 
    {
    	// Reacts once when the falling player is above this enemy
    	if (!this.busy && this.scene.player.I() - this.scene.player.L() / 2.0F + L() / 2.0F + 5.0F > I())
    	{
    		if (this.scene.player.getBody().getLinearVelocity().y < 0.0F)
    		{
    			if (!this.scene.player.dead)
    			{
    				// Set before the delayed check so later frames skip this branch until busy is
    				// cleared.
    				this.busy = true;
    				a(new b.a.b.b.b.b_2((float)0.02f, new LedgeCheckListener(this, this)));
    			}
    		}
    	}
    }
}
