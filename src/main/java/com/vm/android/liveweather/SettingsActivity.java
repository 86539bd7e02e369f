/*
 * Shows the wallpaper's preference screen, filled from the settings XML resource once
 * super.onCreate has run.
 */
package com.vm.android.liveweather;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.vm.android.liveweather.aegl2.R;

/**
 * The wallpaper's settings screen.
 */
public class SettingsActivity extends PreferenceActivity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
