/*
 * Gives each overlay a selected day from 0 to 2, an animation flag copied from the service in
 * initialize, and a timed fade. After fadeIn, the time passed to a(float) adds up; the alpha falls
 * linearly from 4.5 to 6 seconds, and then b(false) is called. Subclasses supply the layout type
 * and updateWeather.
 */
package com.vm.android.liveweather.scene;

import android.graphics.Rect;
import android.opengl.GLES10;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.preference.UnitPreferences;
import com.vm.weather.model.ForecastStore;

import org.andengine.c.c_2;
import org.andengine.c.d.a_2;

/**
 * Base node for overlay animations
 */
public abstract class WeatherScene extends a_2 implements
        Prefs {
	private WeatherWallpaperService service;
	private boolean animated = true;

	public WeatherScene(WeatherWallpaperService service) {
		this.service = service;
		F();
	}

	private final void applyAlpha(c_2 entity, float alpha) {
		// Only nodes of type org.andengine.c.e.d get the alpha, and org.andengine.c.c.a_2
		// instances such as this package's panels are skipped; the recursion still visits
		// entity.c(i) beneath them.
		if (entity instanceof org.andengine.c.e.d && !(entity instanceof org.andengine.c.c.a_2)) {
			entity.f(alpha);
		}

		for (int i = 0, count = entity.w(); i < count; ++i) {
			applyAlpha(entity.c(i), alpha);
		}
	}

	private float elapsed = 0;

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);

		// A frame step longer than half a second is not added to elapsed at all.
		if (secondsElapsed > 0.5f) {
			return;
		}

		if (!m()) {
			return;
		}

		elapsed += secondsElapsed;

		if (elapsed >= 6.0f) {
			b(false);
			return;
		}

		if (elapsed >= 4.5f) {
			// Example: at elapsed 5.25 the fade is 1 - 0.75 / 1.5 = 0.5.
			float fade = 1.0f - (elapsed - 4.5f) / 1.5f;
			applyAlpha(this, Math.max(0, fade));

			return;
		}
	}

	protected final void applyBlendMode(c_2 entity) {
		if (entity instanceof org.andengine.c.e.d) {
			((org.andengine.c.e.d) entity).a(GLES10.GL_SRC_ALPHA,
			        GLES10.GL_ONE_MINUS_SRC_ALPHA);
		}

		for (int i = 0, count = entity.w(); i < count; ++i) {
			applyBlendMode(entity.c(i));
		}
	}

	private int selectedDay = 0;

	public final void setSelectedDay(int selectedDay) {
		// onDayChanged runs only when the value actually changes.
		if (this.selectedDay != selectedDay) {
			this.selectedDay = selectedDay;
			onDayChanged();
		}
	}

	protected void onDayChanged() {
	}

	public abstract void updateWeather(ForecastStore forecast, boolean day,
	        UnitPreferences units);

	public abstract LayoutType getLayout();

	protected final WeatherWallpaperService getService() {
		return service;
	}

	protected final int getSelectedDay() {
		return selectedDay;
	}

	public final void nextDay() {
		// Wraps after the third day, so 2 goes back to 0.
		setSelectedDay((selectedDay + 1) % 3);
	}

	/**
	 * True while nextDay has a later day to go to: days 0 and 1 of the three.
	 */
	public final boolean hasNextDay() {
		return selectedDay < 2;
	}

	/**
	 * Places the overlay at the top left of the visible part of the scene, given in scene
	 * coordinates.
	 */
	public final void setLayout(Rect visible) {
		a_(visible.left, visible.top);
	}

	public void initialize() {
		animated = service.isAnimationEnabled();
	}

	public final boolean isAnimated() {
		return animated;
	}

	public final void fadeIn() {
		synchronized (this) {
			// Resetting elapsed restarts the 6-second timer, and alpha 1 undoes any partial fade
			// left from the previous run.
			elapsed = 0;
			applyAlpha(this, 1.0f);
			b(true);
		}
	}

	public final void fadeOut() {
		synchronized (this) {
			b(false);
		}
	}
}
