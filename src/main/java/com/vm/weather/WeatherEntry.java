package com.vm.weather;

/** Marker of weather model classes. */
public interface WeatherEntry {
}
