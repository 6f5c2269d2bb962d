/*
 * Writes a downloaded response body into the shared Downloads collection and opens the saved entry
 * in a viewer.
 */
package utils

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import okhttp3.ResponseBody
import retrofit2.Response

object ResponseHandler {
    /**
     * Saves a downloaded file (e.g. the allergens list) into Downloads and opens it.
     */
    fun handleResponse(activity: Activity, response: Response<ResponseBody>) {
        val body = response.body() ?: return
        // The file name is the URL's last non-empty path segment, e.g. "allergens.pdf" from a path
        // ending "allergens.pdf/", and "download" when there is none.
        val name = response.raw().request().url().pathSegments().lastOrNull { it.isNotEmpty() } ?: "download"
        val type = body.contentType()?.let { "${it.type()}/${it.subtype()}" } ?: "application/pdf"
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, name)
            put(MediaStore.Downloads.MIME_TYPE, type)
        }
        val uri = activity.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
        // The copy runs on the calling thread; only the viewer launch is posted to the UI thread.
        // The read grant lets the viewer open the new entry.
        activity.contentResolver.openOutputStream(uri)?.use { out -> body.byteStream().use { it.copyTo(out) } }
        activity.runOnUiThread {
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}
