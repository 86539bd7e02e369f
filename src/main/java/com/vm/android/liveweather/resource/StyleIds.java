package com.vm.android.liveweather.resource;

/**
 * Style resource ids.
 * Use this class in conjunction with the 
 * {@link AttrIds} class to reference
 * attributes where needed.
 */
public final class StyleIds {

	/** Style resource id */
	public static final int titleStyleId =		2131099654;
	
	/** Style resource id */
	public static final int subtitleStyleId =	2131099655;
	
}
