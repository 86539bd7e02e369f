package com.vm.weather.model;

import com.vm.location.GeoPoint;
import com.vm.weather.WeatherEntry;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-date hourly stores are kept apart from this object's own current observation and
 * measurement.
 */
public final class ForecastStore implements WeatherEntry {
	private GeoPoint provider;
	private Map stores;
	private Measurement[] readings;
	private Observation current;
	private Measurement measurement;
	
	public ForecastStore(GeoPoint provider) {
		this.provider = provider;
	}
	
	/**
	 * Creates the map and the date's store on first use, so the put methods never see null.
	 */
	private HourlyForecast storeFor(String date) {
		HourlyForecast store;
		
		if(this.stores == null)
			this.stores = new HashMap();
		
		store = (HourlyForecast)this.stores.get(date);
		
		if(store == null) {
			store = new HourlyForecast();
			
			this.stores.put(date, store);
		}
		
		return store;
	}
	
	public final GeoPoint getProvider() {
		return this.provider;
	}
	/**
	 * Unlike storeFor, this never creates anything. It returns null before any put for that
	 * date.
	 */
	public final HourlyForecast getStore(String date) {
		HourlyForecast store = null;
		
		if(this.stores != null)
			store = (HourlyForecast)this.stores.get(date);
		
		return store;
	}
	/**
	 * The 12-slot array is created on first call. A slot outside 0–11 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final void setReading(int slot, Measurement reading) {
		if(this.readings == null)
			this.readings = new Measurement[12];
		
		this.readings[slot] = reading;
	}
	public final void setMeasurement(Measurement measurement) {
		this.measurement = measurement;
	}
	public final void setCurrent(Observation current) {
		this.current = current;
	}
	public final void putForecast(String date, int hour, Observation forecast) {
		this.storeFor(date).putForecast(hour, forecast);
	}
	/**
	 * This sets the date store's current, not this.current.
	 */
	public final void putCurrent(String date, Observation current) {
		this.storeFor(date).setCurrent(current);
	}
	public final Observation getCurrent() {
		return this.current;
	}
}
