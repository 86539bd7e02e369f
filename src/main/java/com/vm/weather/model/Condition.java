/*
 * Names broad weather conditions; isPrecipitation is true only for Rain, Storm, Snow and Sleet.
 */
package com.vm.weather.model;

public enum Condition {
	Clear, Cloudy, Overcast, Rain, Storm, Snow, Sleet;
	
	public final boolean isPrecipitation() {
		return Rain.equals(this) || Storm.equals(this) || Snow.equals(this) || Sleet.equals(this);
	}
}
