/*
 * Models a geocoding reply and flattens its first result into plain address fields. Gson fills
 * results, GoogleResult, AddressComponent, Geometry and Location. The flat fields stay null until
 * setFromAddressComponents runs.
 */
package com.quavebex.dominos.io.models.google

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

/** A geocoding answer; setFromAddressComponents reads the first result's parts into the fields below. */
class GoogleResponse(@Expose @SerializedName("results") val results: List<GoogleResult>? = null) : BaseResponse() {
    var street: String? = null
    var number: String? = null
    var postalCode: String? = null
    var city: String? = null
    var area: String? = null
    var formattedAddress: String? = null
    var latitude: Double? = null
    var longitude: Double? = null

    fun setFromAddressComponents() {
        // With null or empty results nothing is written, so the fields keep whatever values they
        // already had.
        val result = results?.firstOrNull() ?: return
        // Takes the long name of the first component whose types contain the given type, or null
        // when no component does.
        fun part(type: String) = result.addressComponents?.firstOrNull { it.types?.contains(type) == true }?.longName
        street = part("route")
        number = part("street_number")
        postalCode = part("postal_code")
        // When a result has no locality component, the third-level administrative area stands in
        // for the city; area likewise falls back from sublocality to neighborhood.
        city = part("locality") ?: part("administrative_area_level_3")
        area = part("sublocality") ?: part("neighborhood")
        formattedAddress = result.formattedAddress
        latitude = result.geometry?.location?.lat
        longitude = result.geometry?.location?.lng
    }
}

class GoogleResult(
    @Expose @SerializedName("formatted_address") val formattedAddress: String? = null,
    @Expose @SerializedName("address_components") val addressComponents: List<AddressComponent>? = null,
    @Expose @SerializedName("geometry") val geometry: Geometry? = null
)

class AddressComponent(
    @Expose @SerializedName("long_name") val longName: String? = null,
    @Expose @SerializedName("short_name") val shortName: String? = null,
    @Expose @SerializedName("types") val types: List<String>? = null
)

class Geometry(@Expose @SerializedName("location") val location: Location? = null)

class Location(
    @Expose @SerializedName("lat") val lat: Double? = null,
    @Expose @SerializedName("lng") val lng: Double? = null
)
