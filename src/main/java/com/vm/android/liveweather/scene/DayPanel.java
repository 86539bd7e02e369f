/*
 * Lays out one forecast day's panel from five parts, passed to c() in this order: a background
 * hidden at first, the date text, the condition icon, the high and the low. The animated flag
 * chooses between two sets of text offsets and the value passed to icon.e, 0.5 or 0.4. The texts
 * start as placeholders. showDay fills them from an Observation, and setSelected toggles the
 * background.
 */
package com.vm.android.liveweather.scene;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.condition.ConditionIcons;
import com.vm.time.DateSource;
import com.vm.weather.model.Observation;
import com.vm.weather.model.TemperatureUnit;

import org.andengine.c.c.a_2;
import org.andengine.c.g.b_2;

/**
 * Panel for one forecast day at the top of the extended layout: date, icon, high and low.
 */
public final class DayPanel extends a_2 implements Prefs {
	private org.andengine.c.f.e background;
	private b_2 dateText;
	private org.andengine.c.f.f icon;
	private b_2 highText;
	private b_2 lowText;

	/**
	 * The background shows only while the panel is selected. ExtendedScene passes its large,
	 * accent and medium fonts as tempFont, statFont and dateFont.
	 */
	public DayPanel(boolean animated, float x, float width, float height,
	        org.andengine.opengl.a.a_2 tempFont, org.andengine.opengl.a.a_2 statFont,
	        org.andengine.opengl.a.a_2 dateFont, org.andengine.opengl.c.d.d backgroundRegion,
	        org.andengine.opengl.c.d.f icons,
	        org.andengine.opengl.d.e bufferManager) {
		super(x, 0, width, height, bufferManager);

		v();

		background = new org.andengine.c.f.e(0, 0, backgroundRegion, bufferManager);
		background.b(false);
		c(background);

		dateText = new b_2(animated ? 12 : 16, animated ? 8 : 6, dateFont, "date", 10,
		        bufferManager);
		dateText.a(overlayColor);
		dateText.a(org.andengine.d.a_2.LEFT);
		c(dateText);

		// The icon is centred at a quarter of the width and 60% of the height.
		icon = new org.andengine.c.f.f(0, 0, icons, bufferManager);
		// Example: with c() at 200 and icon.c() at 40, x is 50 - 20 = 30; with d() at 150 and
		// icon.d() at 40, y is 90 - 20 = 70.
		icon.b(c() * 0.25f - icon.c() * 0.5f);
		icon.c(d() * 0.6f - icon.d() * 0.5f);
		icon.t();
		icon.e(animated ? 0.5f : 0.4f);
		icon.a(overlayColor);
		c(icon);

		// The high and low texts share this x, half of c(); only their y values and fonts differ.
		final float left = c() * 0.5f;

		highText = new b_2(left, animated ? 40 : 34, tempFont, "high", 6, bufferManager);
		highText.a(overlayColor);
		highText.a(org.andengine.d.a_2.LEFT);
		highText.t();
		highText.e(0.5f);
		c(highText);

		lowText = new b_2(left, animated ? 104 : 90, statFont, "low", 6, bufferManager);
		lowText.a(overlayColor);
		lowText.a(org.andengine.d.a_2.LEFT);
		c(lowText);
	}

	/**
	 * dataset must be non-null. The icon is always the daytime one.
	 */
	public final void showDay(DateSource date, Observation dataset, TemperatureUnit unit) {
		b(true);
		dateText.a(date.format("EEE d MMM"));
		// Passing true always picks the day tile, so clear gives 0 and cloudy gives 2 even at
		// night.
		icon.a(ConditionIcons.getIcon(dataset.getCondition(), true));
		highText.a(unit.format(dataset.getHigh()));
		lowText.a(unit.format(dataset.getLow()));
	}

	/**
	 * Shows the background only while selected.
	 */
	public final void setSelected(boolean selected) {
		background.b(selected);
	}
}
