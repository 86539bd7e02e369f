/*
 * Click listener that opens the system location source settings, starting the activity from the
 * weather settings dialog's context.
 */
package com.vm.android.weather.settings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Opens the device's location settings from the weather settings dialog. */
public final class SettingsButtonListener implements View.OnClickListener {
    private final WeatherSettingsDialog dialog;

    public SettingsButtonListener(WeatherSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The context is read at click time rather than stored.
        this.dialog.getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
