package com.selsanex.level2;

/**
 * When the balloon finishes rising, a proximity check is attached so the player can board it.
 */
class BalloonTriggerListener implements b.a.c.a.h.a_2 {

	final b.a.c.e.e balloon;

	final HiddenBlockHitHandler p;

	BalloonTriggerListener(HiddenBlockHitHandler p,b.a.c.e.e balloon)
	{

		this.balloon=balloon;
		this.p=p;

	}

	@Override
	public void a(b.a.h.g.g<b.a.c.b_2> pModifier,
			b.a.c.b_2 pItem) {

		balloon.a(new BalloonProximityUpdater(this));

	}

	@Override
	public void b(b.a.h.g.g<b.a.c.b_2> pModifier,
			b.a.c.b_2 pItem) {

	}
}
