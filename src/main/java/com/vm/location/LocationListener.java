package com.vm.location;

/** Receiver of location updates from a {@link LocationSource}. */
public interface LocationListener {
    /**
     * New location.
     * 
     * @param point Location.
     */
    void onLocationRetrieved(GeoPoint point);
}
