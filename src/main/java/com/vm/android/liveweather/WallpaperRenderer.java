/*
 * Renderer that owns the weather entities (meteorite, clouds, lightning, smoke, one of two
 * airships, birds and precipitation) and keeps them in step with one condition object.
 * initComponents builds and attaches the list, marks the renderer initialized and applies the
 * condition. After that, every change through setTimeOfDay, setWeather or updateCondition repaints
 * the background and passes the condition to each entity. updateComponents drives the entities
 * that are not hidden, while preferences and randomization only toggle visibility. Scenes are
 * attached through ServiceRunnable, which also attaches the background manager.
 */
package com.vm.android.liveweather;

import android.util.Log;

import com.vm.android.liveweather.entity.AirshipEntity;
import com.vm.android.liveweather.entity.AirshipRotorEntity;
import com.vm.android.liveweather.entity.BirdEntity;
import com.vm.android.liveweather.entity.CloudEntity;
import com.vm.android.liveweather.entity.LightningEntity;
import com.vm.android.liveweather.entity.MeteoriteEntity;
import com.vm.android.liveweather.entity.RainEntity;
import com.vm.android.liveweather.entity.SleetEntity;
import com.vm.android.liveweather.entity.SmokeEntity;
import com.vm.android.liveweather.entity.SnowEntity;
import com.vm.android.liveweather.entity.WeatherEntity;
import com.vm.android.liveweather.preference.ObjectPreference;
import com.vm.android.liveweather.preference.ObjectPreferences;
import com.vm.android.liveweather.scene.BackgroundManager;
import com.vm.android.liveweather.scene.TimeOfDay;
import com.vm.android.liveweather.scene.WeatherState;
import com.vm.android.wallpaper.BaseRenderer;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.weather.model.Condition;

import org.andengine.c.d.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpaper for displaying the different meteo conditions.
 */
public final class WallpaperRenderer extends BaseRenderer
{
	/**
	 * Set in initComponents; ServiceRunnable and applyCondition both use it, so they depend on
	 * initComponents having run.
	 */
	BackgroundManager backgroundManager;

	/**
	 * Entities in the order they were added. Only one of the two airships is in the list at a
	 * time, and replaceComponent exchanges them.
	 */
	private List<WeatherEntity> list;

	/**
	 * Starts as cloudy day; updateCondition changes this one object in place rather than replacing
	 * it.
	 */
	private WeatherState condition = new WeatherState(Condition.Cloudy, TimeOfDay.Day);

	private AirshipEntity airship;

	private AirshipRotorEntity rotorAirship;

	/**
	 * Last airship visibility, copied onto the incoming airship when the two are swapped.
	 */
	private boolean airshipVisible = true;

	/**
	 * Stays false until initComponents finishes, so condition changes made before then are stored
	 * but not applied.
	 */
	private boolean initialized = false;

	public WallpaperRenderer(final Gles2WallpaperService instance)
	{
		super(instance);
	}

	/**
	 * Has no effect when incoming is already in the list, so repeated swaps to the same type
	 * change nothing. Otherwise it exchanges list membership and scene attachment, applies the
	 * remembered visibility and re-sorts the entities.
	 */
	private void replaceComponent(WeatherEntity incoming, WeatherEntity outgoing)
	{
		if (!list.contains(incoming))
		{
			list.remove(outgoing);
			list.add(incoming);

			detachEntities(new org.andengine.c.c_2[]{outgoing.getEntity()});
			attachEntity(incoming.getEntity());
			incoming.setVisible(airshipVisible);
			sortEntities();
		}
	}

	/**
	 * Static accessor that ServiceRunnable uses to reach the service as its concrete type.
	 */
	static WeatherWallpaperService serviceOf(final WallpaperRenderer renderer)
	{
		return (WeatherWallpaperService) renderer.getService();
	}

	/**
	 * Hands a ServiceRunnable to the engine's a method instead of attaching the scene directly.
	 */
	public final void attachScene(final a_2 scene)
	{
		// Attach the scene through the engine
		getService().getEngine().a(
				new ServiceRunnable(this, scene));
	}

	/**
	 * Keeps the current weather and temperature and changes only the time of day.
	 */
	public final boolean setTimeOfDay(final TimeOfDay time)
	{
		return updateCondition(time, condition.getWeather(), 
				condition.getTemperature());
	}

	/**
	 * Keeps the time of day but passes temperature 0, so a weather change also counts as a change
	 * whenever the old temperature was not 0.
	 */
	public final boolean setWeather(final Condition weather)
	{
		return updateCondition(condition.getTimeOfDay(), weather,
				0);
	}

