/*
 * Shows one forecast hour slot inside the extended overlay: the slot name, a condition icon, the
 * temperature and lines for feels-like, humidity and wind. Positions are fixed once in the
 * constructor from the animated flag. showHour replaces the contents on each update from
 * ExtendedScene.
 */
package com.vm.android.liveweather.scene;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.condition.ConditionIcons;
import com.vm.weather.WindDirection;
import com.vm.weather.model.HourSlot;
import com.vm.weather.model.Observation;
import com.vm.weather.model.TemperatureUnit;
import com.vm.weather.model.WindSpeedUnit;

import org.andengine.c.c.a_2;
import org.andengine.c.g.b_2;

public final class HourlyPanel extends a_2 implements
        Prefs {
	private b_2 timeText;
	private org.andengine.c.f.f icon;
	private b_2 tempText;
	private b_2 feelsLikeText;
	private b_2 humidityText;
	private b_2 windText;

	public HourlyPanel(boolean animated, float x, float y, float width,
	        float height,
	        org.andengine.opengl.a.a_2 tempFont, org.andengine.opengl.a.a_2 statFont,
	        org.andengine.opengl.c.d.f icons,
	        org.andengine.opengl.d.e bufferManager) {
		super(x, y, width, height, bufferManager);

		v();

		float left = animated ? 90 : 145;
		float top = animated ? 10 : 8;

		timeText = new b_2(left, top,
		        statFont, "time", 7, bufferManager);
		timeText.a(overlayColor);
		timeText.a(org.andengine.d.a_2.LEFT);
		c(timeText);

		// The left and top locals are reassigned before each element, so each pair belongs only to
		// the element built right after it.
		left = animated ? 197 : 56;
		top = animated ? 54 : 43;

		icon = new org.andengine.c.f.f(left, top, icons, bufferManager);
		icon.t();
		icon.e(animated ? 0.5f : 0.4f);
		icon.a(overlayColor);
		c(icon);

		left = 24;
		top = animated ? 54 : 84;

		tempText = new b_2(left, top,
		        tempFont, "temp", 6, bufferManager);
		tempText.a(org.andengine.d.a_2.LEFT);
		tempText.t();
		tempText.e(animated ? 0.6f : 0.5f);
		c(tempText);

		// Feels-like, humidity and wind share one left edge and step down by 28, so in animated
		// mode they sit at 122, 150 and 178.
		left = animated ? 24 : 160;
		top = animated ? 122 : 54;

		feelsLikeText = new b_2(left, top, statFont,
		        "feels like", 16,
		        bufferManager);
		feelsLikeText.a(overlayColor);
		feelsLikeText.a(org.andengine.d.a_2.LEFT);
		c(feelsLikeText);

		humidityText = new b_2(left, top + 28, statFont,
		        "state", 15, bufferManager);
		humidityText.a(overlayColor);
		humidityText.a(org.andengine.d.a_2.LEFT);
		c(humidityText);

		windText = new b_2(left, top + 56, statFont,
		        "wind", 14, bufferManager);
		windText.a(overlayColor);
		windText.a(org.andengine.d.a_2.LEFT);
		c(windText);
	}

	public final void showHour(Observation observation, HourSlot hour,
	        TemperatureUnit unit) {
		b(true);
		timeText.a(hour.name());
		// Every slot except HourSlot.Night gets the daytime variant of the condition icon.
		icon.a(ConditionIcons.getIcon(observation.getCondition(), !HourSlot.Night
		        .equals(hour)));
		tempText.a(unit.format(observation.getHigh()));
		// The horizontal position is recomputed on every call, after the new text is set, as 24
		// minus half the difference of tempText.c() and tempText.e().
		tempText.b(24 - 0.5f * (tempText.c() - tempText.e()));

		String feelsLike = "Feels like " + unit.format(observation.getFeelsLike());
		feelsLikeText.a(feelsLike);

		// Humidity is printed as the raw value followed by a percent sign, e.g. 65 gives Humidity
		// 65%.
		String humidity = "Humidity " + observation.getHumidity() + "%";
		humidityText.a(humidity);

		// Wind speed ignores the chosen units and always uses meters per second.
		String wind = "Wind " +
		        WindSpeedUnit.MetersPerSecond.format(observation.getWindSpeed()) + " "
		        + WindDirection.format(observation.getWindDirection());
		windText.a(wind);
	}
}
