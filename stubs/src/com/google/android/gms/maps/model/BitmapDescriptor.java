// Stand-in for the Maps SDK BitmapDescriptor: the image of a marker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
