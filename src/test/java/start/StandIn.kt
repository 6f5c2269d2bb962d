package start

import com.google.gson.GsonBuilder
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.network.CallAdapterFactories
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpURLConnection
import java.net.URL

/** Reaching the backend stand-in from tests. */
object StandIn {
    /** The app's API at [url], built as di/NetworkModule builds it, without cookies and interceptors. */
    fun api(url: String): ApiInterface = Retrofit.Builder().baseUrl(url)
        .addCallAdapterFactory(CallAdapterFactories.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
        .build().create(ApiInterface::class.java)

    /** Posts [json] to the stand-in and returns the HTTP status. */
    fun post(url: String, path: String, json: String): Int =
        (URL(url + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(json.toByteArray()) }
            responseCode
        }
}
