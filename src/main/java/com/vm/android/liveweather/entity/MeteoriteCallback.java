package com.vm.android.liveweather.entity;

import org.andengine.c.c_2;

/** Hides the meteorite and allows the next one once its path has finished */
final class MeteoriteCallback implements org.andengine.c.a.g {

	final MeteoriteEntity owner;
	
	
	MeteoriteCallback(MeteoriteEntity owner) {
		this.owner = owner;
	}
	
	
	@Override
	public final void a(final Object item) {
		// Nothing
	}


	@Override
	public final void a(org.andengine.d.h.e pModifier, Object pItem) {
		((c_2) pItem).b(false);
		// Runs when the path finishes, allowing update to launch the next meteorite.
		owner.inFlight = false;
	}
	
}
