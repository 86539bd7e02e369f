/*
 * Configures a switch dialog for the performance setting: the constructor sets its preference key
 * and title, and getLayoutId supplies the performance layout.
 */
package com.vm.android.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.vm.android.settings.SwitchDialog;
import com.vm.android.wallpaper.WallpaperIds;
import com.vm.android.wallpaper.WallpaperStrings;

// Dialog to handle performance settings
public class PerformanceSettingsDialog extends SwitchDialog {
    public PerformanceSettingsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(WallpaperStrings.performanceKey));
        setTitle(WallpaperStrings.performanceTitle);
        // The default summary is applied only when the XML declaration gives no android:summary,
        // so a summary set in XML is kept.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "summary") == null) {
            setSummary(WallpaperStrings.performanceSummary);
        }
    }

    @Override
    protected final int getLayoutId() {
        return WallpaperIds.performanceLayout;
    }

}
