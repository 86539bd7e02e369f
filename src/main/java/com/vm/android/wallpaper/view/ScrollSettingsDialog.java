/*
 * Configures a switch dialog for the scroll setting, giving it a preference key from a string
 * resource and a fixed summary.
 */
package com.vm.android.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.vm.android.settings.SwitchDialog;
import com.vm.android.wallpaper.WallpaperStrings;

// Dialog to handle scroll setting
public class ScrollSettingsDialog extends SwitchDialog {
    public ScrollSettingsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(WallpaperStrings.scrollKey));
    }

    /**
     * The attrs argument is ignored, so any summary given in XML is replaced by the scroll summary
     * resource.
     */
    @Override
    protected final String getSummaryText(AttributeSet attrs) {
        return getContext().getString(WallpaperStrings.scrollSummary);
    }
}
