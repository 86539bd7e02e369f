/*
 * Two reporting hooks that only write a warning to the log under the LiveWeather tag; callers then
 * continue with their fallback values.
 */
package com.vm.core;

import android.util.Log;

/** Reports values that their callers then pass over. */
public final class Dispatcher {
    private static final String TAG = "LiveWeather";

    /** Report a name that matches no constant. */
    public static void notifyStop() {
        Log.w(TAG, "Unknown name passed over");
    }

    /** Report JSON that could not be read. */
    public static void notifyResume() {
        Log.w(TAG, "Bad JSON passed over");
    }
}
