/*
 * Wallpaper service that decides which time of day and weather the renderer shows and when the
 * forecast scene is redrawn. Preferences choose either a fixed time and weather or live mode. In
 * live mode, time of day comes from the clock and from sunrise and sunset at the device location,
 * and weather comes from a forecast fetched for that location. Separate flags replace the time,
 * the weather or object visibility with random picks. Millisecond timers, advanced by
 * TimeTickListener on each tick and by the pause length on resume, trigger the periodic rechecks.
 * A double tap cycles the forecast day shown.
 */
package com.vm.android.liveweather;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.vm.android.liveweather.scene.ExtendedScene;
import com.vm.android.liveweather.scene.LayoutType;
import com.vm.android.liveweather.scene.SimpleScene;
import com.vm.android.liveweather.scene.TimeOfDay;
import com.vm.android.liveweather.scene.WeatherScene;
import com.vm.android.location.LocationProvider;
import com.vm.android.wallpaper.BaseRenderer;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.async.AsyncRunner;
import com.vm.time.DateSource;
import com.vm.time.DateSourceFactory;
import com.vm.json.JsonParser;
import com.vm.location.GeoPoint;
import com.vm.location.LocationListener;
import com.vm.location.LocationSource;
import com.vm.weather.DefaultWeatherUpdater;
import com.vm.weather.WeatherListener;
import com.vm.weather.WeatherUpdater;
import com.vm.weather.model.DailyQuery;
import com.vm.weather.model.ForecastStore;
import com.vm.weather.model.Observation;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Live wallpaper showing weather.
 */
public class WeatherWallpaperService extends Gles2WallpaperService implements TimeChangeListener, LocationListener, WeatherListener
{
	/**
	 * The chosen time-of-day preference; Current means follow the clock through computeCondition
	 * instead of a fixed value.
	 */
	TimeOfDay condition = TimeOfDay.Current;

	/**
	 * Empty means live forecast mode; otherwise it holds a fixed weather.
	 */
	WeatherState weatherState = new WeatherState();

	/**
	 * Starts at -1, so the first per-minute clock check in TimeTickListener waits a little over 60
	 * s.
	 */
	long dayElapsedMillis = -1;

	/**
	 * Starts at -1. onResumeWallpaper only requests weather while the forecast timer is still
	 * negative.
	 */
	long forecastElapsedMillis = -1;

	private int transitionCounter = 0;

	/**
	 * Random-object mode; TimeTickListener re-randomizes once randomElapsedMillis passes
	 * refreshIntervalMillis.
	 */
	boolean randomEnabled = false;

	long randomElapsedMillis = 0;

	/**
	 * Random time-of-day mode; while it is on, the clock is ignored and pickRandomCondition runs
	 * once per interval.
	 */
	boolean sunsetModeEnabled = false;

	long sunsetElapsedMillis = 0;

	/**
	 * Random weather mode; while it is on, forecasts no longer set the renderer's weather.
	 */
	boolean rainModeEnabled = false;

	long rainElapsedMillis = 0;

	/**
	 * Shared period for all three random modes: 600,000 ms (10 minutes) unless the preference
	 * overrides it.
	 */
	int refreshIntervalMillis = 1000 * 60 * 10;

	/**
	 * Wall-clock time of the last pause, or 0 when not paused; onResumeWallpaper adds the gap to
	 * the timers.
	 */
	private long pauseTimeMillis = 0;

	private LocationSource locationSource;

	private WeatherUpdater weatherUpdater;

	private ForecastStore currentWeather;

	/**
	 * Set by onLocationRetrieved or, lazily, by computeCondition; requestForecast does nothing
	 * while it is null.
	 */
	private GeoPoint currentLocation;

	/**
	 * Built lazily from currentLocation. It is set back to null when the location or system time
	 * changes, so the next computeCondition rebuilds it.
	 */
	private SunriseSunsetCalculator sunCalculator;

	private TimeChangeReceiver timeChangeReceiver;

	private WeatherScene weatherScene;

	private org.andengine.b.b.d timeTickListener = new TimeTickListener(this);

	/**
	 * Called from a field initializer, so an override runs before any subclass field or
	 * constructor body is initialized.
	 */
	protected RenderConfig createRenderer()
	{
		return new RenderConfig(this);
	}

