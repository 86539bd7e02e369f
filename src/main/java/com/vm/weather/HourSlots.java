/*
 * Exposes every HourSlot value as one shared array, in declaration order.
 */
package com.vm.weather;

import com.vm.weather.model.HourSlot;

/** The hour slots shown by the hourly panels, in order. */
public final class HourSlots {
	public final static HourSlot[] slots = HourSlot.values();
}
