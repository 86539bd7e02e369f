package com.vm.weather;

import com.vm.weather.model.ForecastStore;

/** Receiver of forecasts from a {@link WeatherUpdater}. */
public interface WeatherListener {
	/**
	 * Forecast arrived.
	 * 
	 * @param weather Forecast, or <b>null</b> when the request failed.
	 */
	void onWeatherRetrieved(ForecastStore weather);
}
