/*
 * Holds one Android layout resource ID constant, assigned in a static initializer.
 */
package com.vm.android.resources;

public final class LayoutIds
{
	public static final int ID_7F030009;

	static
	{
		ID_7F030009 = 2130903049;
	}
}
