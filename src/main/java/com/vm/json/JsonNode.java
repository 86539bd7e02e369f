package com.vm.json;

/** Read-only JSON node (object or array) with fail-safe getters. */
public interface JsonNode {
    /** Number of elements (array) or entries (object). */
    int length();

    /** Int under key, or 0. */
    int optInt(String key);

    /** Element of an array node, or <b>null</b> for an object node. */
    JsonNode optAt(int index);

    /** Array (array is true) or object under key, or <b>null</b> if absent. */
    JsonNode optChild(String key, boolean array);

    /** String under key, or the default. */
    String optString(String key, String defaultValue);

    /** Double under key, or 0.0. */
    double optDouble(String key);

    /** First element of the array under key. */
    JsonNode getChild(String key);

    /** Whether key is present. */
    boolean hasKey(String key);
}
