/*
 * Holds a weather condition, a time of day and an integer temperature, and derives from them one
 * of nine background scenes. resolveScene is the single decision point: getImageName,
 * getImageIndex, getEffectFlag, getSceneRank, isNight and isNightNotStormy each call it again, so
 * a change made through a setter shows on the next call. BackgroundManager.refresh compares
 * getImageName with the last name used and rebuilds the background only when they differ.
 */
package com.vm.android.liveweather.scene;

import com.vm.weather.model.Condition;

public final class WeatherState {
	private Condition weather;

	private TimeOfDay timeOfDay;
	private int temperature;

	/**
	 * Checks run in priority order: snow, storm, rain or sleet, night, sunset, then daytime
	 * conditions. Current and a null time of day fall through to the daytime branch. Below zero
	 * most non-precipitation branches pick Snow, e.g. Cloudy by day at -2 gives Snow.
	 */
	private final BackgroundScene resolveScene() {
		if (Condition.Snow.equals(weather)) {
			return TimeOfDay.Night.equals(timeOfDay) ? BackgroundScene.NightSnow
			        : BackgroundScene.Snow;
		}

		if (Condition.Storm.equals(weather)) {
			// Storm gives NightStorm at any time of day, so isNight is true for a daytime storm.
			return BackgroundScene.NightStorm;
		}

		if (Condition.Rain.equals(weather) || Condition.Sleet.equals(weather)) {
			return TimeOfDay.Night.equals(timeOfDay) ? BackgroundScene.NightStorm
			        : BackgroundScene.Rain;
		}

		if (TimeOfDay.Night.equals(timeOfDay)) {
			// Any other condition at night depends only on temperature: 0 or above gives Night,
			// and below 0 gives NightSnow.
			return temperature >= 0 ? BackgroundScene.Night : BackgroundScene.NightSnow;
		}

		if (TimeOfDay.Sunset.equals(timeOfDay)) {
			if (Condition.Overcast.equals(weather)) {
				return temperature >= 0 ? BackgroundScene.Overcast : BackgroundScene.Snow;
			}

			return temperature >= 0 ? BackgroundScene.Sunset : BackgroundScene.Snow;
		}

		// Day is default and these conditions apply despite the time
		if (Condition.Overcast.equals(weather)) {
			return temperature >= 0 ? BackgroundScene.Overcast : BackgroundScene.Snow;
		}

		if (Condition.Cloudy.equals(weather)) {
			return temperature >= 0 ? BackgroundScene.DayCloudy : BackgroundScene.Snow;
		}

		return temperature >= 0 ? BackgroundScene.DayClear : BackgroundScene.Snow;
	}

	public WeatherState(Condition weather, TimeOfDay timeOfDay) {
		this.weather = weather;
		this.timeOfDay = timeOfDay;
		// Defaults to 5, so scenes resolve as above freezing until setTemperature is called.
		temperature = 5;
	}