	private RenderConfig renderConfig = createRenderer();

	private WallpaperRenderer wallpaperRenderer = new WallpaperRenderer(
			this);

	private com.vm.android.liveweather.preference.ObjectPreferences preferenceSettings;

	private com.vm.android.liveweather.preference.SceneSettings weatherSettings = new com.vm.android.liveweather.preference.SceneSettings();

	public WeatherWallpaperService()
	{
		setTapEnabled(true);
	}

	protected static boolean isDebugMode()
	{
		return false;
	}

	/**
	 * Fades out the old scene, builds a new one for the layout setting and hands it to the
	 * renderer. Any layout other than Simple gets ExtendedScene.
	 */
	private void rebuildScene()
	{
		if (weatherScene != null)
			weatherScene.fadeOut();

		if (LayoutType.Simple.equals(weatherSettings.getLayout()))
			weatherScene = new SimpleScene(this);
		else
			weatherScene = new ExtendedScene(this);

		weatherScene.setLayout(getScreenLayout());
		weatherScene.initialize();
		wallpaperRenderer.attachScene(weatherScene);
	}

	@Override
	protected final void onTap(int x, int y)
	{
		super.onTap(x, y);

		// Look for a double tap
		final long milliseconds = System.currentTimeMillis();
		// A second tap within 200 ms counts as a double tap and advances to the next forecast day,
		// going back to day 0 after the last. Setting lastTouchMillis to 0 stops a third tap from
		// counting as another double tap.
		if (milliseconds - lastTouchMillis < 200)
		{
			if (weatherScene != null) {
				if (weatherScene.hasNextDay()) {
					weatherScene.nextDay();
				} else {
					weatherScene.setSelectedDay(0);
				}
				refreshWeather();
			}
			lastTouchMillis = 0;
		}
		else
		{
			lastTouchMillis = milliseconds;
		}
	}

	private long lastTouchMillis = 0;

	/**
	 * Live forecast mode: no fixed weather is chosen and random weather is off.
	 */
	private boolean isConditionActive()
	{
		return weatherState.isEmpty() && !rainModeEnabled;
	}

	final void resetRandomTimer()
	{
		randomElapsedMillis = 0;
		wallpaperRenderer.randomizeObjects();
	}

	final void pickRandomCondition()
	{
		// Reset random condition timer
		sunsetElapsedMillis = 0;

		// Pick condition
		final double random = Math.random();
		// Splits [0,1) into roughly thirds: below 0.33 gives night, below 0.66 gives sunset, the
		// rest gives day. For example, 0.5 picks sunset.
		if (random < 0.33)
		{
			applyTimeOfDay(TimeOfDay.Night);
		}
		else if (random < 0.66)
		{
			applyTimeOfDay(TimeOfDay.Sunset);
		}
		else
		{
			applyTimeOfDay(TimeOfDay.Day);
		}
	}

	/**
	 * The renderer's setWeather also sets the temperature to 0.
	 */
	final void resetRainTimer()
	{
		// Reset random weather timer
		rainElapsedMillis = 0;
		wallpaperRenderer.setWeather(WeatherState.randomWeather());
	}

