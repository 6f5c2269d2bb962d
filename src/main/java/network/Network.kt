/*
 * Checks whether the device reports an active, connected network.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Observable

/**
 * activeNetworkInfo is deprecated, and the warning is suppressed here. A null manager or no active
 * network gives false.
 */
@Suppress("DEPRECATION")
fun isNetworkAvailable(connectivityManager: ConnectivityManager?): Boolean =
    connectivityManager?.activeNetworkInfo?.isConnected == true

fun isNetworkAvailable(context: Context): Boolean =
    isNetworkAvailable(context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)

/**
 * The value is read once when this is called, not on subscription, and changes are not followed.
 */
fun Context.hasNetwork(): Observable<Boolean> = Observable.just(isNetworkAvailable(this))