	public final Condition getWeather() {
		return weather;
	}

	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public void setTimeOfDay(TimeOfDay timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	public void setWeather(Condition weather) {
		this.weather = weather;
	}

	public TimeOfDay getTimeOfDay() {
		return timeOfDay;
	}

	public int getTemperature() {
		return temperature;
	}

	public final boolean isNight() {
		BackgroundScene scene = resolveScene();
		// True for the three night scenes, which resolveScene returns only at night or for a
		// storm.
		return BackgroundScene.Night.equals(scene) || BackgroundScene.NightStorm.equals(scene)
		        || BackgroundScene.NightSnow.equals(scene);
	}

	public final boolean isNightNotStormy() {
		BackgroundScene scene = resolveScene();
		return BackgroundScene.Night.equals(scene) || BackgroundScene.NightSnow.equals(scene);
	}

	public final Precipitation getPrecipitation() {
		// Storm counts as rain; any condition not checked here returns null.
		if (Condition.Rain.equals(weather) || Condition.Storm.equals(weather)) {
			return Precipitation.Rain;
		}

		if (Condition.Snow.equals(weather)) {
			return Precipitation.Snow;
		}

		if (Condition.Sleet.equals(weather)) {
			return Precipitation.Sleet;
		}

		return null;
	}

	public final boolean isStorm() {
		return Condition.Storm.equals(weather);
	}

	public final String getImageName() {
		// Example: Rain at night resolves to NightStorm, which gives night_storm.jpg.
		BackgroundScene scene = resolveScene();
		return BackgroundScene.DayClear.equals(scene) ? "clear.jpg" : BackgroundScene.DayCloudy
		        .equals(scene) ? "cloudy.jpg" : BackgroundScene.Overcast.equals(scene) ? "overcast.jpg"
		        : BackgroundScene.Rain.equals(scene) ? "rain.jpg" : BackgroundScene.Snow
		                .equals(scene) ? "snow.jpg" : BackgroundScene.Sunset.equals(scene) ? "sunset.jpg"
		                : BackgroundScene.Night.equals(scene) ? "night.jpg" : BackgroundScene.NightStorm
		                        .equals(scene) ? "night_storm.jpg" : BackgroundScene.NightSnow
		                        .equals(scene) ? "night_snow.jpg" : "cloudy.jpg";
	}

	public final int getImageIndex() {
		BackgroundScene scene = resolveScene();
		// Indices 0 to 8 follow the order of the names in getImageName, so NightStorm is 7.
		int index = 1; // cloudy by default
		if (BackgroundScene.DayClear.equals(scene)) {
			index = 0;
		} else if (BackgroundScene.DayCloudy.equals(scene)) {
			// Already 1
		} else if (BackgroundScene.Overcast.equals(scene)) {
			index = 2;
		} else if (BackgroundScene.Rain.equals(scene)) {
			index = 3;
		} else if (BackgroundScene.Snow.equals(scene)) {
			index = 4;
		} else if (BackgroundScene.Sunset.equals(scene)) {
			index = 5;
		} else if (BackgroundScene.Night.equals(scene)) {
			index = 6;
		} else if (BackgroundScene.NightStorm.equals(scene)) {
			index = 7;
		} else if (BackgroundScene.NightSnow.equals(scene)) {
			index = 8;
		}

		return index;
	}

	public final int getEffectFlag() {
		BackgroundScene scene = resolveScene();
		// Returns 1 for Snow, Sunset and the three night scenes, and 0 for the other four scenes.
		if (BackgroundScene.DayClear.equals(scene)) {
			return 0;
		} else if (BackgroundScene.DayCloudy.equals(scene)) {
			return 0;
		} else if (BackgroundScene.Overcast.equals(scene)) {
			return 0;
		} else if (BackgroundScene.Rain.equals(scene)) {
			return 0;
		} else if (BackgroundScene.Snow.equals(scene)) {
			return 1;
		} else if (BackgroundScene.Sunset.equals(scene)) {
			return 1;
		} else if (BackgroundScene.Night.equals(scene)) {
			return 1;
		} else if (BackgroundScene.NightStorm.equals(scene)) {
			return 1;
		} else if (BackgroundScene.NightSnow.equals(scene)) {
			return 1;
		}

		return 0;
	}

	public final int getSceneRank() {
		BackgroundScene scene = resolveScene();
		// Ranks are not unique: Snow shares 0 with DayClear, and Night shares 5 with NightStorm.
		if (BackgroundScene.DayClear.equals(scene)) {
			return 0;
		} else if (BackgroundScene.DayCloudy.equals(scene)) {
			return 1;
		} else if (BackgroundScene.Overcast.equals(scene)) {
			return 2;
		} else if (BackgroundScene.Rain.equals(scene)) {
			return 3;
		} else if (BackgroundScene.Snow.equals(scene)) {
			return 0;
		} else if (BackgroundScene.Sunset.equals(scene)) {
			return 4;
		} else if (BackgroundScene.Night.equals(scene)) {
			return 5;
		} else if (BackgroundScene.NightStorm.equals(scene)) {
			return 5;
		} else if (BackgroundScene.NightSnow.equals(scene)) {
			return 6;
		} else {
			return -1;
		}
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[weather=").append(weather);
		sb.append(", temperature=").append(temperature);
		sb.append(", time=").append(timeOfDay).append("]");
		return sb.toString();
	}
}