	/**
	 * Resets the day timer, then classifies the current local time against sunrise and sunset, all
	 * in minutes since midnight. Sunrise and sunset come from the calculator when a location is
	 * known, trying official times first and civil times second. A successful sunrise stores both
	 * values; otherwise the last stored values are used, or 8:00 and 20:00 if none were stored.
	 */
	final TimeOfDay computeCondition()
	{
		// Reset day timer
		dayElapsedMillis = 0;

		// Detect day/night cycle
		final Calendar calendar = Calendar.getInstance();
		final int hours = calendar.get(Calendar.HOUR_OF_DAY);
		Log.i("LiveWeather", "Check time. Hours = " + hours);
		final int dayMinutes = minutesOfDay(calendar);
		Log.i("LiveWeather", "Check time. Day minutes = " + dayMinutes);

		// Retrieve location to calculate sunrise and sunset
		if (sunCalculator == null)
		{
			if (currentLocation == null)
			{
				currentLocation = locationSource.getLocation(false);
			}

			if (currentLocation != null)
			{
				sunCalculator = new SunriseSunsetCalculator(new Location(currentLocation
						.getLatitude(), currentLocation.getLongitude()),
						TimeZone.getDefault());
			}
		}

		// Stored sunrise and sunset times
		final SharedPreferences sunCalculatorInfo = getSharedPreferences(
				Prefs.sunriseFile, MODE_PRIVATE);
		int sunriseMinutes = 8 * 60; // 8:00 AM
		int sunsetMinutes = 20 * 60; // 8:00 PM

		// Success depends on the sunrise alone; if the sunset is null, the default 20:00 is kept
		// and still stored.
		boolean calculationSuccessful = false;
		if (sunCalculator != null)
		{
			Calendar sunrise = sunCalculator.getOfficialSunriseCalendarForDate(calendar);
			if (sunrise == null)
			{
				sunrise = sunCalculator.getCivilSunriseCalendarForDate(calendar);
			}

			if (sunrise != null)
			{
				calculationSuccessful = true;
				sunriseMinutes = minutesOfDay(sunrise);
			}

			Calendar sunset = sunCalculator.getOfficialSunsetCalendarForDate(calendar);
			if (sunset == null)
			{
				sunset = sunCalculator.getCivilSunsetCalendarForDate(calendar);
			}

			if (sunset != null)
			{
				sunsetMinutes = minutesOfDay(sunset);
			}
		}

		// Update sun calculator information in settings
		if (calculationSuccessful)
		{
			final SharedPreferences.Editor editor = sunCalculatorInfo.edit();
			editor.putInt("sunrise_minutes", sunriseMinutes);
			editor.putInt("sunset_minutes", sunsetMinutes);
			editor.commit();

			Log.i("LiveWeather", "Calculated sunrise: " + sunriseMinutes
					+ ", sunset: " + sunsetMinutes);
		}
		else
		{
			// Try to retrieve last calculated info
			sunriseMinutes = sunCalculatorInfo.getInt("sunrise_minutes",
					sunriseMinutes);
			sunsetMinutes = sunCalculatorInfo.getInt("sunset_minutes",
					sunsetMinutes);

			Log.i("LiveWeather", "Accepted sunrise: " + sunriseMinutes
					+ ", sunset: " + sunsetMinutes);
		}

		// Pick custom condition based on hour
		TimeOfDay newCondition;
		// Example with sunrise 420 (7:00) and sunset 1200 (20:00): 1170 (19:30) is Sunset because
		// it is after 1140, 1201 is Night, and 600 is Day. The sunset minute itself, 1200, still
		// counts as Sunset.
		if (dayMinutes < sunriseMinutes || dayMinutes > sunsetMinutes)
		{
			newCondition = TimeOfDay.Night;
		}
		else if (dayMinutes > (sunsetMinutes - 60))
		{
			newCondition = TimeOfDay.Sunset;
		}
		else
		{
			newCondition = TimeOfDay.Day;
		}

		return newCondition;
	}

	/**
	 * Minutes since midnight in the calendar's own time zone; for example, 14:05 gives 845.
	 */
	private static int minutesOfDay(final Calendar calendar)
	{
		final int calendarHours = calendar.get(Calendar.HOUR_OF_DAY);
		final int calendarMinutes = calendar.get(Calendar.MINUTE);
		return 60 * calendarHours + calendarMinutes;
	}

	/**
	 * Runs only with a known location. Resetting the timer here makes the 30-minute check in
	 * TimeTickListener count from the request, not from the reply.
	 */
	final void requestForecast()
	{
		if (currentLocation != null)
		{
			forecastElapsedMillis = 0;
			DateSourceFactory.init();
			final DateSource dateSource = DateSourceFactory.forOffset(
					currentLocation.getOffset());
			weatherUpdater.request(DailyQuery.create(currentLocation,
					dateSource));
		}
	}

	/**
	 * Returns the scene to day 0 and redraws it 2000 ms later through RefreshRunnable posted on
	 * the service handler.
	 */
	private void scheduleUpdate()
	{
		if (weatherScene != null) {
			weatherScene.setSelectedDay(0);
		}

		// Update with a little delay
		getHandler().postDelayed(new RefreshRunnable(this), 2000);
	}

