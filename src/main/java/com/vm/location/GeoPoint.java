/*
 * Holds a location as BigDecimal latitude and longitude, plus optional names, a description and a
 * time-zone offset in minutes. setOffset marks the offset as set, hasOffset reports that flag, and
 * getZone builds a TimeZoneHolder from the offset. equals and hashCode use only hasCoordinates,
 * latitude and longitude, so points at the same coordinates with different names or offsets
 * compare equal.
 */
package com.vm.location;

import com.vm.time.TimeZoneHolder;
import com.vm.time.TimeZoneSource;

import java.io.Serializable;
import java.math.BigDecimal;

/** Location holder. */
public final class GeoPoint implements Serializable {
    private boolean hasCoordinates;
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String name;
    private String alternateName;
    private String description;

    private int defaultOffset;
    /**
     * Until setOffset is called this stays 0 and hasOffset returns false, so a 0 here cannot be
     * told from an unset offset without hasOffset.
     */
    private int offset;
    private boolean offsetSet;

    /**
     * Create point at (0, 0).
     */
    public GeoPoint() {
        this(0.0, 0.0);
    }

    /**
     * Create coordinates point.
     * 
     * @param latitude  Latitude.
     * @param longitude Longitude.
     */
    public GeoPoint(double latitude, double longitude) {
        this.defaultOffset = -1;
        this.offsetSet = false;
        this.hasCoordinates = false;
        // BigDecimal.valueOf goes through Double.toString, so 0.1 is stored as 0.1 with scale 1,
        // not as the long binary expansion of the double.
        this.latitude = BigDecimal.valueOf(latitude);
        this.longitude = BigDecimal.valueOf(longitude);
        this.hasCoordinates = true;
        this.name = null;
        this.alternateName = null;
        this.description = null;
    }

    /** Get time zone offset. */
    public final int getOffset() {
        return this.offset;
    }

    /** Set time zone offset. */
    public final GeoPoint setOffset(int offset) {
        this.offset = offset;
        this.offsetSet = true;
        return this;
    }

    /** Get time zone from the offset (in minutes). */
    public final TimeZoneSource getZone() {
        // A new holder is built on each call. For example, an offset of 120 asks TimeZone for ids
        // at 7200000 ms and takes the first one.
        return new TimeZoneHolder(this.offset);
    }

    /**
     * Determine if time zone offset is set.
     * 
     * @return Result.
     */
    public final boolean hasOffset() {
        return this.offsetSet;
    }

    /** Get latitude. */
    public final double getLatitude() {
        return this.latitude.doubleValue();
    }

    /** Get longitude. */
    public final double getLongitude() {
        return this.longitude.doubleValue();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean eq = true;

        if(this != obj) {
            if(null == obj) {
                eq = false;
            } else if(this.getClass() != obj.getClass()) {
                eq = false;
            } else {
                final GeoPoint other = (GeoPoint) obj;

                // BigDecimal.equals compares scale as well as value, so 1.0 and 1.00 differ.
                // Points built from doubles get their scale from Double.toString.
                if(this.hasCoordinates != other.hasCoordinates) {
                    eq = false;
                } else {
                    if(this.latitude == null) {
                        if(other.latitude != null) {
                            return false;
                        }
                    } else if(!this.latitude.equals(other.latitude)) {
                        return false;
                    }

                    if(this.longitude == null) {
                        if(other.longitude != null) {
                            eq = false;
                        }
                    } else if(!this.longitude.equals(other.longitude)) {
                        eq = false;
                    }
                }
            }
        }
        return eq;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals. For example, a point with coordinates starts from
        // 31 * (1231 + 31) = 39122 before the latitude hash is added.
        int hash = 31 * ((hasCoordinates ? 1231 : 1237) + 31) + (latitude == null ? 0 : latitude.hashCode());
        hash = (31 * hash) + (longitude == null ? 0 : longitude.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        // Produces output such as "Home, Town (1.5,2.0), tz:60". The alternate name is skipped
        // when it equals the name, and the tz part is skipped when no offset is set.
        StringBuilder sbString = new StringBuilder(this.name != null ? this.name : "(unknown)");

        if(this.alternateName != null && !this.alternateName.equals(this.name)) {
            sbString.append(", ").append(this.alternateName);
        }
        if(this.description != null) {
            sbString.append(", ").append(this.description);
        }
        sbString.append(" (").append(this.latitude).append(",").append(this.longitude).append(")");
        if(this.offsetSet) {
            sbString.append(", tz:" + this.offset);
        }
        return sbString.toString();
    }
}
