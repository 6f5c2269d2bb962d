/*
 * Retrofit declaration of the geocoding call, returning a Single.
 */
package com.quavebex.dominos.io.network.google

import com.quavebex.dominos.io.models.google.GoogleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Google geocoding. */
interface GoogleApiInterface {

    /**
     * Retrofit drops null query values, so callers fill either address or latLng.
     */
    @GET("maps/api/geocode/json")
    fun geocode(
        @Query("address") address: String?,
        @Query("latlng") latLng: String?,
        @Query("key") key: String?,
        @Query("language") language: String?
    ): Single<GoogleResponse>
}
