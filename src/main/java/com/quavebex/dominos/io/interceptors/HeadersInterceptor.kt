/*
 * Adds client headers to every request: device and service type chosen by the HUAWEI flag, fixed
 * version and country, current language and default time zone, plus flag-gated Sandbox and
 * endPointVersion headers.
 */
package com.quavebex.dominos.io.interceptors

import utils.FeatureFlags
import android.content.Context
import locale.LocaleManager
import java.io.IOException
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(private val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // header() replaces any value the request already had under that name rather than adding a
        // second one.
        builder.header("Device", if (FeatureFlags.HUAWEI) "Huawei" else "Android")
        builder.header("Service", if (FeatureFlags.HUAWEI) "hms" else "gms")
        builder.header("Version", "5.6.1")
        builder.header("Country", "Greece")
        builder.header("Language", LocaleManager.currentLanguage(context))
        builder.header("Timezone", TimeZone.getDefault().id)

        if (FeatureFlags.SANDBOX)
            builder.header("Sandbox", "false")


        // One enabled flag is enough to tag every request, not only calls to that endpoint, with
        // version 3.3.
        if (FeatureFlags.SECURE_ORDER_CC_ORDER_ENDPOINT ||
            FeatureFlags.ENDPOINT_GET_UPDATED_SAVED_PLACES||
            FeatureFlags.ENDPOINT_SECURE_ORDER_PAYMENT_OPTIONS||
            FeatureFlags.ENDPOINT_SECURE_ORDER_SEAT_AMOUNT ||
            FeatureFlags.ENDPOINT_SECURE_ORDER_CC_PAYMENT_TYPES ||
            FeatureFlags.ENDPOINT_UPDATE_SAVE_PLACE ||
            FeatureFlags.ENDPOINT_ADD_CC_INFO_AFTER_ORDER ||
            FeatureFlags.ENDPOINT_SECURE_ORDER_CC_ORDER_ENDPOINT  )
            builder.header("endPointVersion", "3.3")


        // Only the headers differ from the incoming request.
        val newRequest = builder.method(request.method(), request.body()).build()
        return chain.proceed(newRequest)
    }

}
