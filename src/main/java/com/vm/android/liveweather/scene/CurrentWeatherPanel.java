/*
 * Builds one wide panel for the selected day and fills it from an Observation: a condition icon, a
 * large temperature text and three left-aligned lines for condition label, feels-like temperature
 * and wind. The constructor fixes every position once, with one set of constants for the animated
 * layout and another for the static one. showWeather only replaces the icon and text contents, and
 * ExtendedScene calls it whenever the selected day has data.
 */
package com.vm.android.liveweather.scene;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.condition.ConditionIcons;
import com.vm.android.liveweather.condition.ConditionText;
import com.vm.weather.WindDirection;
import com.vm.weather.model.Observation;
import com.vm.weather.model.TemperatureUnit;
import com.vm.weather.model.WindSpeedUnit;

import org.andengine.c.c.a_2;
import org.andengine.c.g.b_2;

public final class CurrentWeatherPanel extends a_2
        implements Prefs {
	private org.andengine.c.f.f icon;
	private b_2 tempText;
	private b_2 stateText;
	private b_2 feelsLikeText;
	private b_2 windText;

	public CurrentWeatherPanel(boolean animated, float x, float y, float width, float height,
	        org.andengine.opengl.a.a_2 tempFont, org.andengine.opengl.a.a_2 dateFont,
	        org.andengine.opengl.c.d.f icons,
	        org.andengine.opengl.d.e bufferManager) {
		super(x, y, width, height, bufferManager);

		v();

		icon = new org.andengine.c.f.f(0, 0, icons, bufferManager);
		// The horizontal position is a fraction of c() (0.124 animated, 0.186 static) minus half
		// of icon.c(); the next line places it vertically from halves of d() and icon.d().
		icon.b((animated ? 0.124f : 0.186f) * c() - icon.c() * 0.5f);
		icon.c(d() * 0.5f - icon.d() * 0.5f);
		icon.a(overlayColor);
		c(icon);

		final float left = animated ? 137 : 240;
		final float top = animated ? 44 : 38;

		tempText = new b_2(left, top,
		        tempFont, "temp", 6, bufferManager);
		c(tempText);

		// The three info lines share textLeft and are 31 units apart, so with the animated top of
		// 32 they sit at 32, 63 and 94.
		float textLeft = animated ? 373 : 500;
		float textTop = animated ? 32 : 20;

		stateText = new b_2(textLeft, textTop,
		        dateFont, "state", 15, bufferManager);
		stateText.a(overlayColor);
		stateText.a(org.andengine.d.a_2.LEFT);
		c(stateText);

		feelsLikeText = new b_2(textLeft, textTop + 31, dateFont, "feels like", 16,
		        bufferManager);
		feelsLikeText.a(overlayColor);
		feelsLikeText.a(org.andengine.d.a_2.LEFT);
		c(feelsLikeText);

		windText = new b_2(textLeft, textTop + 62, dateFont, "wind", 14, bufferManager);
		windText.a(overlayColor);
		windText.a(org.andengine.d.a_2.LEFT);
		c(windText);
	}

	public final void showWeather(Observation dataset, boolean day, TemperatureUnit unit) {
		b(true);
		icon.a(ConditionIcons.getIcon(dataset.getCondition(), day));
		tempText.a(unit.format(dataset.getHigh()));
		stateText.a(ConditionText.getLabel(dataset.getCondition()));

		String feelsLike = "Feels like " + unit.format(dataset.getFeelsLike());
		feelsLikeText.a(feelsLike);

		// Temperatures go through the given TemperatureUnit, but wind speed is always formatted in
		// meters per second.
		String wind = "Wind " +
		        WindSpeedUnit.MetersPerSecond.format(dataset.getWindSpeed()) + " "
		        + WindDirection.format(dataset.getWindDirection());
		windText.a(wind);
	}
}
