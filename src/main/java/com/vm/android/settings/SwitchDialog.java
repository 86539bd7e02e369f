/*
 * A preference that opens a dialog with an on/off check box and stores its state as the text of a
 * settings object under the preference key. When the dialog is bound, the view is kept, setupViews
 * runs, and the stored text is restored into the views. On a positive close the views are saved
 * back into text and persisted. Subclasses extend restoreSettings and saveSettings and call the
 * final switch helpers to keep the check box part.
 */
package com.vm.android.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.vm.android.liveweather.aegl2.R;
import com.vm.android.wallpaper.WallpaperIds;

/**
 * Dialog preference with an on/off switch; its settings are stored as JSON text under its key.
 */
public class SwitchDialog extends DialogPreference {
    /**
     * Namespace used to read the standard android: attributes from the preference's XML
     * declaration.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Null until onBindDialogView runs; getCheckBox and any subclass view lookups depend on it
     * being set first.
     */
    private View dialogView;

    public SwitchDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both calls run during construction, so overrides of getLayoutId and getSummaryText must
        // not rely on subclass fields, which are not yet assigned.
        setDialogLayoutResource(getLayoutId());
        setSummary(getSummaryText(attrs));
    }

    /** Layout of the dialog. */
    protected int getLayoutId() {
        return WallpaperIds.scrollLayout;
    }

    /** The android:summary of the XML attributes, resolved when it names a resource. */
    protected String getSummaryText(AttributeSet attrs) {
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "summary", 0);
        // A summary given as a resource reference yields a nonzero ID and is resolved to its
        // string. A literal summary is returned as written, and a missing attribute gives null.
        return id != 0 ? getContext().getString(id) : attrs.getAttributeValue(ANDROID_NS, "summary");
    }

    /** The switch. */
    protected CheckBox getCheckBox() {
        return (CheckBox)getDialogView().findViewById(R.id.switch_check_box);
    }

    /** The view of the open dialog. */
    protected final View getDialogView() {
        return this.dialogView;
    }

    /** Nothing, for override: prepare the views before the settings are restored. */
    protected void setupViews() {
    }

    /**
     * Show stored settings in the views.
     * 
     * @param settings Stored text, or <b>null</b> when none is stored.
     */
    protected void restoreSettings(String settings) {
        restoreSwitchSettings(new BaseSettings(settings));
    }

    /** The settings shown in the views, as text to store. */
    protected String saveSettings() {
        BaseSettings settings = new BaseSettings();
        saveSwitchSettings(settings);
        return settings.toString();
    }

    protected final void restoreSwitchSettings(BaseSettings settings) {
        getCheckBox().setChecked(settings.isEnabled());
    }

    protected final void saveSwitchSettings(BaseSettings settings) {
        settings.setEnabled(getCheckBox().isChecked());
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // Stored before setupViews and restoreSettings, which reach the views through
        // getDialogView.
        this.dialogView = view;
        setupViews();
        // With nothing persisted, restoreSettings receives the null default.
        restoreSettings(getPersistedString(null));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Cancel leaves the stored settings as they are.
        if (positiveResult) {
            persistString(saveSettings());
        }
    }
}