	/**
	 * Redraws only when a layout is chosen, a forecast is held and a scene exists. A changed
	 * animation setting rebuilds the scene first. computeCondition tells the scene whether it is
	 * daytime and also resets the day timer.
	 */
	final void refreshWeather()
	{
		// Refresh layout
		if (!LayoutType.None.equals(weatherSettings.getLayout()) &&
				currentWeather != null && weatherScene != null)
		{
			if (isAnimationEnabled() != weatherScene.isAnimated())
			{
				rebuildScene();
			}

			weatherScene.updateWeather(currentWeather, !TimeOfDay.Night
					.equals(computeCondition()), weatherSettings);
			weatherScene.fadeIn();
		}
	}

	/**
	 * Called with the tick length by TimeTickListener and with the pause length on resume.
	 */
	void advanceTimers(long millisPassed)
	{
		dayElapsedMillis += millisPassed;
		forecastElapsedMillis += millisPassed;
		randomElapsedMillis += millisPassed;
		sunsetElapsedMillis += millisPassed;
		rainElapsedMillis += millisPassed;
	}

	/**
	 * In live forecast mode, a positive transitionCounter blocks the time-of-day change.
	 */
	void applyTimeOfDay(TimeOfDay time)
	{
		if (isConditionActive() && transitionCounter > 0)
		{
			// Skip while a transition is pending
			return;
		}

		wallpaperRenderer.setTimeOfDay(time);
	}

	/**
	 * Stores the chosen preferences and resolves Current to a clock-based time unless random time
	 * is on. In forecast mode it requests a fresh forecast and sets the time, and the weather
	 * arrives later through onWeatherRetrieved. Otherwise it applies whichever of time and weather
	 * is not randomized, or both with temperature 0 when neither random mode is on.
	 */
	private void applyWeatherState(TimeOfDay time, WeatherState state)
	{
		condition = time;
		weatherState = state;

		if (!sunsetModeEnabled && TimeOfDay.Current.equals(condition))
		{
			time = computeCondition();
		}

		if (isConditionActive())
		{
			// In forecast mode, request fresh weather and apply the time of day
			requestForecast();
			if (!sunsetModeEnabled)
			{
				applyTimeOfDay(time);
			}
		}
		else
		{
			// Apply any of the modes and clear transition
			transitionCounter = 0;
			if (sunsetModeEnabled || rainModeEnabled)
			{
				if (!sunsetModeEnabled)
				{
					wallpaperRenderer.setTimeOfDay(time);
				}

				if (!rainModeEnabled)
				{
					wallpaperRenderer.setWeather(state.getWeather());
				}
			}
			else
			{
				wallpaperRenderer.updateCondition(time, state
						.getWeather(), 0);
			}
		}
	}

	@Override
	public final void onLocationRetrieved(GeoPoint location)
	{
		currentLocation = location;
		sunCalculator = null;
		Log.i("LiveWeather", "location retrieved: " + location);
		requestForecast();

		if (TimeOfDay.Current.equals(condition))
		{
			applyTimeOfDay(computeCondition());
		}
	}

	@Override
	public final void onTimeChanged()
	{
		Log.i("LiveWeather", "System time changed");
		sunCalculator = null;
		if (TimeOfDay.Current.equals(condition))
		{
			applyTimeOfDay(computeCondition());
		}
	}

	/**
	 * A null result clears the stored forecast and leaves the screen unchanged. Otherwise, in
	 * forecast mode, the day's high is used as the temperature; the overlay shows it in any mode.
	 */
	@Override
	public final void onWeatherRetrieved(final ForecastStore weather)
	{
		currentWeather = weather;
		if (currentWeather != null)
		{
			// Detect day/night cycle
			final TimeOfDay condition = this.condition;
			TimeOfDay newCondition = TimeOfDay.Current
					.equals(condition) ? computeCondition() : condition;
			final Observation observation = currentWeather.getCurrent();

			// Update scene, unless a fixed or random weather is chosen
			if (isConditionActive())
			{
				wallpaperRenderer.updateCondition(
						newCondition, observation.getCondition(), observation
								.getHigh());
			}

			// Update renderer
			scheduleUpdate();
		}
	}

