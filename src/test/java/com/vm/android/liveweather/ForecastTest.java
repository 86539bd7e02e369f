/*
 * Runs the wallpaper against a forecast server and checks that the background, particles, clouds
 * and overlay follow what the server returns. start places the device in London, serves a file
 * written by Forecasts, stores the settings, then builds and shows the service. Each test then
 * advances the looper with run and reads the scene as text through scene, counting patterns with
 * count. stopServer shuts the server after each test.
 */
package com.vm.android.liveweather;

import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import com.vm.android.liveweather.scene.TimeOfDay;
import com.vm.weather.model.Condition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

import stub.WeatherServer;

import static com.vm.android.liveweather.WallpaperHost.locate;
import static com.vm.android.liveweather.WallpaperHost.run;
import static com.vm.android.liveweather.WallpaperHost.serve;
import static com.vm.android.liveweather.WallpaperHost.show;
import static com.vm.android.liveweather.WallpaperHost.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: location, server, parser, then the scene and the overlay follow the forecast. */
@RunWith(RobolectricTestRunner.class)
public class ForecastTest {
	private WeatherServer server;
	private WeatherWallpaperService service;
	private WallpaperService.Engine engine;

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the wallpaper at a fixed daytime in London with the data and settings given */
	private void start(Path data, String settings) throws Exception {
		locate(51.5, 0);
		server = serve(data);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(Prefs.conditionKey, "Day").putString(Prefs.settingsKey, settings).commit();
		service = Robolectric.buildService(WeatherWallpaperService.class).create().get();
		engine = show(service);
	}

	private String scene() {
		return tree(service.getEngine().getScene(), "");
	}

	private static int count(String text, String part) {
		// The -1 limit keeps trailing empty pieces, so a match at the very end counts: "a z -1"
		// split on " z -1" gives two pieces, hence 1; without the limit it would give 0.
		return text.split(part, -1).length - 1;
	}

	@Test
	public void forecastDrivesTheSceneAndTheOverlay() throws Exception {
		// Two days: 8 °C rain today and 9 °C tomorrow, each feeling 3 colder, with wind of 36 km/h
		// from 45 degrees, which shows as 10 m/s NE.
		start(Forecasts.write(51.5, 0, 0, 8, "ModerateRain", "LightRain"), null);
		run(3000);
		String scene = scene();
		// Exactly one node sits at z -1, the background.
		assertEquals(1, count(scene, " z -1"));
		assertTrue(scene, scene.contains("Sprite rain.jpg"));
		assertTrue(scene, scene.matches("(?s).*Particles textures1.png#10 [^\n]* max \\d+ spawning.*"));
		for (String text : new String[] {"\"Rain\"", "\"+8°C\"", "\"Feels like +5°C\"",
				"\"Wind 10 m/s NE\"", "\"+9°C\"", "\"Morning\"", "\"Afternoon\"", "\"Evening\"",
				"\"Night\"", "\"Humidity 80%\""}) {
			assertTrue(text, scene.contains("Text " + text));
		}
		// The answer lacks the third day: its panel hides.
		assertEquals(1, count(scene, "Panel DayPanel [^\n]* hidden"));
		assertEquals(0, count(scene, "Panel HourlyPanel [^\n]* hidden"));
		assertTrue(scene.contains("ExtendedScene without background at (249, 0)\n"));

		// Nine seconds after the forecast the overlay has hidden again.
		run(6000);
		assertTrue(scene().contains("ExtendedScene without background at (249, 0) hidden"));

		// A failed fetch leaves the screen as it was.
		server.stop();
		// Going invisible and visible again asks for a new forecast; with the server down that
		// request fails.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		run(3000);
		assertTrue(scene().contains("Sprite rain.jpg"));
		assertTrue(scene().contains("Text \"Wind 10 m/s NE\""));

		// The forecast is asked again after 30 minutes.
		server = serve(Forecasts.write(51.5, 0, 0, -4, "HeavySnow"));
		// Half a second short of the 30-minute interval, so the run below crosses it and fetches
		// again.
		service.forecastElapsedMillis = 30 * 60 * 1000 - 500;
		run(3000);
		scene = scene();
		assertTrue(scene, scene.contains("Sprite snow.jpg"));
		assertTrue(scene, scene.contains("Text \"-4°C\""));
	}

