/*
 * Adds a fixed airship type number to the enabled and shown flags. ObjectPreferences.parse creates
 * it for the airship entry, with type 1 when none is given.
 */
package com.vm.android.liveweather.preference;

/**
 * Preference of the airship, with its type: 1 is AirshipEntity, 2 is AirshipRotorEntity.
 */
public final class AirshipPreference extends ObjectPreference
{
	private final int type;

	public AirshipPreference(final boolean enabled, final boolean shown, final int type)
	{
		super(enabled, shown);
		this.type = type;
	}

	public final int getType()
	{
		return type;
	}
}
