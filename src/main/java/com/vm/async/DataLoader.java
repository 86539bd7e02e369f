package com.vm.async;

/** Loads data from a URL and reports to a callback. */
public interface DataLoader {
    /**
     * Load data.
     * 
     * @param urlString URL.
     * @param callback  Callback.
     */
    void load(String urlString, LoadCallback callback);
}
