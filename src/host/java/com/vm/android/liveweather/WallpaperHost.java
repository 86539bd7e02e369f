package com.vm.android.liveweather;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.vm.weather.DefaultWeatherUpdater;

import org.andengine.c.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.time.Duration;

import stub.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the wallpaper host's part under Robolectric and no more. It sets the device's
 * location, starts the weather server stand-in on a forecast data file, creates the wallpaper
 * service and its engine, gives it a surface, makes it visible, lets it run, and prints the scene.
 * Inputs are system properties: latitude, longitude, data, seconds, full (the licensed variant).
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
	@Test
	public void run() throws Exception {
		final Application application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION);
		final Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(Double.parseDouble(System.getProperty("latitude", "51.51")));
		location.setLongitude(Double.parseDouble(System.getProperty("longitude", "-0.13")));
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);

		final WeatherServer server = WeatherServer.start(
				Paths.get(System.getProperty("data", "stubs/forecast.json")), 0);
		System.setProperty(DefaultWeatherUpdater.URL_PROPERTY, server.url());

		final Class<? extends WeatherWallpaperService> type = Boolean.getBoolean("full")
				? WeatherWallpaperServiceFull.class : WeatherWallpaperService.class;
		final WeatherWallpaperService service = Robolectric.buildService(type).create().get();
		final WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);

		// A tenth of a second a step; the forecast is fetched on a thread of its own.
		final long steps = Long.getLong("seconds", 6) * 10;
		for (long step = 0; step < steps; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}

		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveWeather")) {
			if (item.type >= android.util.Log.WARN) {
				System.out.println("log: " + item.msg);
			}
		}
		if (service.getEngine() == null) {
			System.out.println("No scene started.");
		} else {
			print(service.getEngine().getScene(), "");
		}
		service.onDestroy();
		server.stop();
	}

	/** Print a node, its children and its child scene, one a line */
	private static void print(c_2 node, String indent) {
		System.out.println(indent + node);
		for (int n = 0; n < node.w(); n++) {
			print(node.c(n), indent + "  ");
		}
		if (node instanceof org.andengine.c.d.a_2 && ((org.andengine.c.d.a_2) node).getChildScene() != null) {
			print(((org.andengine.c.d.a_2) node).getChildScene(), indent + "  ");
		}
	}
}
