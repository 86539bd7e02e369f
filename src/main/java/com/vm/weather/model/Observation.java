/*
 * Holds one weather reading: a Condition fixed at construction plus temperatures, pressure,
 * humidity, feels-like value and wind, all filled through setters afterwards. markFetched stamps
 * the reading with the current time, and HourlyForecast compares that time to pick the newer of
 * two readings in one hour slot. Weather code, daytime flag, limit and offset can be set but have
 * no getters here.
 */
package com.vm.weather.model;

public final class Observation {
	/**
	 * Set only by the constructor, so a different condition needs a new Observation.
	 */
	private Condition condition;
	private WeatherCode weatherCode;
	private boolean daytime;
	private int windSpeed;
	/**
	 * Low, high and the other unset int fields read as 0 until their setters run, except wind
	 * speed.
	 */
	private int low;
	private int high;
	private int pressure;
	private int windDirection;
	private int limit;
	private int humidity;
	private int feelsLike;
	private int offset;
	/**
	 * Milliseconds since the epoch after markFetched; 0 before it.
	 */
	private long timestamp;
	
	/**
	 * Wind speed starts at 6 and timestamp at 0. An observation that was never fetched therefore
	 * counts as oldest in HourlyForecast's one-minute comparison.
	 */
	public Observation(Condition condition) {
		this.daytime = false;
		this.windSpeed = 6;
		this.offset = 0;
		this.timestamp = 0l;
		this.condition = condition;
	}
	
	public final void markFetched() {
		this.timestamp = System.currentTimeMillis();
	}
	public final void setLow(int low) {
		this.low = low;
	}
	public final void setWeatherCode(WeatherCode weatherCode) {
		this.weatherCode = weatherCode;
	}
	public final void setDaytime(boolean daytime) {
		this.daytime = daytime;
	}
	
	public final long getTimestamp() {
		return this.timestamp;
	}
	public final void setHigh(int high) {
		this.high = high;
	}
	public final Condition getCondition() {
		return this.condition;
	}
	public final void setFeelsLike(int feelsLike) {
		this.feelsLike = feelsLike;
	}
	public final int getLow() {
		return this.low;
	}
	public final void setPressure(int pressure) {
		this.pressure = pressure;
	}
	public final int getHigh() {
		return this.high;
	}
	public final void setHumidity(int humidity) {
		this.humidity = humidity;
	}
	public final int getFeelsLike() {
		return this.feelsLike;
	}
	public final void setWindSpeed(int windSpeed) {
		this.windSpeed = windSpeed;
	}
	public final int getPressure() {
		return this.pressure;
	}
	public final void setWindDirection(int windDirection) {
		this.windDirection = windDirection;
	}
	public final int getHumidity() {
		return this.humidity;
	}
	public final void setLimit(int limit) {
		this.limit = limit;
	}
	public final int getWindSpeed() {
		return this.windSpeed;
	}
	public final void setOffset(int offset) {
		this.offset = offset;
	}
	public final int getWindDirection() {
		return this.windDirection;
	}
}
