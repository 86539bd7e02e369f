package com.vm.weather.model;

public final class Observation {
	private Condition condition;
	private WeatherCode weatherCode;
	private boolean daytime;
	private int threshold;
	private int low;
	private int high;
	private int range;
	private int total;
	private int limit;
	private int count;
	private int average;
	private int offset;
	private long timestamp;
	
	/**
	 * Threshold starts at 6 and timestamp at 0. An observation that was never fetched therefore
	 * counts as oldest in HourlyForecast's one-minute comparison.
	 */
	public Observation(Condition condition) {
		this.daytime = false;
		this.threshold = 6;
		this.offset = 0;
		this.timestamp = 0l;
		this.condition = condition;
	}
	
	/**
	 * Uses wall-clock time, so a clock change shifts which forecast HourlyForecast.getForecastFor
	 * prefers.
	 */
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
	public final void setAverage(int average) {
		this.average = average;
	}
	public final int getLow() {
		return this.low;
	}
	public final void setRange(int range) {
		this.range = range;
	}
	public final int getHigh() {
		return this.high;
	}
	public final void setCount(int count) {
		this.count = count;
	}
	public final int getAverage() {
		return this.average;
	}
	public final void setThreshold(int threshold) {
		this.threshold = threshold;
	}
	public final int getRange() {
		return this.range;
	}
	public final void setTotal(int total) {
		this.total = total;
	}
	public final int getCount() {
		return this.count;
	}
	public final void setLimit(int limit) {
		this.limit = limit;
	}
	public final int getThreshold() {
		return this.threshold;
	}
	public final void setOffset(int offset) {
		this.offset = offset;
	}
	public final int getTotal() {
		return this.total;
	}
}
