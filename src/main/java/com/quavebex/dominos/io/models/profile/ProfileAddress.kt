/*
 * Profile address data built from the server's JSON, from an autocomplete Address or from a
 * GoogleResponse, plus the request and answer types for the address and store-by-coordinates
 * calls. The two secondary constructors copy only street, number, postal code, area, city and
 * coordinates, leaving id null, so an address built that way is never in edit mode.
 */
package com.quavebex.dominos.io.models.profile

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models.autoComplete.Address
import com.quavebex.dominos.io.models.google.GoogleResponse

/** An address of the profile; one with an id is being edited. */
data class ProfileAddress(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("friendly_name") var friendlyName: String? = null,
    @Expose @SerializedName("display_name") val displayName: String? = null,
    @Expose @SerializedName("phone") var phone: String? = null,
    @Expose @SerializedName("country_code") var countryCode: String? = null,
    @Expose @SerializedName("floor") var floor: String? = null,
    @Expose @SerializedName("door_bell") var doorBell: String? = null,
    @Expose @SerializedName("delivery_comments") var deliveryComments: String? = null,
    @Expose @SerializedName("street") var street: String? = null,
    @Expose @SerializedName("number") var number: String? = null,
    @Expose @SerializedName("postal_code") var postalCode: String? = null,
    @Expose @SerializedName("area") var area: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("type") var type: Int? = null,
    @Expose @SerializedName("store_name") var storeName: String? = null,
    @Expose @SerializedName("latitude") var latitude: Double? = null,
    @Expose @SerializedName("longitude") var longitude: Double? = null
) {
    /**
     * Latitude and longitude each take address.lat or lng first and fall back to latlng, chosen
     * separately: with lat null, lng 23.7 and latlng (37.9, 23.5) the result is (37.9, 23.7).
     */
    constructor(address: Address) : this(
        street = address.street, number = address.number, postalCode = address.postcode, area = address.area,
        city = address.city, latitude = address.lat ?: address.latlng?.latitude, longitude = address.lng ?: address.latlng?.longitude
    )

    constructor(response: GoogleResponse) : this(
        street = response.street, number = response.number, postalCode = response.postalCode, area = response.area,
        city = response.city, latitude = response.latitude, longitude = response.longitude
    )

    /**
     * An empty id counts the same as no id.
     */
    val isEditMode get() = !id.isNullOrEmpty()

    /**
     * The !! are needed because mutable properties cannot be smart-cast after the null checks; if
     * either half is missing, the result is null rather than a partial point.
     */
    val latlng: LatLng? get() = if (latitude != null && longitude != null) LatLng(latitude!!, longitude!!) else null
}

class ProfileAddressesListResponse(@Expose @SerializedName("addresses") val addresses: List<ProfileAddress>? = null) : ProfileResponse()

class ProfileAddAddressResponse : ProfileResponse()

class ProfileUpdateAddressResponse : ProfileResponse()

class ProfileDeleteAddressResponse : ProfileResponse()

/** Which store delivers to a point. */
class ProfileStoreCoordRequest(
    @Expose @SerializedName("latitude") var latitude: Double? = null,
    @Expose @SerializedName("longitude") var longitude: Double? = null
) {
    /**
     * Sets both fields on this instance and returns it; per coordinate, lat or lng wins over
     * latLng, and when both are null the field becomes null, overwriting any earlier value.
     */
    fun getStoreCoordRequest(lat: Double?, lng: Double?, latLng: LatLng?): ProfileStoreCoordRequest = apply {
        latitude = lat ?: latLng?.latitude
        longitude = lng ?: latLng?.longitude
    }
}

class StoreByCoords(
    @Expose @SerializedName("store_id") val storeId: String? = null,
    @Expose @SerializedName("store_name") val storeName: String? = null
) : ProfileResponse() {

    /**
     * An empty storeId counts as no store.
     */
    val hasStore get() = !storeId.isNullOrEmpty()
}
