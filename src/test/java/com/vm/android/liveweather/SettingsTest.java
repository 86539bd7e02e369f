/*
 * Drives the settings activity, its dialogs and a running wallpaper through the shared
 * preferences. put writes a preference, turning ' into " so JSON can be written inline. The
 * wallpaper started by start must answer before the next assertion. tree, background and shows
 * read the scene as text, while open and close drive a preference dialog and picks checks the
 * random switches. setUp fixes a zone where the clock reads about 3 in the morning, and tearDown
 * restores it and stops any server.
 */
package com.vm.android.liveweather;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.*;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.vm.android.liveweather.aegl2.R;
import com.vm.android.liveweather.scene.TimeOfDay;
import com.vm.android.wallpaper.view.PerformanceSettingsDialog;
import com.vm.android.wallpaper.view.ScrollSettingsDialog;
import com.vm.android.weather.settings.WeatherSettingsDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;
import java.util.function.Supplier;

import stub.WeatherServer;

import static com.vm.android.liveweather.WallpaperHost.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the settings screen, its dialogs and the running wallpaper's answer to each setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final TimeZone zone = TimeZone.getDefault();
	private SharedPreferences prefs;
	private WeatherWallpaperService service;
	private WallpaperService.Engine engine;
	private WeatherServer server;

	/**
	 * The offset is floorMod(15 − hours since the epoch, 24) − 12, within -12 to 11. At 10:xx UTC
	 * it is 5 − 12 = −7, so GMT-7 reads 3:xx; at 20:xx UTC it is 19 − 12 = 7, reading 27, that is
	 * 3:xx.
	 */
	@Before
	public void setUp() {
		// Local time 3:xx: the clock says Night (sunrise 8:00, sunset 20:00 without a location).
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d",
				Math.floorMod(15 - System.currentTimeMillis() / 3600000, 24) - 12)));
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		if (server != null)
			server.stop();
	}

	/**
	 * Only Boolean and String values are handled, so integers go through prefs.edit directly;
	 * commit writes at once, so checks right after put see the wallpaper's answer.
	 */
	private void put(String key, Object value) {
		SharedPreferences.Editor edit = prefs.edit();
		(value instanceof Boolean ? edit.putBoolean(key, (Boolean) value)
				: edit.putString(key, ((String) value).replace('\'', '"'))).commit();
	}

	/**
	 * The labels are stored before the service is built, so it starts with them.
	 */
	private void start(String time, String weather) {
		put(Prefs.conditionKey, time);
		put(Prefs.weatherStateKey, weather);
		service = Robolectric.buildService(WeatherWallpaperService.class).create().get();
		engine = WallpaperHost.show(service);
	}

	/** The stored JSON, ' for " (put writes " for ') */
	private String stored(String key) {
		return prefs.getString(key, null).replace('"', '\'');
	}

	private String tree() {
		return WallpaperHost.tree(service.getEngine().getScene(), "");
	}

	private String background() {
		// The greedy leading .* makes the group the last .jpg sprite in the tree; with none, the
		// whole tree comes back unchanged.
		return tree().replaceAll("(?s).*Sprite (\\S+\\.jpg) .*", "$1");
	}

	private static Dialog open(PreferenceActivity screen, String key) {
		DialogPreference dialog = (DialogPreference) screen.findPreference(key);
		// performClick shows the dialog, and getDialog returns the one now shown.
		dialog.performClick(screen.getPreferenceScreen());
		return dialog.getDialog();
	}

	private static void close(Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		// Idling the main looper runs whatever the click posted, so any save has landed before the
		// stored value is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsScreenOpensWithItsPreferences() {
		PreferenceActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListPreference time = (ListPreference) screen.findPreference(Prefs.conditionKey);
		ListPreference weather = (ListPreference) screen.findPreference(Prefs.weatherStateKey);
		// The time list offers exactly the TimeOfDay values, and the weather list offers Forecast
		// plus seven conditions.
		assertEquals(Arrays.toString(TimeOfDay.values()) + "[Forecast, Clear, Cloudy, Overcast, Rain, Storm, Snow, Sleet]",
				Arrays.toString(time.getEntryValues()) + Arrays.toString(weather.getEntryValues()));
		// Entries equal values: the labels shown are the stored values.
		assertArrayEquals(time.getEntryValues(), time.getEntries());
		assertArrayEquals(weather.getEntryValues(), weather.getEntries());
		for (String key : new String[] { Prefs.randomKey, Prefs.sunsetKey, Prefs.rainKey })
			assertTrue(screen.findPreference(key) instanceof CheckBoxPreference);
		assertTrue(screen.findPreference(Prefs.settingsKey) instanceof WeatherSettingsDialog);
		Preference performance = (PerformanceSettingsDialog) screen.findPreference("performance");
		Preference scroll = (ScrollSettingsDialog) screen.findPreference("scroll");
		assertEquals("Performance", performance.getTitle());
		assertEquals("Animate the forecast overlay", performance.getSummary());
		assertEquals("Move the sky with the home screen", scroll.getSummary());

		// A summary in the XML wins for performance; scroll always uses its own.
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.summary, "Mine").build();
		assertEquals("Mine", new PerformanceSettingsDialog(screen, attrs).getSummary());
		assertEquals(scroll.getSummary(), new ScrollSettingsDialog(screen, attrs).getSummary());
	}

	@Test
	public void dialogsShowStoredValuesSaveOnOkAndLeaveOnCancel() {
		// Stored before the screen opens, so the dialogs start from these values.
		put(Prefs.settingsKey, "{'enabled':true,'temperature_scale':'Fahrenheit','pressure_scale':'Torr'}");
		put("performance", "{'enabled':false}");
		PreferenceActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();

		Dialog dialog = open(screen, Prefs.settingsKey);
		CheckBox box = dialog.findViewById(R.id.weather_enabled);
		assertTrue(box.isChecked());
		assertTrue(((RadioButton) dialog.findViewById(R.id.fahrenheit_button)).isChecked());
		assertTrue(((RadioButton) dialog.findViewById(R.id.torr_button)).isChecked());
		dialog.findViewById(R.id.location_settings_button).performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
		box.setChecked(false);
		((RadioButton) dialog.findViewById(R.id.celsius_button)).setChecked(true);
		close(dialog, Dialog.BUTTON_POSITIVE);
		// OK saves the screen's state; pressure_scale was left untouched and stays Torr.
		assertEquals("{'enabled':false,'temperature_scale':'Celsius','pressure_scale':'Torr'}",
				stored(Prefs.settingsKey));

		dialog = open(screen, "performance");
		box = dialog.findViewById(R.id.switch_check_box);
		assertEquals("Animation", "" + box.getText());
		assertFalse(box.isChecked());
		box.setChecked(true);
		// Cancel drops the tick, so the stored value stays as it was.
		close(dialog, Dialog.BUTTON_NEGATIVE);
		assertEquals("{'enabled':false}", stored("performance"));

		dialog = open(screen, "scroll");
		box = dialog.findViewById(R.id.switch_check_box);
		assertEquals("Scroll with the home screen", "" + box.getText());
		// With no scroll value stored, the switch starts on.
		assertTrue(box.isChecked());
		box.setChecked(false);
		close(dialog, Dialog.BUTTON_POSITIVE);
		assertEquals("{'enabled':false}", stored("scroll"));
	}

	@Test
	public void fixedTimeAndWeatherShowAtOnceAndUnknownLabelsFallBack() {
		start("Night", "Clear");
		assertEquals("night.jpg", background());
		put(Prefs.weatherStateKey, "Snow");
		// The change shows at once on the running wallpaper, with no restart.
		assertEquals("night_snow.jpg", background());
		assertTrue(tree().matches("(?s).*Particles textures1.png#13 [^\n]* max \\d+ spawning.*"));
		put(Prefs.conditionKey, "Day");
		assertEquals("snow.jpg", background());

		// Current: the clock's Night; Forecast: the weather stays until a forecast comes.
		put(Prefs.conditionKey, "Dusk");
		assertEquals("night_snow.jpg", background());
		put(Prefs.weatherStateKey, "Hail");
		assertEquals("night_snow.jpg", background());
		// The service's weatherState is empty after the unknown label.
		assertTrue(service.weatherState.isEmpty());
	}

	@Test
	public void objectPreferencesHideObjectsAndSwapTheAirship() {
		// Birds off, clouds not shown and airship type 2, stored before the start so the scene is
		// built with them.
		put(Prefs.preferenceWeatherKey, "{'bird':{'enabled':false},'cloud':{'shown':false},'airship':{'type':2}}");
		start("Day", "Clear");
		String scene = tree();
		// Three bird sprites (#2 or #3) are hidden at z 10, all five clouds are hidden, and the
		// type-2 airship is drawn with #8 and #9 at z 8.
		assertEquals(scene, 3, scene.split("textures1.png#[23] .* hidden z 10").length - 1);
		assertEquals(scene, 5, scene.split("Sprite textures1.png#[45] [^\n]* hidden\n").length - 1);
		assertTrue(scene, scene.matches("(?s).*z 8\n *Sprite textures1.png#8 .*\n *Sprite textures1.png#9 .*"));
		// A disabled airship stays hidden when its type is swapped.
		put(Prefs.preferenceWeatherKey, "{'airship':{'enabled':false}}");
		// Without a type the airship falls back to type 1, sprite #0, which must come back hidden.
		assertTrue(tree(), tree().matches("(?s).*Sprite textures1.png#0 [^\n]* hidden z 8\n.*"));

		// Malformed: every object on, airship type 1.
		put(Prefs.preferenceWeatherKey, "{oops");
		scene = tree();
		// Bad JSON gives the defaults: nothing hidden at z 10, no type-2 sprite #8, and type 1
		// drawn with #0 at 3x3.
		assertFalse(scene.contains("hidden z 10") || scene.contains("textures1.png#8"));
		assertTrue(scene.contains("Sprite textures1.png#0 3x3"));
	}

	/** On, the switch picks at once and after each interval; off gives back what was shown before. */
	private void picks(String key, Supplier<String> shown) throws InterruptedException {
		// What the fixed settings show; each switch-off must bring this back.
		String chosen = shown.get();
		Set<String> atOnce = new HashSet<>(), later = new HashSet<>();
		// Fifteen quick on/off cycles: each switch-on must pick at once, and the picks gather in
		// atOnce.
		for (int n = 0; n < 15; n++) {
			put(key, true);
			atOnce.add(shown.get());
			put(key, false);
			assertEquals(key, chosen, shown.get());
		}
		put(key, true);
		// With the switch on, 15 steps of 200 ms each pass the 100 ms interval set by the caller,
		// and the picks gather in later.
		for (int n = 0; n < 15; n++) {
			run(200);
			later.add(shown.get());
		}
		put(key, false);
		assertEquals(key, chosen, shown.get());
		// Each set needs at least two distinct values, so the picks must vary both at switch-on
		// and over time.
		assertTrue(key + atOnce + later, atOnce.size() > 1 && later.size() > 1);
	}

	@Test
	public void randomModesPickAndOffBringsBackTheChosenSettings() throws Exception {
		// A 100 ms interval keeps the timed picks quick; put handles no integers, so this value
		// goes through the editor.
		prefs.edit().putInt(Prefs.refreshIntervalKey, 100).commit();
		start("Night", "Clear");
		picks(Prefs.sunsetKey, this::background);
		put(Prefs.conditionKey, "Day");
		picks(Prefs.rainKey, this::background);
		// How many of the airship and the birds are hidden.
		picks(Prefs.randomKey, () -> "" + tree().split(" hidden z (8|10)\n").length);
	}

	/** A double tap refreshes the overlay. */
	private void refresh() throws InterruptedException {
		// Two taps with no wait between them form a double tap; run lets the refresh take effect.
		for (int n = 0; n < 2; n++)
			engine.onCommand(WallpaperManager.COMMAND_TAP, 0, 0, 0, null, false);
		run(100);
	}

	private boolean shows(String overlay) {
		// The name must be followed by its position and then a line end, so a hidden overlay,
		// whose line ends in hidden, does not match.
		return tree().matches("(?s).*\n *" + overlay + " without background at \\([^)]*\\)\n.*");
	}

	@Test
	public void overlayFollowsLayoutAndPerformance() throws Exception {
		WallpaperHost.locate(51.5, 0);
		// The forecast offset is the zone's raw offset in minutes, so the days line up with the
		// 3:xx local date; day 0 is rain.
		server = WallpaperHost.serve(Forecasts.write(51.5, 0, TimeZone.getDefault().getRawOffset() / 60000, 10,
				"ModerateRain", "Cloudy", "Clear"));
		// With the overlay disabled the rain background must come, but no overlay scene.
		put(Prefs.settingsKey, "{'enabled':false,'temperature_scale':'Celsius','pressure_scale':'Pascal'}");
		start("Day", "Forecast");
		run(6000);
		assertEquals("rain.jpg", background());
		assertFalse(tree(), tree().contains("Scene"));

		put(Prefs.settingsKey, "{'enabled':true,'layout':'Simple'}");
		refresh();
		assertTrue(shows("SimpleScene"));
		// Malformed: Extended, animated.
		put(Prefs.settingsKey, "{oops");
		refresh();
		assertTrue(shows("ExtendedScene") && tree().contains("textures1.png#15 "));

		// #15 appears only while animation is on; with performance off, #16 takes its place.
		put("performance", "{'enabled':false}");
		refresh();
		assertTrue(shows("ExtendedScene") && tree().contains("textures1.png#16 ") && !tree().contains("#15 "));
		put("performance", "{oops");
		refresh();
		assertTrue(tree().contains("textures1.png#15 "));

		// A fixed weather stays when the forecast comes again.
		put(Prefs.weatherStateKey, "Clear");
		// Toggling visibility fetches the forecast again; the rain it brings must not replace the
		// fixed Clear.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		run(3000);
		assertEquals("clear.jpg", background());
	}

	private float x() {
		return service.getEngine().getScene().q();
	}

	@Test
	public void sceneFollowsTheOffsetsWhileScrollingIsOn() {
		start("Day", "Clear");
		// The scene is 1152 wide, and span is how far it can move past the screen: a 720-wide
		// screen gives a span of 432, and an offset of 0.25 then gives -108.
		float span = 1152 - service.getScreenLayout().width();
		engine.onOffsetsChanged(0.25f, 0, 0, 0, 0, 0);
		assertEquals(-0.25f * span, x(), 0.01f);
		// With scrolling off the offset no longer counts, and the scene holds the middle position,
		// -0.5 × span.
		put("scroll", "{'enabled':false}");
		engine.onOffsetsChanged(1, 0, 0, 0, 0, 0);
		assertEquals(-0.5f * span, x(), 0.01f);
		// Malformed: scrolling on.
		put("scroll", "{oops");
		engine.onOffsetsChanged(1, 0, 0, 0, 0, 0);
		assertEquals(-span, x(), 0.01f);
	}
}