	/**
	 * Width of the wallpaper scene.
	 */
	@Override
	public final int getSurfaceWidth()
	{
		// 1152 pixels, one and a half times 768.
		return 768 * 3 / 2;
	}

	/**
	 * Height of the wallpaper scene.
	 */
	@Override
	public final int getSurfaceHeight()
	{
		// 960 pixels, five quarters of 768.
		return 768 * 5 / 4;
	}

	@Override
	protected final void initRenderer()
	{
		renderConfig.loadResources();
	}

	@Override
	protected final BaseRenderer getWallpaperRenderer()
	{
		return wallpaperRenderer;
	}

	@Override
	protected final void onSceneCreated()
	{
		super.onSceneCreated();

		// Registered here, so the tick-driven timer logic starts only once the scene exists.
		wallpaperRenderer.registerUpdateHandler(timeTickListener);
	}

	@Override
	protected final void initServices()
	{
		// Start location provider and weather updater
		locationSource = new LocationProvider(getBaseContext());
		locationSource.setListener(this);

		weatherUpdater = new DefaultWeatherUpdater(JsonParser.getInstance(), AsyncRunner
				.getDefault());
		weatherUpdater.setListener(this);
		locationSource.refresh();

		// Start time change receiver
		timeChangeReceiver = new TimeChangeReceiver(this);
		// The receiver is registered for exactly two broadcasts: clock changes and time zone
		// changes.
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
		intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		registerReceiver(timeChangeReceiver, intentFilter);
	}

	@Override
	protected final void onHideScene()
	{
		super.onHideScene();

		// Hide all scenes
		if (weatherScene != null)
		{
			weatherScene.fadeOut();
		}
	}

	public final RenderConfig getRenderConfig()
	{
		return renderConfig;
	}

	@Override
	public final synchronized void onResumeWallpaper()
	{
		super.onResumeWallpaper();

		// Resume timers
		if (pauseTimeMillis > 0)
		{
			// Compute pause duration and add it to timer counters
			final long millisPassed = Math.max(0, System
					.currentTimeMillis()
					- pauseTimeMillis);
			advanceTimers(millisPassed);
			pauseTimeMillis = 0;
		}

		// Check day time
		if (TimeOfDay.Current.equals(condition))
		{
			applyTimeOfDay(computeCondition());
		}

		// Refresh weather updater
		if (weatherUpdater != null)
		{
			weatherUpdater.refresh();
		}

		// Clears any pending transition. In forecast mode a held forecast is then simply redrawn.
		transitionCounter = 0;
		if (isConditionActive())
		{
			// In forecast mode, refresh the scene or request weather
			if (currentWeather != null)
			{
				scheduleUpdate();
			}
			else if (forecastElapsedMillis < 0)
			{
				requestForecast();
			}
		}
	}

	@Override
	public final void onPauseWallpaper()
	{
		// Remember when the wallpaper was paused
		pauseTimeMillis = System.currentTimeMillis();

		super.onPauseWallpaper();
	}

	/**
	 * Returns type 1 (the plain airship) until preferences have been parsed.
	 */
	public final int airshipType()
	{
		return (preferenceSettings != null) ? ((com.vm.android.liveweather.preference.AirshipPreference)
				preferenceSettings.get("airship")).getType() : 1;
	}

