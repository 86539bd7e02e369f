/*
 * String resource IDs for the performance and scroll settings; Gles2WallpaperService reads
 * performanceKey and scrollKey to look up the stored switch settings.
 */
package com.vm.android.wallpaper;

import com.vm.android.liveweather.aegl2.R;

// Constant container for the string IDs of the performance and scroll dialogs.
public final class WallpaperStrings {
    public static final int performanceKey = R.string.performance_key;

    public static final int performanceTitle = R.string.performance_title;

    public static final int performanceSummary = R.string.performance_summary;

    public static final int scrollKey = R.string.scroll_key;

    public static final int scrollSummary = R.string.scroll_summary;
}
