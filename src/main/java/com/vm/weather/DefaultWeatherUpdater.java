/*
 * Builds a forecast request URL from a DailyQuery, hands it to the DataLoader with itself as
 * callback, and passes the parsed result to the listener. The last query is kept so refresh can
 * repeat it. Stop clears the listener, so results arriving later are dropped, although the load
 * itself is not cancelled. Parse failures and load failures both reach the listener as null.
 */
package com.vm.weather;

import com.vm.async.DataLoader;
import com.vm.async.LoadCallback;
import com.vm.json.JsonParser;
import com.vm.location.GeoPoint;
import com.vm.weather.model.DailyQuery;
import com.vm.weather.model.ForecastStore;

/** Asks the forecast server for a query and hands the parsed forecast, or null, to the listener. */
public final class DefaultWeatherUpdater implements WeatherUpdater, LoadCallback {
	/** System property holding the server's base URL. */
	public final static String URL_PROPERTY = "liveweather.server";
	/** Base URL when the property is not set. */
	public final static String DEFAULT_URL = "http://127.0.0.1:8080/forecast";
	
	private final JsonParser parser;
	private final DataLoader loader;
	/** Null once stopped, so late results are dropped. */
	private volatile WeatherListener listener;
	/**
	 * Null until the first request; refresh does nothing before then.
	 */
	private DailyQuery query;
	
	public DefaultWeatherUpdater(JsonParser parser, DataLoader loader) {
		this.parser = parser;
		this.loader = loader;
	}
	
	@Override
	public final void setListener(WeatherListener listener) {
		this.listener = listener;
	}
	/**
	 * The URL is the base URL with lat, lon, date ("yyyy-MM-dd"), days and hours.
	 */
	@Override
	public final void request(DailyQuery query) {
		GeoPoint point = query.getProvider();
		
		this.query = query;
		// The base URL is read from the system property on every request. For example, lat 55.7,
		// lon 37.6, days 3 and hours 24 append ?lat=55.7&lon=37.6, then the date in yyyy-MM-dd
		// form, then &days=3&hours=24.
		this.loader.load(System.getProperty(URL_PROPERTY, DEFAULT_URL) + "?lat=" + point.getLatitude()
				+ "&lon=" + point.getLongitude() + "&date=" + query.getDate().format("yyyy-MM-dd")
				+ "&days=" + query.getDays() + "&hours=" + query.getHours(), this);
	}
	@Override
	public final void refresh() {
		if(this.query != null)
			this.request(this.query);
	}
	@Override
	public final void stop() {
		this.listener = null;
	}
	
	@Override
	public final void onLoaded(String data) {
		this.deliver(this.parser.parse(data));
	}
	@Override
	public final void onFailed() {
		this.deliver(null);
	}
	
	private void deliver(ForecastStore weather) {
		// Copied to a local so that a stop on another thread between the check and the call cannot
		// cause a NullPointerException.
		WeatherListener current = this.listener;
		
		if(current != null)
			current.onWeatherRetrieved(weather);
	}
}
