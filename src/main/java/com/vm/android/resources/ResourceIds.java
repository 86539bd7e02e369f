/*
 * Holds four Android resource ID constants, all assigned together in a static initializer when the
 * class first loads.
 */
package com.vm.android.resources;

public final class ResourceIds
{
	public static final int ID_7F07001C;

	public static final int ID_7F07001A;

	public static final int ID_7F07001B;

	public static final int ID_7F070019;

	static
	{
		ID_7F07001C = 2131165212;
		ID_7F07001A = 2131165210;
		ID_7F07001B = 2131165211;
		ID_7F070019 = 2131165209;
	}
}
