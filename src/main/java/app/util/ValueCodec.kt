package app.util

import android.util.Base64

/**
 * Stores a preference value as Base64 text and reads it back; text that isn't Base64 reads as null.
 */
object ValueCodec {
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun decode(value: String?): String? = try {
        value?.let { String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8) }
    } catch (e: IllegalArgumentException) {
        null
    }
}
