package com.vm.android.liveweather;

import org.andengine.opengl.c.d.d;

/**
 * Resources the overlay scenes and the background read from the render configuration.
 */
public interface WallpaperResources {

	/** Fetch a resource region with the given name */
	d getRegionByName(String resourceName);

	/** Fetch the large font */
	org.andengine.opengl.a.a_2 getLargeFont();

	/** Fetch the accent font */
	org.andengine.opengl.a.a_2 getAccentFont();

	/** Fetch the medium font */
	org.andengine.opengl.a.a_2 getMediumFont();

	/** Fetch the small font */
	org.andengine.opengl.a.a_2 getSmallFont();

	/** Fetch the extended layout background */
	d getExtendedBackground();

	/** Fetch the static extended layout background */
	d getExtendedBackgroundStatic();

	/** Fetch the day one background */
	d getDayOneBackground();

	/** Fetch the static day one background */
	d getDayOneBackgroundStatic();

	/** Fetch the day two background */
	d getDayTwoBackground();

	/** Fetch the static day two background */
	d getDayTwoBackgroundStatic();

	/** Fetch the day three background */
	d getDayThreeBackground();

	/** Fetch the static day three background */
	d getDayThreeBackgroundStatic();

	/** Fetch the simple layout background */
	d getSimpleBackground();

	/** Fetch the nine condition icons */
	org.andengine.opengl.c.d.f getConditionIcons();
}
