/*
 * Runs as a single JUnit test under RobolectricTestRunner, so the whole wallpaper executes on a
 * simulated device. run() calls the helpers in a fixed order. locate and serve come before the
 * service is built, so the permissions, the location and the updater URL are in place when it
 * starts. show then drives the engine through its lifecycle and run advances the main looper. The
 * test ends by printing the warnings and the scene tree, then destroys the service and stops the
 * server.
 */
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

import java.io.IOException;
import java.nio.file.Path;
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
		locate(Double.parseDouble(System.getProperty("latitude", "51.51")),
				Double.parseDouble(System.getProperty("longitude", "-0.13")));
		final WeatherServer server = serve(Paths.get(System.getProperty("data", "stubs/forecast.json")));
		// Boolean.getBoolean is true only when the system property full is the text true, in any
		// case; if it is absent or holds any other value, the base service is used.
		final Class<? extends WeatherWallpaperService> type = Boolean.getBoolean("full")
				? WeatherWallpaperServiceFull.class : WeatherWallpaperService.class;
		final WeatherWallpaperService service = Robolectric.buildService(type).create().get();
		show(service);
		// seconds defaults to 6, which gives 6000 ms and 60 steps of run's loop.
		run(Long.getLong("seconds", 6) * 1000);

		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveWeather")) {
			// Only entries logged at WARN or a higher level are printed; debug and info lines
			// under the tag are dropped.
			if (item.type >= android.util.Log.WARN) {
				System.out.println("log: " + item.msg);
			}
		}
		// When getEngine() returns null, a single line is printed instead of a tree.
		System.out.print(service.getEngine() == null ? "No scene started.\n"
				: tree(service.getEngine().getScene(), ""));
		service.onDestroy();
		server.stop();
	}

	/** Grant the location permissions and set the device's location */
	static void locate(double latitude, double longitude) {
		final Application application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION);
		final Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
	}

	/** Start the weather server stand-in on a data file and point the updater at it */
	static WeatherServer serve(Path data) throws IOException {
		final WeatherServer server = WeatherServer.start(data, 0);
		System.setProperty(DefaultWeatherUpdater.URL_PROPERTY, server.url());
		return server;
	}

	/** Create the wallpaper's engine, give it a surface and make it visible */
	static WallpaperService.Engine show(WeatherWallpaperService service) {
		final WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		// The calls follow the engine lifecycle order: create, surface created, surface changed,
		// then visible. Here that means format 0 and a 1080 by 1920 size, with null for every
		// holder argument.
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** Let the wallpaper run; a forecast is fetched on a thread of its own */
	static void run(long millis) throws InterruptedException {
		// Each step moves the simulated main looper 100 ms forward, then sleeps 10 ms of real time
		// so the fetching thread can make progress; the loop bound counts simulated time only.
		for (long step = 0; step < millis; step += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}

	/** A node, its children and its child scene, one a line */
	static String tree(c_2 node, String indent) {
		final StringBuilder sb = new StringBuilder(indent).append(node).append('\n');
		for (int n = 0; n < node.w(); n++) {
			sb.append(tree(node.c(n), indent + "  "));
		}
		if (node instanceof org.andengine.c.d.a_2 && ((org.andengine.c.d.a_2) node).getChildScene() != null) {
			sb.append(tree(((org.andengine.c.d.a_2) node).getChildScene(), indent + "  "));
		}
		return sb.toString();
	}
}
