/*
 * Handed to the l that HiddenBlockHitHandler adds to a balloon; callback a attaches a
 * BalloonProximityUpdater that reaches balloon and block through this listener, and b does
 * nothing.
 */
package com.selsanex.level2;

class BalloonTriggerListener implements b.a.c.a.h.a_2 {

	final b.a.c.e.e balloon;

	final HiddenBlockHitHandler block;

	BalloonTriggerListener(HiddenBlockHitHandler block,b.a.c.e.e balloon)
	{

		this.balloon=balloon;
		this.block=block;

	}

	@Override
	public void a(b.a.h.g.g<b.a.c.b_2> modifier,
			b.a.c.b_2 item) {

		balloon.a(new BalloonProximityUpdater(this));

	}

	@Override
	public void b(b.a.h.g.g<b.a.c.b_2> modifier,
			b.a.c.b_2 item) {

	}
}
