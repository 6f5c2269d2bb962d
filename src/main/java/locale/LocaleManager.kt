package locale

import android.content.Context

/**
 * Keeps the chosen app language ("el" by default) and wraps contexts to it.
 */
object LocaleManager {
    private const val PREFS = "locale"
    private const val KEY = "language"
    private const val DEFAULT = "el"

    fun currentLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, DEFAULT) ?: DEFAULT

    fun setLanguage(context: Context, language: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply()
    }

    fun wrapContext(context: Context): Context = LocaleContextWrapper.wrap(context, currentLanguage(context))
}
