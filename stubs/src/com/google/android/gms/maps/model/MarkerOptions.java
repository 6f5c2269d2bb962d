// Stand-in for the Maps SDK MarkerOptions.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Ignores the icon, whereas the Maps SDK sets it on the marker.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
