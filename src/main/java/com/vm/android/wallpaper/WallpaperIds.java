package com.vm.android.wallpaper;

// Constant container for layout IDs.
public final class WallpaperIds {
    /**
     * Returned by the dialogs' getLayoutId overrides; each value must match an existing layout
     * resource.
     */
    public static final int performanceLayout = 2130903047;

    public static final int scrollLayout = 2130903051;
}
