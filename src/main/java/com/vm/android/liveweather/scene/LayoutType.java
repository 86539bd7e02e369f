/*
 * Names the overlay layouts; fromName turns an unknown name into null after calling
 * Dispatcher.notifyStop.
 */
package com.vm.android.liveweather.scene;

import com.vm.core.Dispatcher;

public enum LayoutType {
	None, Simple, Extended;

	public static LayoutType fromName(String name) {
		try {
			return Enum.valueOf(LayoutType.class, name);
		} catch (IllegalArgumentException ex) {
		}

		Dispatcher.notifyStop();
		return null;
	}

	public final String getName() {
		return name();
	}
}
