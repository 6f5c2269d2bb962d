/*
 * Asks for the fine location permission through Dexter, then reads one position. When permission
 * is granted, GPS is tried first and the network provider second. The last known fix is emitted at
 * once if one exists, and otherwise a single update is requested on the main looper. A refused
 * permission, or no enabled provider, emits true on the disabled stream. Both streams are
 * PublishSubjects, so callers must subscribe before requestLocation or the event is lost.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for the location permission and emits the device's position once, or an event when the
 * permission is refused or no location provider is on.
 */
class LocationPicker {
    /**
     * These subjects do not replay, so an emission made with no subscriber is dropped.
     */
    private val locations = PublishSubject.create<LatLng>()
    private val gpsDisabled = PublishSubject.create<Boolean>()

    fun getLocationUpdates(): Observable<LatLng> = locations

    fun getGpsDisabledEvents(): Observable<Boolean> = gpsDisabled

    fun requestLocation(activity: Activity) {
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) = readLocation(activity)

                // A refusal is reported on the same stream as disabled providers.
                override fun onPermissionDenied(response: PermissionDeniedResponse?) = gpsDisabled.onNext(true)

                // The request continues without showing a rationale.
                override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * readLocation is reached only from onPermissionGranted.
     */
    @SuppressLint("MissingPermission")
    private fun readLocation(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // The value is null when the manager is missing or both providers are off.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager?.isProviderEnabled(it) == true }
        if (manager == null || provider == null) {
            gpsDisabled.onNext(true)
            return
        }
        val emit = { location: Location -> locations.onNext(LatLng(location.latitude, location.longitude)) }
        // The let returns Unit when a last fix exists, so the elvis falls through to a one-off
        // update only when there is none.
        manager.getLastKnownLocation(provider)?.let(emit)
            ?: manager.requestSingleUpdate(provider, { emit(it) }, context.mainLooper)
    }
}
