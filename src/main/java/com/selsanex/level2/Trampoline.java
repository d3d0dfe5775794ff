package com.selsanex.level2;

import com.selsanex.actors.Enemy;

class LevelScene$8 extends Enemy
{
    final LevelScene this$0;
    
    LevelScene$8(LevelScene outer, float x, float y, b.a.f.c.c.c_2 region, b.a.f.e.e bufferManager)
    {
        super(x, y, region, bufferManager);
        this.this$0 = outer;
    }
    
    @Override
    public void act() 
    {
    	// Reacts once when the falling player is above this enemy
    	if (!this.busy && this.this$0.player.I() - this.this$0.player.L() / 2.0F + L() / 2.0F + 5.0F > I())
    	{
    		if (this.this$0.player.getBody().getLinearVelocity().b < 0.0F)
    		{
    			if (!this.this$0.player.dead)
    			{
    				// Set before the delayed check so later frames skip this branch until busy is
    				// cleared.
    				this.busy = true;
    				a(new b.a.b.b.b.b_2((float)0.02f, new LevelScene$8$LedgeCheckListener(this, this)));
    			}
    		}
    	}
    }
}
