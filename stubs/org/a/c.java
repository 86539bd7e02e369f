// Stand-in for the obfuscated JSON library's object (org.a.c): hands every call on to org.json.JSONObject.
package org.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON object. */
public class c {
    private final JSONObject object;

    public c() {
        this(new JSONObject());
    }

    public c(String json) throws b {
        try {
            this.object = new JSONObject(json);
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    c(JSONObject object) {
        this.object = object;
    }

    /** Number of entries. */
    public int a() {
        return this.object.length();
    }

    /** Double under key. */
    public double b(String key) throws b {
        try {
            return this.object.getDouble(key);
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    /** Int under key. */
    public int c(String key) throws b {
        try {
            return this.object.getInt(key);
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    /** Array under key, or null. */
    public a d(String key) {
        JSONArray array = this.object.optJSONArray(key);
        return array != null ? new a(array) : null;
    }

    /** Object under key, or null. */
    public c e(String key) {
        JSONObject child = this.object.optJSONObject(key);
        return child != null ? new c(child) : null;
    }

    /** String under key. */
    public String f(String key) throws b {
        try {
            return this.object.getString(key);
        } catch (JSONException e) {
            throw new b(e);
        }
    }

    /** Whether key is present. */
    public boolean g(String key) {
        return this.object.has(key);
    }

    @Override
    public String toString() {
        return this.object.toString();
    }
}
