/*
 * Formats a wind speed as mph or m/s and parses a unit name; an unknown name calls
 * Dispatcher.notifyStop and yields null.
 */
package com.vm.weather.model;

import com.vm.core.Dispatcher;

public enum WindSpeedUnit {
	MetersPerSecond,
	MilesPerHour;
	
	public final static WindSpeedUnit parse(String value) {
		WindSpeedUnit unit = null;
		
		try {
			unit = Enum.valueOf(WindSpeedUnit.class, value);
		}
		catch(IllegalArgumentException ex) {
			Dispatcher.notifyStop();
		}
		
		return unit;
	}
	
	private final String symbol() {
		String symbol;
		
		switch(this) {
			case MilesPerHour:
				symbol = "mph";
				break;
			default:
				symbol = "m/s";
				break;
		}
		
		return symbol;
	}
	
	public final String getName() {
		return this.name();
	}
	public final String format(int value) {
		String text;
		
		// Both factors convert from kilometres per hour and truncate the result: 10 gives 6.21 and
		// so "6 mph", while 36 gives "10 m/s" and 10 gives "2 m/s".
		switch(this) {
			case MilesPerHour:
				text = String.valueOf((int)(value * 0.621371f)) + " " + symbol();
				break;
			default:
				text = String.valueOf((int)(value * 1000.0f / 3600.0f)) + " " + symbol();
				break;
		}
		
		return text;
	}
}
