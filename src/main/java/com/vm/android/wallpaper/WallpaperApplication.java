/*
 * Keeps a static reference to the application object, assigned in onCreate, so code without a
 * context can reach it.
 */
package com.vm.android.wallpaper;

import android.app.Application;
import android.content.Context;

/**
 * The wallpaper's application. Hands out the running instance once it is created.
 */
public class WallpaperApplication extends Application {
    /**
     * Null until onCreate runs; both getters return null before then.
     */
    private static WallpaperApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Get the running application. */
    public static WallpaperApplication getInstance() {
        return instance;
    }

    /** Get the running application as a context. */
    public static Context getContext() {
        return instance;
    }
}
