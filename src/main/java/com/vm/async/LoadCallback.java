package com.vm.async;

/** Result of {@link DataLoader#load(String, LoadCallback)}. */
public interface LoadCallback {
    /** Loaded data. */
    void onLoaded(String data);

    /** Loading failed. */
    void onFailed();
}
