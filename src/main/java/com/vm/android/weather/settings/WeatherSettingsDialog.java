/*
 * Binds weather settings to a switch dialog. restoreSettings parses a stored string into
 * WeatherSettings and checks the matching radio buttons, and saveSettings reads the radio groups
 * back into a new WeatherSettings and serialises it with toString. Both find their views through
 * getDialogView, and each hands the switch part to restoreSwitchSettings or saveSwitchSettings.
 */
package com.vm.android.weather.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.vm.android.settings.SwitchDialog;
import com.vm.android.weather.WeatherIds;
import com.vm.android.weather.WeatherStrings;
import com.vm.android.weather.WeatherViewIds;
import com.vm.android.weather.scale.PressureScale;
import com.vm.android.weather.scale.TemperatureScale;

/**
 * Dialog to handle setting weather-related preferences:
 * 
 * <ul>
 * <li>temperature scale (Fahrenheit or Celsius)</li>
 * <li>pressure scale (Pascal or Torr)</li>
 * </ul>
 */
public class WeatherSettingsDialog extends SwitchDialog {
    public WeatherSettingsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(WeatherStrings.settingsKey));
    }

    @Override
    protected final int getLayoutId() {
        return WeatherIds.weatherLayout;
    }

    @Override
    protected final void restoreSettings(String settings) {
        // Parsing goes through the WeatherSettings string constructor, which falls back to Celsius
        // and Pascal for keys it lacks. Any scale other than Celsius checks the Fahrenheit button,
        // and any scale other than Pascal checks the Torr button.
        WeatherSettings weatherSettings = new WeatherSettings(settings);
        restoreSwitchSettings(weatherSettings);
        ((RadioGroup)getDialogView().findViewById(WeatherViewIds.temperatureGroup))
                .check(TemperatureScale.Celsius.equals(weatherSettings.getTemperatureScale()) ? WeatherViewIds.celsiusButton
                        : WeatherViewIds.fahrenheitButton);
        ((RadioGroup)getDialogView().findViewById(WeatherViewIds.pressureGroup)).check(PressureScale.Pascal.equals(weatherSettings
                .getPressureScale()) ? WeatherViewIds.pascalButton : WeatherViewIds.torrButton);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // super.setupViews runs first, and then the settings button gets a listener that holds
        // this dialog.
        getDialogView().findViewById(WeatherViewIds.settingsButton).setOnClickListener(new SettingsButtonListener(this));
    }

    @Override
    protected final String saveSettings() {
        WeatherSettings settings = new WeatherSettings();
        saveSwitchSettings(settings);
        // Only the Fahrenheit and Torr buttons are tested, so an unchecked group (id -1) or any
        // other button saves Celsius or Pascal.
        settings.setTemperatureScale(((RadioGroup)getDialogView().findViewById(WeatherViewIds.temperatureGroup))
                .getCheckedRadioButtonId() == WeatherViewIds.fahrenheitButton ? TemperatureScale.Fahrenheit : TemperatureScale.Celsius);
        settings.setPressureScale(((RadioGroup)getDialogView().findViewById(WeatherViewIds.pressureGroup)).getCheckedRadioButtonId() == WeatherViewIds.torrButton ? PressureScale.Torr
                : PressureScale.Pascal);
        return settings.toString();
    }

    @Override
    protected final CheckBox getCheckBox() {
        return (CheckBox)getDialogView().findViewById(WeatherViewIds.enabledCheckBox);
    }
}
