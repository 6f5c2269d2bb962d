/*
 * Sends geocoding requests through GoogleApiInterface. Both request kinds keep their text in query
 * and differ only in which parameter receives it.
 */
package com.quavebex.dominos.io.repositories.profile.address.google

import com.quavebex.dominos.io.network.google.GoogleApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class GoogleAddressRequest(val query: String?, val key: String?, val language: String?)
/** Reverse geocoding of "lat,lng". */
class GoogleAddressLookupRequest(latLng: String?, key: String?, language: String?) : GoogleAddressRequest(latLng, key, language)
/**
 * Forward search by free-text address.
 */
class GoogleAddressSearchRequest(address: String?, key: String?, language: String?) : GoogleAddressRequest(address, key, language)

class GoogleAddressRepository(private val api: GoogleApiInterface) : BaseRepository<GoogleAddressRequest>() {

    /**
     * Lookup sends query as latlng and search sends it as address. The other parameter is null,
     * which Retrofit leaves out of the request.
     */
    override fun call(action: GoogleAddressRequest): Single<out Any> = when (action) {
        is GoogleAddressLookupRequest -> api.geocode(null, action.query, action.key, action.language)
        is GoogleAddressSearchRequest -> api.geocode(action.query, null, action.key, action.language)
    }
}
