/*
 * Lays out the extended overlay and refreshes it from a ForecastStore: a row of three day panels,
 * a wide current-weather panel and a two-by-two grid of hourly panels, all added to one background
 * sprite. initialize must run before updateWeather, because the panel arrays hold nulls until
 * then. updateWeather walks the three days and also fills the current and hourly panels for the
 * day chosen through WeatherScene's selected day. onDayChanged keeps the day panels' selection
 * marks in step with that day.
 */
package com.vm.android.liveweather.scene;

import com.vm.android.liveweather.WallpaperResources;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.preference.UnitPreferences;
import com.vm.time.DateSource;
import com.vm.time.DateSourceFactory;
import com.vm.weather.HourSlots;
import com.vm.weather.model.ForecastStore;
import com.vm.weather.model.HourSlot;
import com.vm.weather.model.HourlyForecast;
import com.vm.weather.model.Observation;

import org.andengine.opengl.a.a_2;

public final class ExtendedScene extends WeatherScene {
	private DayPanel[] dayPanels = new DayPanel[3];
	private HourlyPanel[] hourlyPanels = new HourlyPanel[4];
	private CurrentWeatherPanel currentPanel;

	public ExtendedScene(WeatherWallpaperService service) {
		super(service);
	}

	@Override
	public final synchronized void updateWeather(ForecastStore forecast, boolean day,
	        UnitPreferences units) {
		DateSourceFactory.getDefault();
		// The date source starts at today in the provider's zone and the loop moves it one day per
		// pass, so indices 0, 1 and 2 look up today, tomorrow and the day after under yyyy-MM-dd
		// keys.
		DateSource timeSource = DateSourceFactory.getInstance(forecast.getProvider().getZone());

		for (int index = 0; index < 3; ++index) {
			HourlyForecast dayForecast = forecast.getStore(timeSource.format("yyyy-MM-dd"));
			if (dayForecast != null) {
				dayPanels[index].showDay(timeSource, dayForecast.getCurrent(), units.getTemperatureUnit());

				if (index == getSelectedDay()) {
					// Only today shows the live current observation and uses the day flag; later
					// days show their stored current entry with the daytime icon forced.
					if (index == 0) {
						currentPanel.showWeather(forecast.getCurrent(), day, units
						        .getTemperatureUnit());
					} else {
						currentPanel.showWeather(dayForecast.getCurrent(), true, units
						        .getTemperatureUnit());
					}

					// Hourly panels are filled in HourSlots.slots order; with four panels, that
					// list must not yield more than four slots, or slot runs past the array.
					int slot = 0;
					for (HourSlot hourSlot : HourSlots.slots) {
						Observation slotForecast = dayForecast.getForecastFor(hourSlot);
						hourlyPanels[slot++].showHour(slotForecast, hourSlot, units
						        .getTemperatureUnit());
					}
				}
			} else {
				// A day without data calls b(false) on its panel, and, if it is the selected day,
				// on the current and hourly panels too; the loop still advances the date.
				dayPanels[index].b(false);

				if (index == getSelectedDay()) {
					currentPanel.b(false);

					for (HourlyPanel panel : hourlyPanels) {
						panel.b(false);
					}
				}
			}

			timeSource.addDays(1);
		}
	}

	@Override
	public final LayoutType getLayout() {
		return LayoutType.Extended;
	}

	@Override
	public final void initialize() {
		super.initialize();

		WallpaperResources config = getService().getRenderConfig();
		org.andengine.opengl.d.e bufferManager = getService().getBufferManager();
		a_2 tempFont = config.getLargeFont();
		a_2 statFont = config.getAccentFont();
		a_2 dateFont = config.getMediumFont();

		final boolean animated = isAnimated();
		org.andengine.c.f.e bg = new org.andengine.c.f.e(
				0,
				0,
				animated ? config.getExtendedBackground()
				        : config.getExtendedBackgroundStatic(), bufferManager);

		if (animated) {
			bg.e(0.9f);
		}

		c(bg);
		applyBlendMode(bg);

		org.andengine.opengl.c.d.f icons = config.getConditionIcons();

		final float dayPanelMargin = 3.0f;
		// Day panels sit side by side from x = 3, so with the animated width of 196 they start at
		// 3, 199 and 395.
		float width = animated ? 196 : 250;
		float height = animated ? 152 : 131;
		dayPanels[0] = new DayPanel(
				animated,
				dayPanelMargin,
				width,
				height,
				tempFont,
				statFont,
				dateFont,
				animated ? config.getDayOneBackground()
				        : config.getDayOneBackgroundStatic(), icons, bufferManager);
		bg.c(dayPanels[0]);

		dayPanels[1] = new DayPanel(
				animated,
				dayPanelMargin + width,
				width,
				height,
				tempFont,
				statFont,
				dateFont,
				animated ? config.getDayTwoBackground()
				        : config.getDayTwoBackgroundStatic(), icons, bufferManager);

		bg.c(dayPanels[1]);

		dayPanels[2] = new DayPanel(
				animated,
				dayPanelMargin + 2 * width,
				width,
				height,
				tempFont,
				statFont,
				dateFont,
				animated ? config.getDayThreeBackground()
				        : config.getDayThreeBackgroundStatic(), icons, bufferManager);
		bg.c(dayPanels[2]);

		// Day 0 starts marked, matching the initial selected day of 0 in WeatherScene.
		dayPanels[0].setSelected(true);

		if (animated) {
			currentPanel = new CurrentWeatherPanel(true, dayPanelMargin, 156, 588, 136, statFont,
			        dateFont, icons, bufferManager);
		} else {
			currentPanel = new CurrentWeatherPanel(false, dayPanelMargin - 1, 133, 748, 119,
			        statFont,
			        dateFont, icons, bufferManager);
		}

		bg.c(currentPanel);

		final float margin = dayPanelMargin;
		final float hourWidth = animated ? 294 : 374;
		final float hourHeight = animated ? 218 : 145;
		final float hourTop = animated ? 294 : 252;

		// Hourly panels form a 2x2 grid; in animated mode (width 294, height 218, top 294) their
		// origins are (3, 294), (297, 294), (3, 512) and (297, 512).
		hourlyPanels[0] = new HourlyPanel(
				animated,
				margin,
				hourTop,
				hourWidth,
				hourHeight,
				statFont,
				dateFont,
				icons, bufferManager);
		bg.c(hourlyPanels[0]);

		hourlyPanels[1] = new HourlyPanel(
				animated,
				margin + hourWidth,
				hourTop,
				hourWidth,
				hourHeight,
				statFont,
				dateFont,
				icons, bufferManager);
		bg.c(hourlyPanels[1]);

		hourlyPanels[2] = new HourlyPanel(
				animated,
				margin,
				hourTop + hourHeight,
				hourWidth,
				hourHeight,
				statFont,
				dateFont,
				icons, bufferManager);
		bg.c(hourlyPanels[2]);

		hourlyPanels[3] = new HourlyPanel(
				animated,
				margin + hourWidth,
				hourTop + hourHeight,
				hourWidth,
				hourHeight,
				statFont,
				dateFont,
				icons, bufferManager);
		bg.c(hourlyPanels[3]);

		applyBlendMode(this);
		b(false);
	}

	@Override
	protected final void onDayChanged() {
		super.onDayChanged();
		// Exactly one day panel is marked: the one whose index equals the selected day.
		for (int index = 0; index < 3; ++index) {
			dayPanels[index].setSelected(index == getSelectedDay());
		}
	}
}
