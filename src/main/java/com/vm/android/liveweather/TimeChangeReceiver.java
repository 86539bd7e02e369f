/*
 * Forwards every broadcast it receives to a single listener and ignores the intent's action and
 * extras. Which broadcasts arrive depends only on how it is registered. The listener passed in
 * must not be null.
 */
package com.vm.android.liveweather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the time and time zone change broadcasts it is registered for and tells its listener.
 */
final class TimeChangeReceiver extends BroadcastReceiver
{
	final TimeChangeListener listener;

	TimeChangeReceiver(final TimeChangeListener timeChangeListener)
	{
		listener = timeChangeListener;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent)
	{
		listener.onTimeChanged();
	}
}