	@Test
	public void simpleLayoutShowsTheChosenUnits() throws Exception {
		start(Forecasts.write(51.5, 0, 0, 8, "Overcast"), "{\"enabled\":true,\"layout\":\"Simple\","
				+ "\"temperature_scale\":\"Fahrenheit\",\"pressure_scale\":\"Torr\","
				+ "\"wind_unit\":\"MilesPerHour\"}");
		run(3000);
		final String scene = scene();
		assertTrue(scene, scene.contains("SimpleScene without background"));
		// 8 °C is 46.4 °F and a feels-like of 5 °C is 41 °F; 1013 hPa shows as 759 Torr and 36
		// km/h as 22 mph.
		for (String text : new String[] {"\"Today, ", "\"Overcast\"", "\"+46°F\"",
				"\"Feels like +41°F\"", "\"Pressure 759 Torr\"", "\"Humidity 80%\"",
				"\"Wind 22 mph NE\""}) {
			assertTrue(text, scene.contains("Text " + text));
		}
	}

	/** The rules of scene.WeatherState as the renderer applies them to the background and objects */
	@Test
	public void sceneFollowsEachConditionAndTemperature() throws Exception {
		start(Forecasts.write(0, 0, 0, 8), null);
		final WallpaperRenderer renderer = (WallpaperRenderer) service.getEngine().getScene();
		// Each row holds the time of day, the condition and the temperature, then the expected
		// background and the particle texture suffix (null for none). The last entry is the tile
		// index expected on all five cloud sprites, #4 and #5. Below zero, a clear night or a
		// cloudy day gets a snowy background, while 0 does not.
		final Object[][] cases = {
				{TimeOfDay.Day, Condition.Rain, 5, "rain.jpg", "#10", 3},
				{TimeOfDay.Day, Condition.Sleet, 5, "rain.jpg", "#11", 3},
				{TimeOfDay.Night, Condition.Snow, 5, "night_snow.jpg", "#13", 6},
				{TimeOfDay.Sunset, Condition.Storm, 5, "night_storm.jpg", "#10", 5},
				{TimeOfDay.Night, Condition.Clear, 0, "night.jpg", null, 5},
				{TimeOfDay.Night, Condition.Clear, -1, "night_snow.jpg", null, 6},
				{TimeOfDay.Day, Condition.Cloudy, -1, "snow.jpg", null, 0},
				{TimeOfDay.Sunset, Condition.Overcast, 3, "overcast.jpg", null, 2},
				{TimeOfDay.Sunset, Condition.Clear, 3, "sunset.jpg", null, 4},
				{TimeOfDay.Day, Condition.Clear, 3, "clear.jpg", null, 0}};
		for (Object[] c : cases) {
			// Calls the renderer directly, bypassing the forecast and the preferences.
			renderer.updateCondition((TimeOfDay) c[0], (Condition) c[1], (Integer) c[2]);
			final String scene = scene();
			assertEquals(scene, 1, count(scene, " z -1"));
			assertTrue(c[3] + "\n" + scene, scene.contains("Sprite " + c[3]));
			// Rain, sleet and snow use #10, #11 or #13; any other condition must show none of
			// them.
			assertEquals(c[4] == null ? 0 : 1, count(scene, "Particles textures1.png#1[013] [^\n]* max \\d+ spawning"));
			if (c[4] != null) {
				assertTrue(scene.matches("(?s).*Particles textures1.png" + c[4] + " [^\n]* max \\d+ spawning.*"));
			}
			assertEquals(c[1] + " " + c[0], 5, count(scene, "Sprite textures1.png#[45] [^\n]* tile " + c[5] + " "));
		}
	}
}
