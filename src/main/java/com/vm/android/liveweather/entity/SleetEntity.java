package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.Precipitation;
import com.vm.android.liveweather.scene.WeatherState;

/**
 * Sleet entity.
 * This will render sleet to the scene.
 */
public final class SleetEntity extends RainEntity {

	/** Construct a sleet storm */
	public SleetEntity(WeatherState initial, WeatherWallpaperService owningService) {
		// The rain setup runs unchanged. Only the drop region and the trigger differ.
		super(initial, owningService);
	}
	
	
	/** Fetch the type name: "sleet" */
	@Override
	public final String getName() {
		return "sleet";
	}


	/** Fetch the sleet drop region from the given base context */
	@Override
	protected final org.andengine.opengl.c.d.d getDropRegion(WeatherWallpaperService baseContext) {
		// Called from the RainEntity constructor before this class finishes constructing, so it
		// uses only the argument.
		return baseContext.getRenderConfig().getRegion11();
	}
	
	
	/** Determine whether sleet is active in the given state */
	@Override
	protected final boolean isRaining(WeatherState state) {
		// Rain and sleet entities each respond only to their own precipitation value.
		return Precipitation.Sleet.equals(state.getPrecipitation());
	}

}
