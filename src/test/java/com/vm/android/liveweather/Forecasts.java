/*
 * Writes a temporary JSON forecast file with one location, whose days start at that location's
 * current date, for the test server to serve.
 */
package com.vm.android.liveweather;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;

/** Forecast data files for the weather server stand-in, dated from today at the location. */
final class Forecasts {
	/**
	 * One location; day n from today has codes[n] at 0, 6, 12 and 18 h, temperature + n degrees,
	 * feeling 3 colder, 1013 hPa, 80 %, wind 36 km/h from 45 degrees.
	 */
	static Path write(double latitude, double longitude, int offsetMinutes, int temperature,
			String... codes) throws IOException {
		// Today in the location's offset, so the first day key matches its local date even when
		// the UTC date differs.
		final LocalDate today = LocalDate.now(ZoneOffset.ofTotalSeconds(offsetMinutes * 60));
		final StringBuilder days = new StringBuilder();
		for (int n = 0; n < codes.length; n++) {
			days.append(n > 0 ? "," : "").append('"').append(today.plusDays(n)).append("\":[");
			for (int hour = 0; hour < 24; hour += 6) {
				// Fields per row: hour, code, temperature, feels-like, pressure, humidity, wind
				// and wind direction; day 1 with temperature 8 and code "B" gives
				// [0,"B",9,6,1013,80,36,45].
				days.append(hour > 0 ? "," : "").append(String.format("[%d,\"%s\",%d,%d,1013,80,36,45]",
						hour, codes[n], temperature + n, temperature + n - 3));
			}
			days.append(']');
		}
		final Path file = Files.createTempFile("forecast", ".json");
		Files.writeString(file, String.format("{\"locations\":[{\"name\":\"Here\",\"latitude\":%s,"
				+ "\"longitude\":%s,\"offset\":%d,\"days\":{%s}}]}", latitude, longitude,
				offsetMinutes, days));
		return file;
	}
}
