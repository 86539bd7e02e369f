/*
 * Describes a weather request for a location and date, with unit, range and refresh flags.
 * Instances come only from create, because both constructors are private. The no-argument
 * constructor sets defaults, the two-argument one adds provider and date, and create then sets
 * hours. equals and hashCode compare every field except the done flag that markDone sets.
 */
package com.vm.weather.model;

import com.vm.location.GeoPoint;
import com.vm.time.DateSource;
import com.vm.weather.WeatherEntry;
import java.io.Serializable;

public final class DailyQuery implements WeatherEntry, Serializable {
	private GeoPoint provider;
	private boolean metric;
	private DateSource date;
	/**
	 * The date formatted as yyyy-MM-dd when the query is built, or null for a null date; hashCode
	 * uses it in place of the date object.
	 */
	private String dateText;
	private int days;
	private int hours;
	private boolean refresh;
	private boolean cached;
	private boolean done;
	
	/**
	 * These defaults are partly overwritten, so a query from create ends with days 3 and hours 6,
	 * not 0 and 24.
	 */
	private DailyQuery() {
		super();
		
		this.metric = true;
		this.date = null;
		this.dateText = null;
		this.days = 0;
		this.hours = 24;
		this.refresh = false;
		this.cached = false;
		this.done = false;
	}
	private DailyQuery(GeoPoint provider, DateSource date) {
		this();
		
		this.provider = provider;
		this.metric = true;
		this.date = date;
		
		if(this.date != null)
			this.dateText = this.date.format("yyyy-MM-dd");
		
		this.days = 3;
		this.refresh = false;
	}
	
	public final static DailyQuery create(GeoPoint provider, DateSource date) {
		DailyQuery query;
		
		query = new DailyQuery(provider, date);
		query.hours = 6;
		
		return query;
	}
	
	public final GeoPoint getProvider() {
		return this.provider;
	}
	public final boolean getMetric() {
		return this.metric;
	}
	public final boolean getRefresh() {
		return this.refresh;
	}
	public final DateSource getDate() {
		return this.date;
	}
	public final int getDays() {
		return this.days;
	}
	public final int getHours() {
		return this.hours;
	}
	public final boolean getCached() {
		return this.cached;
	}
	public final boolean getDone() {
		return this.done;
	}
	
	@Override
	public final boolean equals(Object obj) {
		boolean equal = true;
		
		if(this == obj)
			equal = true;
		else if(obj == null)
			equal = false;
		else if(this.getClass() != obj.getClass())
			equal = false;
		else {
			DailyQuery other = (DailyQuery)obj;
			if(this.metric != other.metric)
				equal = false;
			else {
				// Dates match when both are null, or when both are present and daysBetween reports
				// zero.
				if(this.date == null) {
					if(other.date != null)
						return false;
				}
				else if(other.date == null || this.date.daysBetween(other.date) != 0)
					return false;
				
				if(this.days != other.days)
					equal = false;
				else if(this.hours != other.hours)
					equal = false;
				else if(this.cached != other.cached)
					equal = false;
				else {
					if(this.provider == null) {
						if(other.provider != null)
							return false;
					}
					else if(!this.provider.equals(other.provider))
						return false;
					
					if(this.refresh != other.refresh)
						equal = false;
				}
			}
		}
		
		return equal;
	}
	
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		
		// Boolean fields add 1231 or 1237, the same values Boolean.hashCode uses.
		final int metricHash = this.metric? 1231: 1237;
		result = prime * result + metricHash;
		int dateHash = this.date == null? 0: this.dateText.hashCode();
		result = prime * result + dateHash;
		result = prime * result + this.days;
		result = prime * result + this.hours;
		final int cachedHash = this.cached? 1231: 1237;
		result = prime * result + cachedHash;
		final int providerHash = this.provider != null? this.provider.hashCode(): 0;
		result = prime * result + providerHash;
		final int refreshHash = this.refresh? 1231: 1237;
		result = prime * result + refreshHash;
		
		return result;
	}
	
	/**
	 * done is left out of equals and hashCode, so marking a query never changes its equality or
	 * hash.
	 */
	public final void markDone() {
		this.done = true;
	}
}
