package com.vm.location;

/** Location source. */
public interface LocationSource {
    /**
     * Optionally return last known location.
     * 
     * @param lastKnown True if last known location should be considered.
     * @return Location (or <b>null</b>).
     */
    GeoPoint getLocation(boolean lastKnown);

    /** Clear listener. */
    void clear();

    /**
     * Set listener for receiving current location updates.
     * 
     * @param listener Set listener.
     */
    void setListener(LocationListener listener);

    /** If listening, request location update. */
    void refresh();
}
