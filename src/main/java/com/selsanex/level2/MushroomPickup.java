package com.selsanex.level2;

import com.selsanex.actors.items.FirePickup;

/**
 * Flower pickup from a hidden block; only a touch from above, within the flower's width plus a
 * 10-unit margin, collects it.
 */
class MushroomPickup extends FirePickup {
	final HiddenBlockHitHandler p;
	boolean collected;

	MushroomPickup(HiddenBlockHitHandler p, float x, float y,
			b.a.f.c.c.c_2 texture, b.a.f.e.e scene) {
		super(x, y, texture, scene);


		collected=false;

		this.p=p;

	}

	@Override
	public void update() {
		if(!collected){
		if (p.scene.player.a(
				this)
				&& !p.scene.player.dead
				&&p.scene.player.I()>=I())
		{

			if(p.scene.player.H()+10>H()-J()/2
					&&p.scene.player.H()-10<H()+J()/2)
			{
			die();
			
			collected=true;
			
			// Form 0 moves to 1 and any higher form moves to 2; a negative form is left unchanged.
			if (p.scene.player.form == 0) {
				p.scene.player.changeForm(1);
			} else if (p.scene.player.form > 0) {
				p.scene.player.changeForm(2);
			}
			
			p.scene.player.updateAnimation();

			p.scene.onBulletFired(10);

			p.scene.addScore(100);
		}
		}
	}
}
}
