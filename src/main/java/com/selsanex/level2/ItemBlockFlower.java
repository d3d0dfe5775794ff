package com.selsanex.level2;

import com.selsanex.actors.items.FirePickup;

/**
 * Fire pickup released by an ItemBlock to a player already above form 0.
 */
class ItemBlockFlower extends FirePickup
{
	final ItemBlock block;
	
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
	ItemBlockFlower(ItemBlock block, float x, float y, b.a.f.c.c.c_2 texture,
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
					// Only counts when the player is at or above the pickup and overlaps its width
					// with a 10-unit margin on each side.
					if (this.block.level.player.I() >= this.I() && this.block.level.player.H() + 10 > this.H() - this.J() / 2 && this.block.level.player.H() - 10 < this.H() + this.J() / 2)
					{
					this.die();
					this.collected = true;
					
					// Form 0 goes to 1, any higher form to 2; a negative form stays unchanged.
					if (this.block.level.player.form == 0)
					{
						this.block.level.player.changeForm(1);
					}
					else if (this.block.level.player.form > 0)
					{
						this.block.level.player.changeForm(2);
					}
					// The animation is refreshed so the new form shows at once.
					this.block.level.player.updateAnimation();
					
					block.level.addBullets(10);

					this.block.level.addScore(100);
					}
				}
			}
		}
	}
}
