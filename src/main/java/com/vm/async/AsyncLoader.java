package com.vm.async;

import com.vm.util.DataFetcher;

/**
 * Asynchronously load data.
 */
public final class AsyncLoader implements DataLoader {
    private boolean synchronous = false;

    @Override
    public final void load(String urlString, LoadCallback callback) {
        // By default each call starts a new thread, so the callback runs off the caller's thread.
        if (!this.synchronous) {
            // load data in background
            final LoadTask task = new LoadTask(this, urlString, callback);
            final Thread thread = new Thread(task);

            thread.start();
        } else {
            loadNow(urlString, callback);
        }
    }

    /** Do synchronous loading. */
    static void loadNow(String urlString, LoadCallback callback) {
        final String data = DataFetcher.fetch(urlString);

        // Only null counts as failure; any other string, even an empty one, is passed to onLoaded.
        if (data != null) {
            // notify listener of success
            callback.onLoaded(data);
        } else {
            // notify listener of failure
            callback.onFailed();
        }
    }
}
