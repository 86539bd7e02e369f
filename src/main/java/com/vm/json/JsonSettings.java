/*
 * Wraps an org.json object or array so that typed reads do not let JSONException escape: each
 * getter checks the key, catches the exception, calls Dispatcher.notifyResume and returns a
 * default. A node holds either jsonObject or jsonArray. optAt and optChild wrap nested values in
 * new nodes through the private constructors, and toString serialises whichever field is set.
 */
package com.vm.json;

import com.vm.core.Dispatcher;
import com.vm.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** General-purpose fail-safe JSON settings parser/container. */
public final class JsonSettings implements JsonNode {
    private JSONObject jsonObject;
    private JSONArray jsonArray;

    /** Create empty settings. */
    public JsonSettings() {
        this.jsonObject = new JSONObject();
    }

    /**
     * Parse settings.
     * 
     * @param jsonString JSON data.
     */
    public JsonSettings(String jsonString) {
        // Input that StringUtils.isEmpty reports as empty and text that fails to parse both yield
        // an empty object.
        if (!StringUtils.isEmpty(jsonString)) {
            try {
                this.jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                Dispatcher.notifyResume();
                this.jsonObject = new JSONObject();
            }
        } else {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * Construct singleton array.
     * 
     * @param array Array.
     */
    private JsonSettings(JSONArray array) {
        this.jsonArray = array;
    }

    /**
     * Construct singleton hash.
     * 
     * @param jsonObject Hash (if <b>null</b>, an empty hash is constructed).
     */
    private JsonSettings(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.jsonObject = jsonObject;
        } else {
            this.jsonObject = new JSONObject();
        }
    }

    @Override
    public final int length() {
        // An array node reports its element count, and an object node reports its key count.
        return this.jsonArray != null ? this.jsonArray.length() : this.jsonObject.length();
    }

    @Override
    public final int optInt(String key) {
        // A present key whose value getInt cannot convert returns 0, the same as a missing key, so
        // callers cannot tell the two apart.
        int childValue = 0;

        if (this.jsonObject.has(key)) {
            try {
                childValue = this.jsonObject.getInt(key);
            } catch (JSONException e) {
                Dispatcher.notifyResume();
            }
        }
        return childValue;
    }

    @Override
    public final JsonNode optAt(int index) {
        // An element that is not an object, or an out-of-range index, comes back from
        // optJSONObject as null, which the object constructor turns into an empty node. An object
        // node returns null here.
        return this.jsonArray != null ? new JsonSettings(this.jsonArray.optJSONObject(index)) : null;
    }

    @Override
    public final JsonNode optChild(String key, boolean array) {
        // A missing key returns null. Otherwise array chooses whether the value is wrapped as an
        // array node or an object node.
        return this.jsonObject.has(key) ? array ? new JsonSettings(this.jsonObject.optJSONArray(key))
                : new JsonSettings(this.jsonObject.optJSONObject(key)) : null;
    }

    @Override
    public final String optString(String key, String defaultValue) {
        String childValue = defaultValue;

        if (this.jsonObject.has(key)) {
            try {
                childValue = this.jsonObject.getString(key);
            } catch (JSONException e) {
                Dispatcher.notifyResume();
            }
        }
        return childValue;
    }

    @Override
    public final double optDouble(String key) {
        double doubleValue = 0.0;

        if (this.jsonObject.has(key)) {
            try {
                doubleValue = this.jsonObject.getDouble(key);
            } catch (JSONException e) {
                Dispatcher.notifyResume();
            }
        }
        return doubleValue;
    }

    @Override
    public final JsonNode getChild(String key) {
        return new JsonSettings(this.jsonObject.optJSONArray(key).optJSONObject(0));
    }

    @Override
    public final boolean hasKey(String key) {
        return this.jsonObject.has(key);
    }

    @Override
    public final String toString() {
        return this.jsonObject != null ? this.jsonObject.toString() : this.jsonArray.toString();
    }
}
