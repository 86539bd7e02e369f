/*
 * One no-argument callback that TimeChangeReceiver calls for each broadcast.
 */
package com.vm.android.liveweather;

/**
 * Told when the system time or time zone changes.
 */
public interface TimeChangeListener
{
	void onTimeChanged();
}
