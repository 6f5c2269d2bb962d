/*
 * Holds an address being chosen on a map as loose nullable parts. They are filled either from a
 * geocoding result or from a Places lookup, and emptied again by clearAddress. The geocoding
 * constructor keeps the previous position when the result has none. hasAddress counts an address
 * as set once it has a position, whatever its text.
 */
package com.quavebex.dominos.io.models.autoComplete

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.quavebex.dominos.io.models.google.GoogleResponse

/** An address being picked on the map or from a place. */
class Address() {
    var lat: Double? = null
    var lng: Double? = null
    var latlng: LatLng? = null
    var fulladdress: String? = null
    var street: String? = null
    var number: String? = null
    var postcode: String? = null
    var city: String? = null
    var area: String? = null

    /** From a geocoding answer; a picked place keeps its own name as the full address. */
    constructor(result: GoogleResponse, previous: Address, placeSelected: Boolean) : this() {
        lat = result.latitude ?: previous.lat
        lng = result.longitude ?: previous.lng
        // lat and lng are already merged with the previous values, so latlng falls back only when
        // a coordinate is missing from both. For example, a result with latitude 37.9 and no
        // longitude, after a previous longitude of 23.7, gives LatLng(37.9, 23.7).
        latlng = if (lat != null && lng != null) LatLng(lat!!, lng!!) else previous.latlng
        street = result.street
        number = result.number
        postcode = result.postalCode
        city = result.city
        area = result.area
        fulladdress = if (placeSelected) previous.fulladdress else result.formattedAddress
    }

    fun hasAddress(): Boolean = latlng != null || (lat != null && lng != null)

    fun clearAddress() {
        lat = null
        lng = null
        latlng = null
        fulladdress = null
        street = null
        number = null
        postcode = null
        city = null
        area = null
    }

    fun setAddressFromPlace(response: FetchPlaceResponse) {
        // A response without a place returns at once and leaves every old value in place.
        val place = response.place ?: return
        // Takes the name of the first component tagged with the given Places type, or null when no
        // component has it.
        fun part(type: String) = place.addressComponents?.asList()?.firstOrNull { it.types?.contains(type) == true }?.name
        latlng = place.latLng
        lat = latlng?.latitude
        lng = latlng?.longitude
        fulladdress = place.address
        street = part("route")
        number = part("street_number")
        postcode = part("postal_code")
        city = part("locality")
        area = part("sublocality")
    }
}