	/**
	 * A null time or weather never counts as a change, but it is still passed to the setter.
	 * Example: current (Day, Rain, 12) with (Night, null, 12) reports a change because the time
	 * differs, and the weather setter receives null.
	 */
	public final boolean updateCondition(final TimeOfDay time, final Condition weather,
			final int temperature)
	{
		boolean timeChanged = time != null && !time.equals(condition.getTimeOfDay());
		final boolean weatherChanged = weather != null && !weather.equals(condition
				.getWeather());
		boolean changed = timeChanged || weatherChanged || temperature != condition
				.getTemperature();

		condition.setTimeOfDay(time);
		condition.setWeather(weather);
		condition.setTemperature(temperature);

		if (changed)
		{
			Log.i("LiveWeather", "Condition changed: " + condition);
		}

		// Apply the condition
		if (changed && initialized)
		{
			applyCondition();
		}

		return changed;
	}

	/**
	 * Repaints the background first, then updates every entity, all from the same condition
	 * object.
	 */
	private void applyCondition()
	{
		Log.i("LiveWeather", "Pass condition to objects");

		// Repaint scene
		backgroundManager.refresh(condition,
				(WeatherWallpaperService) getService(), this);

		// Pass current condition to all objects
		for (WeatherEntity component : list)
		{
			component.applyWeather(condition);
		}
	}

	/**
	 * Each airship, boat or bird entity gets its own 50% chance of being visible. The airship's
	 * result is remembered for a later swap.
	 */
	public final void randomizeObjects()
	{
		// Adjust components to display
		for (WeatherEntity current : list)
		{
			final String name = current.getName();
			if ("airship".equals(name) || "boat".equals(name) || "bird".equals(name))
			{
				current.setVisible(Math.random() > 0.5);
				if ("airship".equals(name))
				{
					airshipVisible = current.isVisible();
				}
			}
		}

	}

	@Override
	public final void initComponents()
	{
		final WeatherWallpaperService service = (WeatherWallpaperService) getService();

		// Background for the current condition
		backgroundManager = new BackgroundManager();

		// Load all components
		list = new ArrayList<>();
		list.add(new MeteoriteEntity(condition, service));
		list.add(new CloudEntity(1, 100, 50, condition, service));
		list.add(new CloudEntity(1, 600, 70, condition, service));
		list.add(new CloudEntity(2, 150, 210, condition, service));
		list.add(new CloudEntity(2, 450, 260, condition, service));
		list.add(new CloudEntity(2, 800, 240, condition, service));
		list.add(new LightningEntity(1, condition, service));
		list.add(new LightningEntity(2, condition, service));
		list.add(new SmokeEntity(service));

		// Add an airship as specified in settings
		final int airshipType = service.airshipType();
		// Both airships are built so swapComponent can exchange them later; type 1 selects
		// AirshipEntity and any other value selects the rotor airship.
		airship = new AirshipEntity(condition, service);
		rotorAirship = new AirshipRotorEntity(condition, service);
		list.add(airshipType == 1 ? airship : rotorAirship);

		// Add birds
		list.add(new BirdEntity(1, condition,
				service));
		list.add(new BirdEntity(2, condition, service));
		list.add(new BirdEntity(3, condition, service));

		list.add(new SnowEntity(condition, service));
		list.add(new RainEntity(condition, service));
		list.add(new SleetEntity(condition, service));

		// Log initial condition
		Log.i("LiveWeather",
				"Set initial condition: " + condition);

		// Attach scene objects
		for (WeatherEntity component : list)
		{
			attachEntity(component.getEntity());
		}

		sortEntities();

		// The flag is set before applyCondition, so every updateCondition call from here on is
		// applied immediately.
		initialized = true;
		applyCondition();
	}

	@Override
	protected final void updateComponents(final float seconds)
	{
		super.updateComponents(seconds);

		// Hidden entities receive no update this tick.
		for (WeatherEntity component : list)
		{
			if (!component.isHidden())
			{
				component.update(seconds);
			}
		}
	}

	/**
	 * Type 1 brings in the plain airship and any other value the rotor airship, the same rule
	 * initComponents uses.
	 */
	public final void swapComponent(final int airshipType)
	{
		if (airshipType == 1)
		{
			replaceComponent(airship, rotorAirship);
		}
		else
		{
			replaceComponent(rotorAirship, airship);
		}
	}

	/**
	 * Expects an entry for each component name. With updateObjects a component shows when it is
	 * enabled and shown; without, when it is enabled.
	 */
	public final void applyPreferences(final ObjectPreferences preferenceSettings,
			final boolean updateObjects)
	{
		for (WeatherEntity current : list)
		{
			final ObjectPreference settings = preferenceSettings.get(current.getName());
			if (updateObjects)
			{
				current.setVisible(settings.isEnabled() && settings.isShown());

				// Only this preference-driven path updates the remembered airship visibility; the
				// path without updateObjects leaves it unchanged.
				if ("airship".equals(current.getName()))
				{
					airshipVisible = current.isVisible();
				}
			}
			else
			{
				current.setVisible(settings.isEnabled());
			}
		}
	}
}
