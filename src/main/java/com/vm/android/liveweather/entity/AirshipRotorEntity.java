package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.WeatherState;

import org.andengine.c.a.r;
import org.andengine.c.a.s;

/**
 * Airship entity with two rotating sprites.
 * The whole sprite is moved across the scene
 * at a pace set by the wind speed.
 */
public final class AirshipRotorEntity extends WeatherEntity implements Prefs {

	private org.andengine.c.f.f rotorSprite1;
	private org.andengine.c.f.f rotorSprite2;
	
	
	/** Construct a new airship rotor for the weather state and the given base context */
	public AirshipRotorEntity(WeatherState state, WeatherWallpaperService baseContext) {
		
		org.andengine.c.f.f rotor = new org.andengine.c.f.f(0F, 300F, baseContext.getRenderConfig().getLightningTiles(), baseContext.getBufferManager());
		rotor.a(state.getImageIndex());
		rotor.b(8);
		// setWindSpeed below casts getEntity(), so it must come after setEntity.
		setEntity(rotor);
		// Starting at 100 gives 50 for cycles in setWindSpeed.
		setWindSpeed(100);
		
		rotorSprite1 = new org.andengine.c.f.f(459F, 106.5F, baseContext.getRenderConfig().getTiledRegion8(), baseContext.getBufferManager());
		rotorSprite1.b(rotorSprite1.c() / 2, rotorSprite1.d() / 2);
		rotorSprite1.a(new org.andengine.c.a.h(new r()));
		rotorSprite1.b(rotor.p() - 1);
		rotor.c(rotorSprite1);
	
		rotorSprite2 = new org.andengine.c.f.f(11F, 130.5F, baseContext.getRenderConfig().getTiledRegion9(), baseContext.getBufferManager());
		rotorSprite2.b(rotorSprite2.c() / 2, rotorSprite2.d() / 2);
		rotorSprite2.a(new org.andengine.c.a.h(new r()));
		rotorSprite2.b(rotor.p() - 1);
		rotor.c(rotorSprite2);
		// Both rotor children are added before this call.
		rotor.x();
	}

	
	/** Fetch the type: airship */
	@Override
	public final String getName() {
		return "airship";
	}
	
	
	/** No-op for entity update, movement is set up
	 * through changes to wind speed. */
	@Override
	public final void update(float deltaSec) {
		// NOOP: only wind speed updated
	}

	
	/** Set the wind speed and restart the looping movement
	 * across the scene with a duration matching it. */
	@Override
	public final void setWindSpeed(int wind) {
		super.setWindSpeed(wind);
		// Wind 100 gives 50, wind 0 gives 100, and wind 200 gives about 33.3. Wind -100 makes the
		// divisor zero, so the result is Infinity.
		final float cycles = 50.0F / ((wind * 0.5F + 50.0F) / 100.0F);
		// The same 1152 width is used for cloud wrapping and the snow emitter.
		final float maxXOffset = 1152.0F;
		
		org.andengine.c.f.f rotor = (org.andengine.c.f.f) getEntity();
		new AirshipRotorCallback(this);
		// Any previous movement is cleared before the new one is attached, so each wind change
		// restarts the loop.
		rotor.y();
		// The same cycles value goes to all three nested modifiers. x spans from -1.1 sprite
		// widths to 1152 plus 0.1 of a width.
		rotor.a(new org.andengine.c.a.h(
				new org.andengine.c.a.l(
						new org.andengine.c.a.j(cycles, -rotor.c() * 1.1F, maxXOffset + rotor.c() * 0.1F), 
						new s(cycles), 
						new org.andengine.c.a.k(cycles, 300.0F - rotor.d() * 1.5F))));
	}


	/** Apply a weather state to the sprite and its children */
	@Override
	public final void applyWeather(WeatherState state) {
		if (hasEntity()) {
			final int imageIndex = state.getImageIndex();
			org.andengine.c.f.f rotor = (org.andengine.c.f.f) getEntity();
			rotor.a(imageIndex);
			// Every child is cast to the same sprite type, so any child of another type would
			// throw ClassCastException.
			for (int n = 0, count = getEntity().w(); n < count; n++) {
				org.andengine.c.f.f child = (org.andengine.c.f.f) getEntity().c(n);
				child.a(imageIndex);
			}
		}
	}
	
	
}
