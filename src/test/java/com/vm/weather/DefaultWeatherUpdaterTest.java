/*
 * Exercises DefaultWeatherUpdater from request to listener: ask builds an updater over the shared
 * JsonParser and a DataLoader, requests one DailyQuery, and blocks until the listener hands back a
 * ForecastStore. Network cases point the updater at a URL through the URL_PROPERTY system
 * property, served by a WeatherServer from a temporary JSON file. Other cases pass a loader lambda
 * that answers at once with fixed text. tearDown must run after each case because the property and
 * the server outlive the test method.
 */
package com.vm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.vm.async.AsyncRunner;
import com.vm.async.DataLoader;
import com.vm.json.JsonParser;
import com.vm.location.GeoPoint;
import com.vm.time.DateSourceFactory;
import com.vm.weather.model.Condition;
import com.vm.weather.model.DailyQuery;
import com.vm.weather.model.ForecastStore;
import com.vm.weather.model.HourSlot;
import com.vm.weather.model.HourlyForecast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.WeatherServer;

/** Error paths and one good answer of the parser and the updater, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DefaultWeatherUpdaterTest {
	/**
	 * Held in a field only so tearDown can stop it; the server that failuresGiveNull stops by
	 * itself stays a local.
	 */
	private WeatherServer server;

	@After
	public void tearDown() {
		// The property is set for the whole JVM, so leaving it set would point the next test at
		// this test's server.
		System.clearProperty(DefaultWeatherUpdater.URL_PROPERTY);
		if(server != null)
			server.stop();
	}

	/** Asks 3 days from today (UTC) at 6-hour steps for (51.5, -0.1); returns what the listener got. */
	private static ForecastStore ask(DataLoader loader) throws InterruptedException {
		BlockingQueue<Object[]> got = new LinkedBlockingQueue<>();
		DefaultWeatherUpdater updater = new DefaultWeatherUpdater(JsonParser.getInstance(), loader);

		// Each result is wrapped in a one-element array because LinkedBlockingQueue rejects null
		// elements, and null is what the failure cases expect.
		updater.setListener(weather -> got.add(new Object[] { weather }));
		updater.request(DailyQuery.create(new GeoPoint(51.5, -0.1), DateSourceFactory.forOffset(0)));
		// The listener may be called from another thread; after 10 seconds poll gives null, and
		// the assert below then fails the test instead of letting it hang.
		Object[] result = got.poll(10, TimeUnit.SECONDS);
		assertNotNull("listener not called", result);
		return (ForecastStore)result[0];
	}

	private static WeatherServer serve(String json) throws Exception {
		Path file = Files.createTempFile("forecast", ".json");
		Files.writeString(file, json);
		return WeatherServer.start(file, 0);
	}

	private static void useServer(String url) {
		System.setProperty(DefaultWeatherUpdater.URL_PROPERTY, url);
	}

	@Test
	public void failuresGiveNull() throws Exception {
		// Starting and then stopping a server yields a URL with nothing listening on it, so the
		// load fails to connect.
		WeatherServer down = serve("{\"locations\": []}");
		String downUrl = down.url();
		down.stop();
		useServer(downUrl);
		assertNull(ask(AsyncRunner.getDefault()));

		server = serve("{\"locations\": []}");
		// Swapping /forecast in the URL keeps the live host and port but asks for a path the
		// server does not serve.
		useServer(server.url().replace("/forecast", "/missing"));
		assertNull(ask(AsyncRunner.getDefault()));

		// These loaders call back at once with no network: first with JSON cut off inside an
		// object, then with valid JSON that lacks the locations list.
		assertNull(ask((url, callback) -> callback.onLoaded("{\"current\": {")));
		assertNull(ask((url, callback) -> callback.onLoaded("{\"days\": []}")));

		// A query without a date is another query.
		GeoPoint here = new GeoPoint(51.5, -0.1);
		assertNotEquals(DailyQuery.create(here, DateSourceFactory.forOffset(0)), DailyQuery.create(here, null));
	}

	@Test
	public void answerIsParsed() throws Exception {
		LocalDate today = LocalDate.now(ZoneOffset.UTC);
		// Written with single quotes, which are then turned into double quotes; D0 and D2 become
		// the ISO dates of today and two days on, so the keys match the days asked from the
		// current date.
		server = serve(("{\"locations\": ["
				+ "{'name': 'Far', 'latitude': -33.9, 'longitude': 151.2, 'offset': 660, 'days': {"
				+ "'D0': [[12, 'Clear', 30, 30, 1010, 40, 5, 0]]}},"
				+ "{'name': 'Here', 'latitude': 51.4, 'longitude': 0, 'offset': 60, 'days': {"
				+ "'D0': [[0, 'Clear', 2, 0, 1010, 80, 10, 0], [9, 'LightRain', 11, 9, 1005, 90, 15, 45],"
				+ " [12, 'HeavySnowStorm', 8, 5, 1000, 70, 20, 90], [18, 'Cloudy', -1, -4, 1002, 85, 5, 180]],"
				+ "'D2': [[6, 'LightStorm', 4, 1, 995, 95, 40, 270]]}}]}")
				.replace('\'', '"').replace("D0", today.toString()).replace("D2", today.plusDays(2).toString()));
		useServer(server.url());
		ForecastStore store = ask(AsyncRunner.getDefault());

		// 60 is the offset of the location at (51.4, 0), not of the one at (-33.9, 151.2), so the
		// answer used is the one for the asked point (51.5, -0.1).
		assertEquals(60, store.getProvider().getOffset());
		assertNotNull(store.getCurrent());
		// Tomorrow has no key in the JSON, so its day store is null.
		assertNull(store.getStore(today.plusDays(1).toString()));

		HourlyForecast day = store.getStore(today.toString());
		// high and low over all hours; the rest from 12:00
		assertEquals(11, day.getCurrent().getHigh());
		assertEquals(-1, day.getCurrent().getLow());
		// HeavySnowStorm in the 12:00 row comes out as Snow.
		assertEquals(Condition.Snow, day.getCurrent().getCondition());
		assertEquals(70, day.getCurrent().getHumidity());
		// 6-hour steps leave 9:00 out
		assertEquals(2, day.getForecastFor(HourSlot.Morning).getHigh());
		assertNull(day.getForecastFor(HourSlot.Afternoon));
		// Night comes from the 18:00 row, which is Cloudy.
		assertEquals(Condition.Cloudy, day.getForecastFor(HourSlot.Night).getCondition());
		// The only D2 row, LightStorm at hour 6, comes out as Storm in the Afternoon slot.
		assertEquals(Condition.Storm,
				store.getStore(today.plusDays(2).toString()).getForecastFor(HourSlot.Afternoon).getCondition());
	}
}
