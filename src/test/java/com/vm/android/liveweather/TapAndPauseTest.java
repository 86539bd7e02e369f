/*
 * Checks how the forecast overlay reacts to double taps, how it fades on a timer, and how the
 * wallpaper handles pause, resume and destroy. The forecasts come from a server for Paris.
 * startWithForecast sets a noon zone, serves three days, builds and shows the service, and waits
 * for the first forecast before taking the overlay. serve swaps in a new server, tap sends one tap
 * and idle advances the main looper's clock. node, text and showsDay walk the overlay by child
 * indices.
 */
package com.vm.android.liveweather;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.ZoneOffset;
import java.util.TimeZone;

import stub.WeatherServer;

import static com.vm.android.liveweather.WallpaperHost.locate;
import static com.vm.android.liveweather.WallpaperHost.run;
import static com.vm.android.liveweather.WallpaperHost.show;
import static com.vm.android.liveweather.WallpaperHost.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6 (issue 6): double tap, the overlay's fade, pause, resume and destroy. */
@RunWith(RobolectricTestRunner.class)
public class TapAndPauseTest {
	private WeatherServer server;
	private WeatherWallpaperService service;
	private WallpaperService.Engine engine;
	private a_2 overlay;
	private final TimeZone zone = TimeZone.getDefault();

	/**
	 * The zone offset is floorMod(−minutes since the epoch, 1440) − 720: at 09:00 UTC that is 900
	 * − 720 = +180 minutes, so the clock reads 12:00.
	 */
	@Before
	public void startWithForecast() throws Exception {
		// A zone where it is about noon, the time of the current observation that the server picks.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * (Math.floorMod(
				-System.currentTimeMillis() / 60000, 1440) - 720))));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(Prefs.conditionKey, "Day").commit();
		// Three days at 20, 21 and 22 °C: clear, rain, snow.
		serve(20, "Clear", "ModerateRain", "HeavySnow");
		locate(48.85, 2.35);
		service = Robolectric.buildService(WeatherWallpaperService.class).create().get();
		engine = show(service);
		// The forecasts asked for at the start arrive while the looper's clock stands still.
		idle(0);
		// Real time for the server thread to answer; run then delivers the result on the looper.
		Thread.sleep(1000);
		run(3000);
		overlay = ((org.andengine.c.d.a_2) service.getEngine().getScene()).getChildScene();
	}

	@After
	public void stopServer() {
		server.stop();
		TimeZone.setDefault(zone);
	}

	@Test
	public void doubleTapShowsTheNextDayAndWrapsToToday() throws Exception {
		showsDay(0, "+20°C", "Clear");
		// A lone tap, with 250 ms before the next one, changes nothing.
		tap();
		Thread.sleep(250);
		showsDay(0, "+20°C", "Clear");
		tap();
		// Taps two and three make a double tap; the fourth, right after, does not advance the day
		// again.
		tap();
		tap();
		showsDay(1, "+21°C", "Rain");
		Thread.sleep(250);
		tap();
		tap();
		showsDay(2, "+22°C", "Snow");
		Thread.sleep(250);
		tap();
		tap();
		// From the last day, a double tap wraps to today.
		showsDay(0, "+20°C", "Clear");
	}

	@Test
	public void overlayShowsFadesAndHidesAfterEachRefresh() throws Exception {
		tap();
		tap();
		// At 4.4 s the overlay is up at full alpha, at 5.25 s it is about half faded, and at 6.05
		// s it is hidden.
		idle(4400);
		assertTrue(overlay.m());
		assertEquals(1, node(0, 3, 1).getAlpha(), 0);
		idle(850);
		assertEquals(0.5, node(0, 3, 1).getAlpha(), 0.05);
		idle(800);
		assertFalse(overlay.m());
	}

	@Test
	public void pausedTimeCountsResumeRefreshesDestroyStops() throws Exception {
		engine.onVisibilityChanged(false);
		// randomElapsedMillis must not move while the wallpaper is invisible, however long the
		// looper runs.
		final long paused = service.randomElapsedMillis;
		run(1000);
		assertEquals(paused, service.randomElapsedMillis);
		assertFalse(overlay.m());

		serve(30, "Overcast");
		Thread.sleep(300);
		engine.onVisibilityChanged(true);
		// On resume, the real time spent paused is added, at least the 300 ms slept.
		assertTrue(service.randomElapsedMillis >= paused + 300);
		idle(2000);
		// After resume the overlay shows again within 2 s, and the new forecast lands.
		assertTrue(overlay.m());
		Thread.sleep(1000);
		run(2500);
		assertEquals("+30°C", text(0, 3, 1));
		assertTrue(tree(service.getEngine().getScene(), "").contains("Sprite overcast.jpg"));

		// Destroyed while the resumed updater is asking: no forecast, location or time change lands.
		serve(-5, "HeavySnow");
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		// Destroyed right after resuming, while its request may still be out.
		service.onDestroy();
		Thread.sleep(500);
		final long elapsed = service.forecastElapsedMillis;
		// A location change after destroy must not start a fetch or move forecastElapsedMillis.
		locate(10, 10);
		run(3000);
		assertEquals("+30°C", text(0, 3, 1));
		assertEquals(elapsed, service.forecastElapsedMillis);
		// The time-zone receiver is gone after the destroy.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication())
				.hasReceiverForIntent(new Intent(Intent.ACTION_TIMEZONE_CHANGED)));
	}

	private void serve(int temperature, String... codes) throws Exception {
		if (server != null) {
			server.stop();
		}
		// The offset is the default zone's current one in minutes, so the forecast dates match the
		// clock's local date.
		server = WallpaperHost.serve(Forecasts.write(48.85, 2.35,
				TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000, temperature, codes));
	}

	private void tap() {
		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 100, 0, null, false);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The day's panel alone is selected and the current panel shows that day */
	private void showsDay(int day, String temperature, String label) {
		for (int n = 0; n < 3; n++) {
			// node(0, n, 0).m() must be true for the day's panel and false for the other two.
			assertEquals(n == day, node(0, n, 0).m());
		}
		assertEquals(temperature, text(0, 3, 1));
		assertEquals(label, text(0, 3, 2));
	}

	/** The overlay's node at the child indices */
	private a_2 node(int... path) {
		c_2 node = overlay;
		for (int index : path) {
			// Each index picks a child of the node reached so far, starting from the overlay.
			node = node.c(index);
		}
		return (a_2) node;
	}

	private String text(int... path) {
		return ((b_2) node(path)).getText();
	}
}
