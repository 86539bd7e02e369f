/*
 * Builds the simple overlay and fills it for the selected day: one background sprite holding a
 * date line, a condition icon, a temperature and a grid of condition, feels-like, pressure,
 * humidity and wind texts. initialize creates every node, so it must run before updateWeather.
 * Unlike the extended layout, every value here uses the units from UnitPreferences.
 */
package com.vm.android.liveweather.scene;

import com.vm.android.liveweather.WallpaperResources;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.condition.ConditionIcons;
import com.vm.android.liveweather.condition.ConditionText;
import com.vm.android.liveweather.preference.UnitPreferences;
import com.vm.time.DateSource;
import com.vm.time.DateSourceFactory;
import com.vm.weather.WindDirection;
import com.vm.weather.model.ForecastStore;
import com.vm.weather.model.HourlyForecast;
import com.vm.weather.model.Observation;

import org.andengine.c.g.b_2;
import org.andengine.opengl.a.a_2;

public final class SimpleScene extends WeatherScene {
	/**
	 * Kept so that updateWeather can centre the date text against root.c().
	 */
	private org.andengine.c.f.e root;
	private b_2 dateText;
	private org.andengine.c.f.f icon;
	private b_2 tempText;
	private b_2 stateText;
	private b_2 windText;
	private b_2 feelsLikeText;
	private b_2 pressureText;
	private b_2 humidityText;

	public SimpleScene(WeatherWallpaperService service) {
		super(service);
	}

	@Override
	public final synchronized void updateWeather(ForecastStore forecast, boolean day,
	        UnitPreferences units) {
		DateSourceFactory.getDefault();
		DateSource timeSource = DateSourceFactory.getInstance(forecast.getProvider().getZone());

		Observation dataset = null;

		// Day 0 uses the live current observation with a label of Today plus the weekday; other
		// days use the stored current entry for their date.
		if (getSelectedDay() == 0) {
			dataset = forecast.getCurrent();
			dateText.a("Today, " + timeSource.format("EEE"));
		} else {
			// Moves the zone-aware date forward by the selected day count, so 2 looks up the day
			// after tomorrow under its yyyy-MM-dd key.
			timeSource.addDays(getSelectedDay());
			HourlyForecast dayForecast = forecast.getStore(timeSource.format("yyyy-MM-dd"));
			// A missing day calls b(false) and returns before any text is touched, so the old
			// contents stay in place.
			if (dayForecast == null) {
				b(false);
				return;
			}

			dataset = dayForecast.getCurrent();
			dateText.a(timeSource.format("d MMM, EEE"));
		}

		// Center it
		dateText.b((root.c() - dateText.c()) * 0.5f);
		b(true);
		// The day flag is passed through for every selected day here, not only for today.
		icon.a(ConditionIcons.getIcon(dataset.getCondition(), day));
		tempText.a(units.getTemperatureUnit().format(dataset.getHigh()));
		stateText.a(ConditionText.getLabel(dataset.getCondition()));

		String feelsLike = "Feels like " + units.getTemperatureUnit().format(dataset.getFeelsLike());
		feelsLikeText.a(feelsLike);

		String pressure = "Pressure " + units.getPressureUnit().format(dataset.getPressure());
		pressureText.a(pressure);

		String humidity = "Humidity " + dataset.getHumidity() + "%";
		humidityText.a(humidity);

		String wind = "Wind " + units.getWindUnit().format(dataset.getWindSpeed()) + " "
		        + WindDirection.format(dataset.getWindDirection());
		windText.a(wind);
	}

	@Override
	public final LayoutType getLayout() {
		return LayoutType.Simple;
	}

	@Override
	public final void initialize() {
		// super.initialize() must come first: it copies the service's animation setting, and until
		// then isAnimated() returns its default of true.
		super.initialize();

		WallpaperResources config = getService().getRenderConfig();
		org.andengine.opengl.d.e bufferManager = getService().getBufferManager();

		a_2 tempFont = config.getAccentFont();
		a_2 dateFont = config.getMediumFont();
		a_2 statFont = config.getSmallFont();

		root = new org.andengine.c.f.e(
				0, 0,
				config.getSimpleBackground(), bufferManager);
		if (isAnimated()) {
			root.e(0.8f);
		}

		c(root);

		// applyBlendMode runs here on root before its texts exist, and again on the whole scene at
		// the end after every text has been built.
		applyBlendMode(root);

		dateText = new b_2(0, 10, dateFont, "date", 11, bufferManager);
		dateText.a(overlayColor);
		root.c(dateText);

		icon = new org.andengine.c.f.f(0, 0, config.getConditionIcons(), bufferManager);
		icon.b((root.c() * 0.4f) - (icon.c() * 0.5f));
		icon.c(55 - icon.d() * 0.5f);
		icon.e(0.5f);
		icon.a(overlayColor);
		root.c(icon);

		tempText = new b_2(root.c() * 0.4f, 30, tempFont, "temp", 6, bufferManager);
		tempText.a(org.andengine.d.a_2.LEFT);
		tempText.e(0.6f);
		root.c(tempText);

		// The stat texts form a grid, with columns at x 44, 225 and 440 and rows at y 90 and 119.
		stateText = new b_2(44, 90, statFont, "state", 15, bufferManager);
		stateText.a(overlayColor);
		stateText.a(org.andengine.d.a_2.LEFT);
		root.c(stateText);

		feelsLikeText = new b_2(44, 119, statFont, "feels like", 16, bufferManager);
		feelsLikeText.a(overlayColor);
		feelsLikeText.a(org.andengine.d.a_2.LEFT);
		root.c(feelsLikeText);

		pressureText = new b_2(225, 90, statFont, "pressure", 19, bufferManager);
		pressureText.a(overlayColor);
		pressureText.a(org.andengine.d.a_2.LEFT);
		root.c(pressureText);

		humidityText = new b_2(225, 119, statFont, "humidity", 13, bufferManager);
		humidityText.a(overlayColor);
		humidityText.a(org.andengine.d.a_2.LEFT);
		root.c(humidityText);

		windText = new b_2(440, 90, statFont, "wind", 14, bufferManager);
		windText.a(overlayColor);
		windText.a(org.andengine.d.a_2.LEFT);
		root.c(windText);

		applyBlendMode(this);
		b(false);
	}
}
