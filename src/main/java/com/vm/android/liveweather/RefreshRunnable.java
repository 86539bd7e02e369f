/*
 * Runnable that, when run, calls back into the wallpaper service to redraw the forecast scene
 * after a delay.
 */
package com.vm.android.liveweather;

final class RefreshRunnable implements Runnable
{
	final WeatherWallpaperService service;

	RefreshRunnable(final WeatherWallpaperService weatherWallpaperService)
	{
		service = weatherWallpaperService;
	}

	@Override
	public final void run()
	{
		service.refreshWeather();
	}
}
