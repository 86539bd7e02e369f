/*
 * Three plain constants with no fields or methods.
 */
package com.vm.android.liveweather.scene;

/**
 * Kind of precipitation falling in a weather state.
 */
public enum Precipitation {
	Rain, Snow, Sleet
}
