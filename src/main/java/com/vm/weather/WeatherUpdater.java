/*
 * Declares the forecast source: a caller sets the listener, then requests queries, refreshes the
 * last one or stops delivery.
 */
package com.vm.weather;

import com.vm.weather.model.DailyQuery;

/** Requests forecasts and hands them to its listener. */
public interface WeatherUpdater {
	void setListener(WeatherListener listener);
	
	/** Request the forecast for a query. */
	void request(DailyQuery query);
	
	/** Request the last query again, if any. */
	void refresh();
	
	/** Stop delivering results. */
	void stop();
}
