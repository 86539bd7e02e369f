/*
 * Holds three float values, lower, middle and upper, each set separately; only lower has a getter.
 */
package com.vm.weather.model;

public final class Measurement {
	private float lower;
	private float middle;
	private float upper;
	
	public final float getLower() {
		return this.lower;
	}
	public final void setLower(float lower) {
		this.lower = lower;
	}
	public final void setMiddle(float middle) {
		this.middle = middle;
	}
	public final void setUpper(float upper) {
		this.upper = upper;
	}
}
