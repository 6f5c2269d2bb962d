// Stand-in for a Places SDK place and its fields.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only five of the Places SDK's fields, and this Place has no getters for ID or NAME.
     */
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }

    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    public Place(String address, LatLng latLng, AddressComponents addressComponents) {
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
