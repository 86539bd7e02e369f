// Stand-in for the weather data server that com.vm.weather.DefaultWeatherUpdater asks: a JDK HTTP
// server on 127.0.0.1 that answers from a forecast data file.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Weather data server. The data file is {"locations": [{"name", "latitude", "longitude", "offset"
 * (minutes from UTC), "days": {"yyyy-MM-dd": [[hour, WeatherCode name, temperature C, feels-like C,
 * pressure hPa, humidity %, wind km/h, wind direction degrees], ...]}}]}. GET url()?lat&lon&date&days&hours
 * answers for the nearest location in the form com.vm.json.JsonParser reads; bad or missing
 * parameters give 400.
 */
public final class WeatherServer {
    private final HttpServer server;
    private final JSONArray locations;

    private WeatherServer(JSONArray locations, int port) throws IOException {
        this.locations = locations;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/forecast", this::handle);
        this.server.start();
    }

    /** Serve a data file on a port of 127.0.0.1 (0 = any free port). */
    public static WeatherServer start(Path dataFile, int port) throws IOException {
        try {
            return new WeatherServer(new JSONObject(Files.readString(dataFile)).getJSONArray("locations"), port);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Base URL, the value for DefaultWeatherUpdater.URL_PROPERTY. */
    public String url() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/forecast";
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        int status = 200;
        String body;

        for (String pair : raw != null ? raw.split("&") : new String[0]) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        try {
            int days = Integer.parseInt(query.get("days"));
            int hours = Integer.parseInt(query.get("hours"));

            if (days < 0 || hours <= 0) {
                throw new IllegalArgumentException("days or hours out of range");
            }
            body = answer(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")),
                    LocalDate.parse(query.get("date")), days, hours);
        } catch (RuntimeException e) {
            status = 400;
            body = "Bad query: " + e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * {"name", "latitude", "longitude", "offset", "current": the observation nearest to now in the
     * location's zone (with its "date"), "days": [{"date", "summary": the entry nearest 12:00 with
     * the day's high and low, "hours": the entries whose hour is a multiple of hours}]}.
     */
    private String answer(double lat, double lon, LocalDate date, int days, int hours) {
        JSONObject location = null;
        double best = Double.MAX_VALUE;

        for (int i = 0; i < this.locations.length(); i++) {
            JSONObject candidate = this.locations.optJSONObject(i);
            double distance = Math.pow(candidate.optDouble("latitude") - lat, 2)
                    + Math.pow(candidate.optDouble("longitude") - lon, 2);

            if (distance < best) {
                best = distance;
                location = candidate;
            }
        }
        JSONObject data = location.optJSONObject("days");
        int offset = location.optInt("offset");
        LocalDateTime now = LocalDateTime.now(ZoneOffset.ofTotalSeconds(offset * 60));
        Map<String, Object> current = null;
        long nearest = Long.MAX_VALUE;

        for (String day : data.keySet()) {
            JSONArray entries = data.optJSONArray(day);

            for (int i = 0; i < entries.length(); i++) {
                JSONArray entry = entries.optJSONArray(i);
                long gap = Math.abs(Duration.between(now, LocalDate.parse(day).atTime(entry.optInt(0), 0)).toMinutes());

                if (gap < nearest) {
                    nearest = gap;
                    current = observation(entry, entry.optInt(2), entry.optInt(2));
                    current.put("date", day);
                }
            }
        }
        List<Object> forecast = new ArrayList<>();

        for (int d = 0; d < days; d++) {
            String day = date.plusDays(d).toString();
            JSONArray entries = data.optJSONArray(day);

            if (entries == null) {
                continue;
            }
            List<Object> hourly = new ArrayList<>();
            JSONArray noon = null;
            int high = Integer.MIN_VALUE;
            int low = Integer.MAX_VALUE;

            for (int i = 0; i < entries.length(); i++) {
                JSONArray entry = entries.optJSONArray(i);
                int hour = entry.optInt(0);
                int temperature = entry.optInt(2);

                high = Math.max(high, temperature);
                low = Math.min(low, temperature);
                if (noon == null || Math.abs(hour - 12) < Math.abs(noon.optInt(0) - 12)) {
                    noon = entry;
                }
                if (hour % hours == 0) {
                    hourly.add(observation(entry, temperature, temperature));
                }
            }
            Map<String, Object> forecastDay = new LinkedHashMap<>();
            forecastDay.put("date", day);
            forecastDay.put("summary", observation(noon, high, low));
            forecastDay.put("hours", hourly);
            forecast.add(forecastDay);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("name", location.optString("name"));
        answer.put("latitude", location.optDouble("latitude"));
        answer.put("longitude", location.optDouble("longitude"));
        answer.put("offset", offset);
        answer.put("current", current);
        answer.put("days", forecast);
        return new JSONObject(answer).toString();
    }

    /** {"hour", "code", "high", "low", "feels", "pressure", "humidity", "wind", "direction"}. */
    private static Map<String, Object> observation(JSONArray entry, int high, int low) {
        Map<String, Object> observation = new LinkedHashMap<>();
        observation.put("hour", entry.optInt(0));
        observation.put("code", entry.optString(1));
        observation.put("high", high);
        observation.put("low", low);
        observation.put("feels", entry.optInt(3));
        observation.put("pressure", entry.optInt(4));
        observation.put("humidity", entry.optInt(5));
        observation.put("wind", entry.optInt(6));
        observation.put("direction", entry.optInt(7));
        return observation;
    }
}
