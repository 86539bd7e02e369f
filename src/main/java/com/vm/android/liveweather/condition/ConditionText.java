/*
 * Returns the enum constant's name as the label, so renaming a constant changes the text shown.
 */
package com.vm.android.liveweather.condition;

import com.vm.weather.model.Condition;

/**
 * Labels shown for conditions.
 */
public final class ConditionText {

	/**
	 * The label is the constant's name, such as "Overcast".
	 */
	public static String getLabel(Condition condition) {
		return condition.name();
	}
}
