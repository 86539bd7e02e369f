/*
 * Nine plain constants with no fields or methods; nothing here maps states to them.
 */
package com.vm.android.liveweather.scene;

/**
 * Background scene that a weather state resolves to; each has its own image.
 */
public enum BackgroundScene {
	DayClear, DayCloudy, Overcast, Rain, Snow, Sunset, Night, NightStorm, NightSnow
}
