/*
 * Immutable pair of flags for one scene object, created by ObjectPreferences.parse and looked up
 * with its get method; AirshipPreference adds a type.
 */
package com.vm.android.liveweather.preference;

/**
 * Preference of one scene object: whether it is enabled and whether it is shown.
 */
public class ObjectPreference
{
	private final boolean enabled;

	private final boolean shown;

	public ObjectPreference(final boolean enabled, final boolean shown)
	{
		this.enabled = enabled;
		this.shown = shown;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final boolean isShown()
	{
		return shown;
	}
}
