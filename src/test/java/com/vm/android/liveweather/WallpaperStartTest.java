/*
 * Checks that building and showing the service starts a full scene that changes over time. It also
 * checks that the licensed subclass starts no scene when its licence is refused. The scene is read
 * as text through tree.
 */
package com.vm.android.liveweather;

import android.preference.PreferenceManager;

import com.vm.android.liveweather.entity.BirdEntity;
import com.vm.android.liveweather.scene.TimeOfDay;
import com.vm.android.liveweather.scene.WeatherState;
import com.vm.weather.model.Condition;

import org.andengine.c.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.vm.android.liveweather.WallpaperHost.run;
import static com.vm.android.liveweather.WallpaperHost.show;
import static com.vm.android.liveweather.WallpaperHost.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 1: setting the wallpaper starts its scene; the licensed variant is refused first. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStartTest {
	@Test
	public void wallpaperStartsWithEveryObjectBuiltAndTicking() throws Exception {
		// Day is fixed so the background does not depend on the clock; no weather is stored, and
		// cloudy.jpg shows.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(Prefs.conditionKey, "Day").commit();
		final WeatherWallpaperService service = Robolectric.buildService(WeatherWallpaperService.class)
				.create().get();
		show(service);
		final a_2 scene = service.getEngine().getScene();
		// Snapshots at 0.1 s and 1.1 s: comparing them proves the scene is ticking.
		run(100);
		final String first = tree(scene, "");
		run(1000);
		final String later = tree(scene, "");

		// The background and the 16 scene objects; the overlay waits for a forecast.
		assertEquals(17, scene.w());
		// Exactly one node sits at z -1, the background.
		assertEquals(1, later.split(" z -1").length - 1);
		assertTrue(later, later.contains("Sprite cloudy.jpg"));
		// All five clouds, #4 or #5, start on tile 1.
		assertEquals(5, later.split("Sprite textures1.png#[45] .* tile 1 ").length - 1);
		assertTrue(later, later.contains("ExtendedScene without background at (249, 0) hidden"));
		// The airship and the birds move, the airship's top is animated.
		assertNotEquals(first, later);

		// The two bird types that the scene leaves out can be built too.
		for (int type = 4; type <= 5; type++) {
			// Type 4 must use sprite #3 at 4x2 and type 5 at 3x2, as 8 − type gives.
			assertTrue(new BirdEntity(type, new WeatherState(Condition.Clear, TimeOfDay.Day), service)
					.getEntity().toString().contains("textures1.png#3 " + (8 - type) + "x2"));
		}
	}

	@Test
	public void licensedVariantStartsNoSceneWhenRefused() {
		final WeatherWallpaperService service = Robolectric
				.buildService(WeatherWallpaperServiceFull.class).create().get();
		show(service);

		// A refused licence leaves the service with no engine, and the refusal is logged under
		// LiveWeather.
		assertNull(service.getEngine());
		assertTrue(ShadowLog.getLogsForTag("LiveWeather").stream()
				.anyMatch(item -> item.msg.startsWith("Licence refused")));
	}
}
