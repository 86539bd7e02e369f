package com.vm.async;

/** Task of loading data. See {@link DataLoader#load(String, LoadCallback)}. */
final class LoadTask implements Runnable {
    final String url;
    final LoadCallback callback;
    final AsyncLoader loader;

    /**
     * Create task.
     * 
     * @param loader   Async loading handler.
     * @param url      URL.
     * @param callback Callback.
     */
    LoadTask(AsyncLoader loader, String url, LoadCallback callback) {
        this.loader = loader;
        this.url = url;
        this.callback = callback;
    }

    /** {@inheritDoc} Load data synchronously. */
    @Override
    public final void run() {
        // Runs the blocking fetch on the worker thread, and the callback is invoked there too.
        AsyncLoader.loadNow(this.url, this.callback);
    }
}
