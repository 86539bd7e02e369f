/*
 * Turns the forecast server's JSON text into a ForecastStore: the location and offset, the current
 * observation, then each day's summary and hourly observations. Any runtime failure while
 * building, such as a missing part or an unknown code, is caught, logged through
 * Dispatcher.notifyResume and turned into null. Callers therefore see null for both unreadable and
 * incomplete answers. Each observation's Condition comes from where its WeatherCode sits in the
 * enum's declared order.
 */
package com.vm.json;

import com.vm.core.Dispatcher;
import com.vm.location.GeoPoint;
import com.vm.weather.model.Condition;
import com.vm.weather.model.ForecastStore;
import com.vm.weather.model.Observation;
import com.vm.weather.model.WeatherCode;

/**
 * Reads the forecast server's answer: {"latitude", "longitude", "offset" (minutes), "current":
 * observation, "days": [{"date": "yyyy-MM-dd", "summary": observation, "hours": [observation with
 * "hour"]}]}, an observation being {"code": WeatherCode name, "high", "low", "feels", "pressure",
 * "humidity", "wind", "direction"}.
 */
public final class JsonParser {
    /**
     * Created eagerly; the parser has no fields, so one instance serves every caller.
     */
    private static final JsonParser instance = new JsonParser();

    /** Get singleton instance. */
    public static JsonParser getInstance() {
        return instance;
    }

    /**
     * Parse a forecast.
     * 
     * @param text JSON text.
     * @return Forecast, or <b>null</b> when the text is not the expected JSON.
     */
    public final ForecastStore parse(String text) {
        JsonNode root = new JsonSettings(text);

        // Text without a current entry returns null without reaching the catch, so Dispatcher is
        // not notified.
        if (!root.hasKey("current")) {
            return null;
        }
        try {
            ForecastStore store = new ForecastStore(new GeoPoint(root.optDouble("latitude"),
                    root.optDouble("longitude")).setOffset(root.optInt("offset")));
            // optChild gives null when days is absent, and days.length() then throws
            // NullPointerException, which the catch turns into null. The same holds for a day
            // without hours.
            JsonNode days = root.optChild("days", true);

            store.setCurrent(observation(root.optChild("current", false)));
            for (int day = 0; day < days.length(); ++day) {
                JsonNode node = days.optAt(day);
                // A day without a date passes null as the key.
                String date = node.optString("date", null);
                JsonNode hours = node.optChild("hours", true);

                store.putCurrent(date, observation(node.optChild("summary", false)));
                for (int hour = 0; hour < hours.length(); ++hour) {
                    JsonNode entry = hours.optAt(hour);

                    // An entry without an hour is stored under hour 0, since optInt defaults to 0.
                    store.putForecast(date, entry.optInt("hour"), observation(entry));
                }
            }
            return store;
        } catch (RuntimeException e) {
            // a missing part or an unknown weather code
            Dispatcher.notifyResume();
            return null;
        }
    }

    private static Observation observation(JsonNode node) {
        // A missing code becomes "", and valueOf throws IllegalArgumentException for it and for
        // any name not in WeatherCode. Numeric fields missing from the node read as 0.
        WeatherCode code = WeatherCode.valueOf(node.optString("code", ""));
        Observation observation = new Observation(condition(code));

        observation.setWeatherCode(code);
        observation.setHigh(node.optInt("high"));
        observation.setLow(node.optInt("low"));
        observation.setFeelsLike(node.optInt("feels"));
        observation.setPressure(node.optInt("pressure"));
        observation.setHumidity(node.optInt("humidity"));
        observation.setWindSpeed(node.optInt("wind"));
        observation.setWindDirection(node.optInt("direction"));
        observation.markFetched();
        return observation;
    }

    /** Condition of a code by the groups in {@link WeatherCode}; Snow Storm gives Snow. */
    private static Condition condition(WeatherCode code) {
        Condition condition;

        // Each test compares declaration order against the first code of the next group, so the
        // chain relies on the groups being declared in this sequence. PartlyCloudy itself gives 0
        // at this test and, being declared before Overcast, lands in Cloudy.
        if (code.compareTo(WeatherCode.PartlyCloudy) < 0) {
            condition = Condition.Clear;
        } else if (code.compareTo(WeatherCode.Overcast) < 0) {
            condition = Condition.Cloudy;
        } else if (code.compareTo(WeatherCode.LightPatchyRain) < 0) {
            condition = Condition.Overcast;
        } else if (code.compareTo(WeatherCode.PatchyStorm) < 0) {
            condition = Condition.Rain;
        } else if (code.compareTo(WeatherCode.FreezingRain) < 0) {
            condition = Condition.Storm;
        } else if (code.compareTo(WeatherCode.LightPatchySnow) < 0) {
            condition = Condition.Sleet;
        } else {
            condition = Condition.Snow;
        }
        return condition;
    }
}
