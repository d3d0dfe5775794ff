package com.selsanex.level2;

import com.selsanex.actors.items.FirePickup;

/**
 * Fire pickup released by an ItemBlockUnder when the player is already above form 0.
 */
class ItemBlockUnderFlower extends FirePickup
{
	final ItemBlockUnder block;
	
	boolean collected = false;

	/**
	 * Creates the fire pickup coming out of an item block.
	 * 
	 * @param x
	 *            x coordinate
	 * @param y
	 *            y coordinate
	 * @param texture
	 *            texture region to draw with
	 */
	ItemBlockUnderFlower(ItemBlockUnder block, float x, float y, b.a.f.c.c.c_2 texture,
			b.a.f.e.e vbom)
	{
		super(x, y, texture, vbom);
		this.block = block;
	}

	@Override
	public void update()
	{
		if (!this.collected)
		{
			if (this.block.level.player.a(this))
			{
				if (!this.block.level.player.dead)
				{
					// The player must be at or above the pickup and horizontally within its width
					// widened by 10 units each side.
					if (this.block.level.player.I() >= this.I() && this.block.level.player.H() + 10 > this.H() - this.J() / 2 && this.block.level.player.H() - 10 < this.H() + this.J() / 2)
					{
					this.die();
					this.collected = true;
					
					// Form 0 becomes 1 and any higher form becomes 2; negative forms are left
					// unchanged.
					if (this.block.level.player.form == 0)
					{
						this.block.level.player.changeForm(1);
					}
					else if (this.block.level.player.form > 0)
					{
						this.block.level.player.changeForm(2);
					}
					// The animation is refreshed immediately so the form change is visible.
					this.block.level.player.updateAnimation();
					
					block.level.addBullets(10);

					this.block.level.addScore(100);
					}
				}
			}
		}
	}
}
