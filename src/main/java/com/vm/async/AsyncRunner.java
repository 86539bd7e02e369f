/*
 * Holds one AsyncLoader, created when the class initializes and shared by every caller.
 */
package com.vm.async;

/** Holder of the shared loader. */
public final class AsyncRunner {
    private static final AsyncLoader loader = new AsyncLoader();

    /** Get the shared loader. */
    public static AsyncLoader getDefault() {
        return loader;
    }
}
