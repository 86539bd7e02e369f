package com.vm.weather.model;

import com.vm.weather.WeatherEntry;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Each hour maps to one Observation. Because a TreeMap is used, getForecastFor walks hours in
 * ascending order.
 */
public final class HourlyForecast implements WeatherEntry {
	private Map forecasts;
	private Observation current;
	
	public final Observation getCurrent() {
		return this.current;
	}
	/**
	 * Hours 0–5 give Morning, 6–11 Afternoon, 12–17 Evening and 18–23 Night. Negative hours fall
	 * in Morning and hours of 24 or more never match. Returns null when nothing matches.
	 */
	public final Observation getForecastFor(HourSlot slot) {
		Observation found = null;
		
		if(this.forecasts != null)
			for(int hour: (Set<Integer>)this.forecasts.keySet()) {
				Observation o = null;
				
				if(hour < 6) {
					if(HourSlot.Morning.equals(slot))
						o = (Observation)this.forecasts.get(hour);
				}
				else if(hour < 12) {
					if(HourSlot.Afternoon.equals(slot))
						o = (Observation)this.forecasts.get(hour);
				}
				else if(hour < 18) {
					if(HourSlot.Evening.equals(slot))
						o = (Observation)this.forecasts.get(hour);
				}
				else if(hour < 24) {
					if(HourSlot.Night.equals(slot))
						o = (Observation)this.forecasts.get(hour);
				}
				
				if(o != null) {
					if(found == null)
						found = o;
					else {
						long gap = o.getTimestamp() - found.getTimestamp();
						
						// a later match only wins if it is more than a minute newer
						if(gap > 60000l)
							found = o;
					}
				}
			}
		
		return found;
	}
	
	/**
	 * An existing hour is replaced.
	 */
	public final void putForecast(int hour, Observation forecast) {
		if(this.forecasts == null)
			this.forecasts = new TreeMap();
		
		this.forecasts.put(hour, forecast);
	}
	
	public final void setCurrent(Observation current) {
		this.current = current;
	}
}
