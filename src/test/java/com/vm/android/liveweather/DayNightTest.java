/*
 * Checks how the wallpaper picks day, sunset or night from the clock and the sun times at its
 * location. Each check moves the JVM default time zone so the local clock reads a chosen time.
 * Where the sun matters, it also places the device at a longitude whose solar time matches.
 * clockAt, utcMinutes and onEquatorAt compute those settings, started builds and shows the
 * service, and restoreZone puts the zone back after each test.
 */
package com.vm.android.liveweather;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.vm.android.liveweather.scene.TimeOfDay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

import static com.vm.android.liveweather.WallpaperHost.locate;
import static com.vm.android.liveweather.WallpaperHost.show;
import static com.vm.android.liveweather.WallpaperHost.tree;
import static com.vm.android.liveweather.scene.TimeOfDay.Day;
import static com.vm.android.liveweather.scene.TimeOfDay.Night;
import static com.vm.android.liveweather.scene.TimeOfDay.Sunset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3 (issue 4): the time of day from the clock and the sunrise and sunset at the location. */
@RunWith(RobolectricTestRunner.class)
public class DayNightTest {
	/**
	 * The JVM's zone before the test; the tests replace the default zone, which would otherwise
	 * carry into later tests.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void backgroundFollowsTheSunAndATimeZoneChangeAtOnce() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(Prefs.weatherStateKey, "Clear").commit();
		// Clear weather is stored before the start, and noon on the equator is day, so clear.jpg
		// must show.
		final WeatherWallpaperService service = onEquatorAt(12 * 60);
		final String day = tree(service.getEngine().getScene(), "");
		assertTrue(day, day.contains("Sprite clear.jpg"));

		clockAt(21 * 60, 1);
		// The broadcast alone, with no new service, must move the scene to night; idling the main
		// looper lets the receiver run before the scene is read.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		final String night = tree(service.getEngine().getScene(), "");
		assertTrue(night, night.contains("Sprite night.jpg") && !night.contains("clear.jpg"));
	}

	@Test
	public void sunriseAndSunsetFromTheLocationElseStoredElseDefaults() {
		// No location, nothing stored: 8:00 and 20:00.
		final WeatherWallpaperService unlocated = started();
		// At 19:30 the default sunset at 20:00 is half an hour away, inside the sunset period;
		// 20:30 is past it.
		assertEquals(Night, at(7 * 60 + 30, unlocated));
		assertEquals(Sunset, at(19 * 60 + 30, unlocated));
		assertEquals(Night, at(20 * 60 + 30, unlocated));

		// The equator: sunrise about 5:57 and sunset about 18:03 solar time, all year.
		assertEquals(Night, onEquatorAt(5 * 60 + 15).computeCondition());
		assertEquals(Day, onEquatorAt(12 * 60).computeCondition());
		assertEquals(Sunset, onEquatorAt(17 * 60 + 33).computeCondition());
		assertEquals(Night, onEquatorAt(18 * 60 + 40).computeCondition());

		// At the pole the sun neither rises nor sets: the times stored on the equator apply.
		locate(90, 0);
		// Started at the pole after the equator checks, so the times those checks stored are the
		// ones that apply.
		final WeatherWallpaperService polar = started();
		assertEquals(Day, at(7 * 60 + 30, polar));
		assertEquals(Night, at(19 * 60 + 10, polar));
	}

	private static TimeOfDay at(int minutes, WeatherWallpaperService service) {
		// A one-minute step puts the clock within a minute of the requested time.
		clockAt(minutes, 1);
		return service.computeCondition();
	}

	/** Sets a default zone, a whole number of steps from UTC, where the clock reads about minutes */
	private static void clockAt(int minutes, int step) {
		// Adding 2160 (1440 plus 720) keeps the sum positive and the result in -720 to 720:
		// wanting 12:00 at 10:00 UTC gives (720 − 600 + 2160) % 1440 − 720 = +120 minutes.
		final double offset = (minutes - utcMinutes() + 2160) % 1440 - 720;
		// Rounding to whole steps: step 60 gives whole-hour zones, step 1 whole-minute ones.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * step
				* (int) Math.round(offset / step))));
	}

	private static double utcMinutes() {
		// Minutes since UTC midnight, with the fraction kept.
		return System.currentTimeMillis() / 60000.0 % 1440;
	}

	/**
	 * A service on the equator where the apparent solar time is the given minutes; the clock is
	 * within 30 minutes of it (the calculator drops fractions of an hour from zone offsets).
	 */
	private static WeatherWallpaperService onEquatorAt(int minutes) {
		clockAt(minutes, 60);
		// b is the angle of the day in the year, counted from day 81; the three terms below give
		// the equation of time in minutes.
		final double b = 2 * Math.PI * (LocalDate.now(ZoneOffset.UTC).getDayOfYear() - 81) / 365;
		final double equationOfTime = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
		// The earth turns one degree in four minutes, so the longitude is the wanted solar time
		// minus UTC minus the equation of time, divided by 4 and wrapped into -180 to 180.
		locate(0, Math.IEEEremainder((minutes - utcMinutes() - equationOfTime) / 4, 360));
		return started();
	}

	private static WeatherWallpaperService started() {
		// Created, then shown through WallpaperHost so the engine and scene exist before
		// computeCondition or the tree are read.
		final WeatherWallpaperService service = Robolectric.buildService(WeatherWallpaperService.class)
				.create().get();
		show(service);
		return service;
	}
}