	/**
	 * A null key reloads every setting; otherwise only the block for the changed key runs. On a
	 * full reload the weather state is applied first, then object preferences, the random flags,
	 * the interval and the scene settings.
	 */
	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key)
	{
		Log.i("LiveWeather", "Preference changed: " + key);

		// Reload configuration
		if (key == null || key.equals(Prefs.conditionKey) || key
				.equals(Prefs.weatherStateKey))
		{
			final String time = sharedPreferences.getString(Prefs.conditionKey,
					TimeOfDay.Current.toString());
			final String stateName = sharedPreferences.getString(Prefs.weatherStateKey,
					WeatherState.defaultStateName());

			final TimeOfDay conditionFromName = TimeOfDay.fromLabel(time);
			final WeatherState stateFromName = WeatherState.fromName(stateName);
			applyWeatherState(conditionFromName, stateFromName);
		}

		if (key == null || key.equals(Prefs.preferenceWeatherKey))
		{
			final String settingsJson = sharedPreferences.getString(
					Prefs.preferenceWeatherKey, null);
			preferenceSettings = com.vm.android.liveweather.preference.ObjectPreferences.parse(settingsJson);

			// Apply new settings to objects
			wallpaperRenderer.applyPreferences(preferenceSettings, !randomEnabled);

			// Swap the airship for the selected type
			int airshipType = ((com.vm.android.liveweather.preference.AirshipPreference)
					preferenceSettings.get("airship")).getType();
			wallpaperRenderer.swapComponent(airshipType);
		}

		if (key == null || key.equals(Prefs.randomKey))
		{
			// Update the changed value
			final boolean enabled = sharedPreferences.getBoolean(Prefs.randomKey, false);
			// Acts only on a real change, so a full reload with the same value does not
			// re-randomize.
			if (randomEnabled != enabled)
			{
				randomEnabled = enabled;

				if (randomEnabled)
				{
					// Randomize objects
					resetRandomTimer();
				}
				else if (preferenceSettings != null)
				{
					// Force reload of preferences
					wallpaperRenderer.applyPreferences(preferenceSettings, true);
				}
			}
		}

		if (key == null || key.equals(Prefs.sunsetKey))
		{
			// Update the changed value
			final boolean enabled = sharedPreferences.getBoolean(Prefs.sunsetKey, false);
			if (sunsetModeEnabled != enabled)
			{
				sunsetModeEnabled = enabled;

				if (sunsetModeEnabled)
				{
					// Pick random condition 
					pickRandomCondition();
				}
				else
				{
					// Turning random time off reapplies the stored time and weather preferences.
					applyWeatherState(condition, weatherState);
				}
			}
		}

		if (key == null || key.equals(Prefs.rainKey))
		{
			// Update the changed value
			final boolean enabled = sharedPreferences.getBoolean(Prefs.rainKey, false);
			if (rainModeEnabled != enabled)
			{
				rainModeEnabled = enabled;

				if (rainModeEnabled)
				{
					// Pick random weather
					resetRainTimer();
				}
				else
				{
					// Apply time manually
					applyWeatherState(condition, weatherState);
				}
			}
		}

		if (key == null || key.equals(Prefs.refreshIntervalKey))
		{
			// Interval in milliseconds, stored as an int; 600,000 by default.
			refreshIntervalMillis = sharedPreferences.getInt(Prefs.refreshIntervalKey, 1000 * 60 * 10);
		}

		if (key == null || key.equals(Prefs.settingsKey))
		{
			// Reload weather scene if needed
			final String weatherSettingsJson = sharedPreferences.getString(
					Prefs.settingsKey, null);
			weatherSettings = new com.vm.android.liveweather.preference.SceneSettings(
					weatherSettingsJson);
			// Rebuilds only when a layout is chosen and it differs from the current scene's
			// layout; None leaves any existing scene in place.
			if (!LayoutType.None.equals(weatherSettings.getLayout())
					&& (weatherScene == null || !weatherScene
							.getLayout().equals(
									weatherSettings.getLayout())))
			{
				rebuildScene();
			}
		}
	}

	@Override
	protected final void setDefaultPreferences(SharedPreferences preferences)
	{
		super.setDefaultPreferences(preferences);

		// Set defaults if preferences have not been defined yet
		if (!preferences.contains(Prefs.conditionKey))
		{
			preferences.edit().putString(Prefs.conditionKey,
					TimeOfDay.Current.toString()).commit();
		}

		if (!preferences.contains(Prefs.weatherStateKey))
		{
			preferences.edit().putString(Prefs.weatherStateKey,
					WeatherState.defaultStateName()).commit();
		}

		if (!preferences.contains(Prefs.settingsKey))
		{
			preferences.edit().putString(Prefs.settingsKey,
					weatherSettings.toJson()).commit();
		}
	}

	@Override
	public void onDestroy()
	{
		// Stop location provider
		if (locationSource != null)
		{
			locationSource.clear();
			locationSource = null;
		}

		// Stop weather updater
		if (weatherUpdater != null)
		{
			weatherUpdater.stop();
			weatherUpdater = null;
		}

		// Stop time change receiver
		if (timeChangeReceiver != null)
		{
			unregisterReceiver(timeChangeReceiver);
		}

		super.onDestroy();
	}
}
