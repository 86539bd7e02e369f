package com.vm.android.liveweather.resource;

/** 
 * Style attribute resource ids.
 * Use these in conjunction with the
 * style resource ids ({@link StyleIds}).
 */
public final class AttrIds {

	/** Default index */
	public static final int defaultIndex = 0;
		
	/** Ids of style attributes */
	public static final int[] attributeIds = {
		2130771968,
		2130771969,
		2130771970
	};

}
