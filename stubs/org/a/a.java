// Stand-in for the obfuscated JSON library's array (org.a.a): hands every call on to org.json.JSONArray.
package org.a;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON array. */
public class a {
    private final JSONArray array;

    a(JSONArray array) {
        this.array = array;
    }

    /** Number of elements. */
    public int a() {
        return this.array.length();
    }

    /** Object at index, or null. */
    public c a(int index) {
        JSONObject object = this.array.optJSONObject(index);
        return object != null ? new c(object) : null;
    }

    @Override
    public String toString() {
        return this.array.toString();
    }
}
