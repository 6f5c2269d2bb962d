/*
 * Gives a context whose resources use a chosen language.
 */
package locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, language: String): ContextWrapper {
            val locale = Locale(language)
            // The JVM default locale changes for the whole process, not only for the returned
            // context.
            Locale.setDefault(locale)
            // The configuration is copied, so the original context's configuration is left
            // unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
