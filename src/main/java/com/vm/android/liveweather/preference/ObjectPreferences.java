/*
 * Turns a JSON text into one preference per scene object, built once in parse and looked up by
 * name afterwards. The name list is fixed, so the map always holds exactly these nine keys.
 */
package com.vm.android.liveweather.preference;

import com.vm.json.JsonNode;
import com.vm.json.JsonSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Preferences of the scene objects, one entry per object name, read from text like
 * {"airship":{"enabled":true,"shown":true,"type":2}, ...}.
 */
public final class ObjectPreferences
{
	private static final String[] names = { "meteorite", "cloud", "lightning", "smoke",
			"airship", "bird", "snow", "rain", "sleet" };

	private final Map<String, ObjectPreference> entries = new HashMap<>();

	/**
	 * A missing or empty text, or a missing entry or flag, gives an entry that is enabled and
	 * shown; the airship's type is then 1.
	 */
	public static ObjectPreferences parse(final String json)
	{
		final ObjectPreferences preferences = new ObjectPreferences();
		final JsonSettings settings = new JsonSettings(json);
		for (String name : names)
		{
			final JsonNode node = settings.optChild(name, false);
			// Only the text true, in any case, counts as true, so a flag that is present with a
			// value such as "1" or "yes" turns the object off.
			final boolean enabled = node == null || Boolean.parseBoolean(node.optString("enabled", "true"));
			final boolean shown = node == null || Boolean.parseBoolean(node.optString("shown", "true"));
			if ("airship".equals(name))
			{
				// The type is kept as read, so a value other than 1 or 2 is stored unchanged.
				final int type = node != null && node.hasKey("type") ? node.optInt("type") : 1;
				preferences.entries.put(name, new AirshipPreference(enabled, shown, type));
			}
			else
			{
				preferences.entries.put(name, new ObjectPreference(enabled, shown));
			}
		}
		return preferences;
	}

	public final ObjectPreference get(final String name)
	{
		// Returns null for any name outside the nine.
		return entries.get(name);
	}
}
