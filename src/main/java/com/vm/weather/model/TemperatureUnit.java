/*
 * Formats a temperature in Celsius or Fahrenheit with a sign, and parses a unit name; an unknown
 * name calls Dispatcher.notifyStop and yields null.
 */
package com.vm.weather.model;

import com.vm.core.Dispatcher;

public enum TemperatureUnit {
	Celsius,
	Fahrenheit;
	
	public final static TemperatureUnit parse(String value) {
		TemperatureUnit unit = null;
		
		try {
			unit = Enum.valueOf(TemperatureUnit.class, value);
		}
		catch(IllegalArgumentException ex) {
			Dispatcher.notifyStop();
		}
		
		return unit;
	}
	
	/**
	 * Only values above zero get a "+", so 0 prints as "0".
	 */
	private static String formatSigned(int value) {
		return value > 0 ? "+" + value: String.valueOf(value);
	}
	
	public final String getName() {
		return this.name();
	}
	public final String format(int value) {
		String text;
		
		switch(this) {
			case Fahrenheit:
				if(!TemperatureUnit.Celsius.equals(this))
					value = value * 9/5 + 32;
				
				text = new StringBuilder().append(formatSigned(value)).append("°F").toString();
				break;
			default:
				text = formatSigned(value) + "°C";
				break;
		}
		
		return text;
	}
}
