package com.vm.android.liveweather.scene;

import com.vm.android.liveweather.WallpaperRenderer;
import com.vm.android.liveweather.WallpaperResources;
import com.vm.android.liveweather.WeatherWallpaperService;

public final class BackgroundManager {
	private org.andengine.c.f.e backgroundSprite;
	private String currentImage = null;

	public final synchronized void attach(WeatherWallpaperService service, WallpaperRenderer engine) {
		WallpaperResources config = service.getRenderConfig();

		// The old sprite is detached first, so exactly one background stays attached. Forecasts
		// refresh on the loader's threads while the engine attaches, so the two are synchronized.
		if (backgroundSprite != null) {
			engine.a(backgroundSprite);
		}
		backgroundSprite = new org.andengine.c.f.e(0, 0, config.getRegionByName(currentImage),
		        service.getBufferManager());
		backgroundSprite.b(-1);
		engine.c(backgroundSprite);
		engine.x();
	}

	public final synchronized void refresh(WeatherState weather, WeatherWallpaperService service,
	        WallpaperRenderer engine) {
		String image = weather.getImageName();
		// currentImage starts null, so the first refresh counts as a change. The image name
		// must not be null.
		if (!image.equals(currentImage)) {
			// This is stored before attach, because attach looks up its region by currentImage.
			currentImage = image;

			// Every image change builds a new sprite for the new image in place of the old one.
			attach(service, engine);

		}
	}
}
