/*
 * Formats a pressure value in one of three units, and parses a unit from its exact constant name.
 */
package com.vm.weather.model;

import com.vm.core.Dispatcher;
import com.vm.text.Numbers;

public enum PressureUnit {
	Pascal,
	Torr,
	InchesHg;
	
	/**
	 * An unknown name is caught, Dispatcher.notifyStop is called and null is returned; a null name
	 * makes Enum.valueOf throw NullPointerException, which is not caught.
	 */
	public final static PressureUnit parse(String value) {
		PressureUnit unit = null;
		
		try {
			unit = Enum.valueOf(PressureUnit.class, value);
		}
		catch(IllegalArgumentException ex) {
			Dispatcher.notifyStop();
		}
		
		return unit;
	}
	
	private final String symbol() {
		String symbol;
		
		switch(this) {
			case Torr:
				symbol = "Torr";
				break;
			case InchesHg:
				symbol = "in";
				break;
			default:
				symbol = "hPa";
				break;
		}
		
		return symbol;
	}
	
	public final String getName() {
		return this.name();
	}
	public final String format(int value) {
		String text;
		
		// Torr multiplies by 0.7500617 and truncates, so 1013 gives 759.81 and then "759 Torr".
		// InchesHg multiplies by 0.0296, so 1013 gives 29.9848, which goes to Numbers.format
		// followed by " in". Any other unit prints the value unchanged with "hPa". The inner
		// switches only ever take the branch for their own case.
		switch(this) {
			case Torr:
				StringBuilder builder = new StringBuilder();
				float p = value;
				
				switch(this) {
					case Torr:
						p *= 0.7500617f;
						break;
					case InchesHg:
						p *= 0.0296f;
						break;
				}
				
				builder.append(String.valueOf((int)p));
				builder.append(" ").append(symbol());
				text = builder.toString();
				break;
			case InchesHg:
				StringBuilder builder2 = new StringBuilder();
				float v = value;
				
				switch(this) {
					case Torr:
						v *= 0.7500617f;
						break;
					case InchesHg:
						v *= 0.0296f;
						break;
				}
				
				builder2.append(Numbers.format(v));
				builder2.append(" ").append(symbol());
				text = builder2.toString();
				break;
			default:
				text = new StringBuilder().append(String.valueOf(value)).append(" ").append(symbol()).toString();
				break;
		}
		
		return text;
	}
}
