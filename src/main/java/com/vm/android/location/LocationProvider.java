/*
 * Keeps the newest network-provider fix as a GeoPoint and passes each new one to the listener of
 * the base class. getLocation returns it, and can fall back to the manager's last known fix before
 * any update has arrived.
 */
package com.vm.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.vm.location.AbstractLocationSource;
import com.vm.location.GeoPoint;

import java.util.TimeZone;

/** Location source on Android's {@link LocationManager} (network provider). */
public final class LocationProvider extends AbstractLocationSource implements
        android.location.LocationListener {
    private final LocationManager manager;
    private GeoPoint latest;

    /**
     * Start listening for location updates.
     * 
     * @param context Context.
     */
    public LocationProvider(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Zero time and zero distance ask for every update. The call needs a location permission,
        // and it registers this object before the constructor returns.
        this.manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
    }

    @Override
    public final GeoPoint getLocation(boolean lastKnown) {
        if (this.latest == null && lastKnown) {
            Location location = this.manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            // The fallback is not stored in latest, so each such call asks the manager again.
            return location != null ? toPoint(location) : null;
        }
        return this.latest;
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.latest = toPoint(location);
        notifyListener(this.latest);
    }

    /** Point with the offset (in minutes) of the device's zone now. */
    private static GeoPoint toPoint(Location location) {
        // The offset comes from the device's default zone at call time, not from the fix. For
        // example, UTC+5:30 gives 19,800,000 ms, which divided by 60,000 is 330.
        return new GeoPoint(location.getLatitude(), location.getLongitude())
                .setOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }
}
