/*
 * Wraps the Places SDK to turn typed text into place predictions and a chosen place into a filled
 * Address, publishing results through two RxJava subjects instead of returning them. initPlaces
 * must run first: until it sets placesClient, findPredictions and fetchPlaceDetails silently do
 * nothing. One session token, created with the instance, is attached to both prediction and
 * details requests so they belong to the same session. Failures are only logged through
 * logFailure, so subscribers receive neither an item nor an error when a request fails.
 */
package com.quavebex.dominos.controllers.autocomplete

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.autoComplete.Address
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class PlaceAutocomplete {

    /**
     * PublishSubject does not replay, so predictions emitted before a subscriber attaches never
     * reach it.
     */
    val predictionsSubject: PublishSubject<List<AutocompletePrediction>> = PublishSubject.create()
    val addressSubject: PublishSubject<Address> = PublishSubject.create()
    /**
     * One Address instance is reused for every details response, so each emission on
     * addressSubject is the same object, overwritten by the next successful fetch.
     */
    private var address = Address()

    companion object {
        // ApiException is logged with its status code; every other failure is logged with its message.
        private fun logFailure(exception: Exception) =
            when (exception) {
                is ApiException -> logging.ErrorReporter.logger.log("Place not found: ${exception.statusCode}")
                is com.google.android.gms.common.api.ResolvableApiException -> {
                }
                else -> {
                    logging.ErrorReporter.logger.log("Place request failed: ${exception.message}")
                }
            }
    }

    val countryBounds = mapOf(
        "AT" to LatLngBounds(
            LatLng(46.4318173285, 9.47996951665),
            LatLng(49.0390742051, 16.9796667823)
        ),
        "CZ" to LatLngBounds(
            LatLng(48.5553052842, 12.2401111182),
            LatLng(51.1172677679, 18.8531441586)
        ),
        "PT" to LatLngBounds(
            LatLng(36.838268541, -9.52657060387),
            LatLng(42.280468655, -6.3890876937)
        ),
        "GR" to LatLngBounds(
            LatLng(33.949995, 18.244538),
            LatLng(43.508784, 28.369005)
        ),
        "RO" to LatLngBounds(
            LatLng(43.066980, 22.243842),
            LatLng(49.010553, 28.086412)
        ),
        "MT" to LatLngBounds(
            LatLng(35.632831, 14.089499),
            LatLng(36.144121, 14.657626)
        ),
        "CY" to LatLngBounds(
            LatLng(34.466379, 32.173085),
            LatLng(35.991201, 34.860919)
        ),
        "BG" to LatLngBounds(
            LatLng(41.018516, 22.340458),
            LatLng(44.634180, 28.228431)
        ),
        "MK" to LatLngBounds(
            LatLng(40.872354, 20.807495),
            LatLng(42.488589, 22.311019)
        )
    )

    private val sessionToken = AutocompleteSessionToken.newInstance()

    /**
     * placeId selects the place to fetch; placeName becomes the emitted full address in place of
     * any address text taken from the response.
     */
    fun fetchPlaceDetails(placeId: String, placeName: String) {
        placesClient?.let {
            val placeFields: List<Place.Field> = listOf(
                Place.Field.ID,
                Place.Field.ADDRESS,
                Place.Field.NAME,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.LAT_LNG
            )

            val request: FetchPlaceRequest =
                FetchPlaceRequest.builder(placeId, placeFields).setSessionToken(sessionToken)
                    .build()

            it.fetchPlace(request)?.addOnSuccessListener { response ->
                address.clearAddress()
                address.setAddressFromPlace(response)
                // Set after setAddressFromPlace, so the caller's placeName is the value emitted,
                // whatever that call stored in this field.
                address.fulladdress = placeName
                addressSubject.onNext(address)
            }?.addOnFailureListener { exception ->
                logFailure(exception)
            }
        }
    }

    private var placesClient: PlacesClient? = null

    fun initPlaces(context: Context) {
        if (!Places.isInitialized()) {
            // Initialization happens once per process; later calls only create a fresh client from
            // the given context.
            Places.initialize(context, context.getString(R.string.maps_key))
        }
        placesClient = Places.createClient(context)
    }

    fun findPredictions(
        query: String,
        country: String,
    ) {
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setCountry(country.lowercase(Locale.getDefault()))
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build()

        placesClient?.findAutocompletePredictions(request)?.run {
            this.addOnSuccessListener { response -> predictionsSubject.onNext(response.autocompletePredictions) }.addOnFailureListener { exception ->
                logFailure(exception)
            }
        }
    }
}
