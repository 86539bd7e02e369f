/*
 * Tick handler that turns elapsed seconds into milliseconds, advances the service's timers, and,
 * once they pass their limits, switches time of day or weather, requests a forecast, or
 * re-randomizes objects. It reads and writes the service's package-private mode flags and timers
 * directly.
 */
package com.vm.android.liveweather;

import android.util.Log;

import com.vm.android.liveweather.scene.TimeOfDay;

import org.andengine.b.b.d;

final class TimeTickListener implements d
{
	final WeatherWallpaperService service;

	TimeTickListener(final WeatherWallpaperService weatherWallpaperService)
	{
		service = weatherWallpaperService;
	}

	@Override
	public final void a_(final float elapsedSeconds)
	{
		// Ignore ticks longer than a second
		if (elapsedSeconds > 1.0f)
		{
			return;
		}

		// Example: 0.016 s becomes 16 ms; the cast truncates, so a tick of 0.0005 s adds nothing.
		service.advanceTimers((long) (elapsedSeconds * 1000));

		// Pick a random time of day if selected
		if (service.sunsetModeEnabled)
		{
			if (service.sunsetElapsedMillis > service.refreshIntervalMillis)
			{
				service.pickRandomCondition();
			}
		}
		else if (TimeOfDay.Current.equals(service.condition) && service.dayElapsedMillis > 60000)
		{
			service.applyTimeOfDay(service.computeCondition());
		}

		// Pick random weather if selected, otherwise refresh the forecast
		if (service.rainModeEnabled)
		{
			if (service.rainElapsedMillis > service.refreshIntervalMillis)
			{
				service.resetRainTimer();
			}
		}
		else if (!service.weatherState.isEmpty())
		{
			WeatherWallpaperService.isDebugMode();
		}
		else if (service.forecastElapsedMillis > 1000 * 60 * 30)
		{
			service.requestForecast();
		}

		// Apply tricks with random airship
		if (service.randomEnabled && service.randomElapsedMillis > service.refreshIntervalMillis)
		{
			service.resetRandomTimer();
		}
	}

	@Override
	public final void a_()
	{
		Log.i("LiveWeather", "Reset");
	}
}
