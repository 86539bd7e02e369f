package com.vm.location;

/** Base class for sources delivering current location updates to a listener. */
public abstract class AbstractLocationSource implements LocationSource {
    /**
     * Holds at most one listener: setListener replaces it and clear drops it.
     */
    private LocationListener listener;

    /** Clear listener. */
    @Override
    public final void clear() {
        this.listener = null;
    }

    /**
     * Use in subclass when obtained new location.
     * 
     * @param point Location.
     */
    protected final void notifyListener(GeoPoint point) {
        // Locations reported while no listener is set are discarded.
        if(this.listener != null) {
            this.listener.onLocationRetrieved(point);
        }
    }

    @Override
    public final void setListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void refresh() {
        // Uses the last known location and notifies only when one is available.
        GeoPoint point = getLocation(true);

        if(point != null) {
            notifyListener(point);
        }
    }
}
