/*
 * Request body for the push registration call.
 */
package com.quavebex.dominos.io.models.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Registers the device's push token. */
class DeviceRequest(
    @Expose @SerializedName("token") var token: String? = null,
    @Expose @SerializedName("platform") val platform: String = "android"
) {
    /**
     * Overwrites token on this same instance and returns it; no new object is made.
     */
    fun getDeviceRequest(token: String?): DeviceRequest = apply { this.token = token }
}
