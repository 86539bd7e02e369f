/*
 * Lists the four six-hour slots of a day, earliest hours first.
 */
package com.vm.weather.model;

/**
 * Part of the day: Morning is hours 0–5, Afternoon 6–11, Evening 12–17 and Night 18–23. The
 * hourly panels show the name.
 */
public enum HourSlot {
	Morning, Afternoon, Evening, Night;
}
