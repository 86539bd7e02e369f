/*
 * Reads settings from a JSON text into a read-only source and writes them to a separate
 * JSONObject, which toString serialises. Subclasses read with getString and write by overriding
 * saveToPreferences, calling super and using putString.
 */
package com.vm.android.settings;

import org.json.JSONException;
import org.json.JSONObject;

import com.vm.core.Dispatcher;
import com.vm.json.JsonSettings;

/** Settings kept as JSON text, with an on/off switch. */
public class BaseSettings {
    private final JsonSettings source;
    /**
     * Starts empty and is never filled from the source, so only keys written through
     * saveToPreferences or putString appear in toString's text.
     */
    private final JSONObject target = new JSONObject();
    private boolean enabled = true;

    /** Create settings. */
    public BaseSettings() {
        this.source = new JsonSettings();
    }

    /**
     * Restore settings; empty or malformed text gives the defaults.
     * 
     * @param settings Settings (usually from {@link #toString()}).
     */
    public BaseSettings(String settings) {
        this.source = new JsonSettings(settings);
        // A missing key gives "true"; only the text true, in any case, keeps the switch on.
        this.enabled = Boolean.parseBoolean(getString("enabled", String.valueOf(this.enabled)));
    }

    /** Get a restored value, or the default when the key is missing. */
    protected final String getString(String key, String defaultValue) {
        return this.source.optString(key, defaultValue);
    }

    /** Put a value into the text that {@link #toString()} gives. */
    protected final void putString(String key, String value) {
        try {
            this.target.put(key, value);
        } catch (JSONException e) {
            Dispatcher.notifyResume();
        }
    }

    /** Write the fields; subclasses call super and add their own. */
    protected void saveToPreferences() {
        try {
            this.target.put("enabled", this.enabled);
        } catch (JSONException e) {
            Dispatcher.notifyResume();
        }
    }

    /** Whether the switch is on. */
    public final boolean isEnabled() {
        return this.enabled;
    }

    /** Turn the switch on or off. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // Every call writes the fields again first, so a setEnabled change shows in the next text.
        saveToPreferences();
        return this.target.toString();
    }
}
