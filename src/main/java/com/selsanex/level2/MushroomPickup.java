/*
 * Pickup spawned with the flowerShot texture when player.form is nonzero. It is collected once, on
 * an update where player.a(this) holds for a living player whose I() is at least its own and whose
 * H() lies close to its H().
 */
package com.selsanex.level2;

import com.selsanex.actors.items.FirePickup;

class MushroomPickup extends FirePickup {
	final HiddenBlockHitHandler block;
	boolean collected;

	MushroomPickup(HiddenBlockHitHandler block, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e vbom) {
		super(x, y, texture, vbom);


		collected=false;

		this.block=block;

	}

	@Override
	public void update() {
		if(!collected){
		if (block.level.player.a(
				this)
				&& !block.level.player.dead
				&&block.level.player.I()>=I())
		{

			// For example, with H()=200 and J()=40 the player's H() must lie strictly between 170
			// and 230.
			if(block.level.player.H()+10>H()-J()/2
					&&block.level.player.H()-10<H()+J()/2)
			{
			die();
			
			collected=true;
			
			// Form 0 becomes 1 and any positive form becomes 2; a negative form is left as it is,
			// but it still gets the bullets and score.
			if (block.level.player.form == 0) {
				block.level.player.changeForm(1);
			} else if (block.level.player.form > 0) {
				block.level.player.changeForm(2);
			}
			
			block.level.player.updateAnimation();

			block.level.addBullets(10);

			block.level.addScore(100);
		}
		}
	}
}
}
