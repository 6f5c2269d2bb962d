/*
 * Extension that removes one key, saving asynchronously through apply.
 */
package app.prefs

import android.content.SharedPreferences

fun SharedPreferences.removePreference(key: String) {
    val editor = this.edit()
    editor.remove(key)
    editor.apply()
}
