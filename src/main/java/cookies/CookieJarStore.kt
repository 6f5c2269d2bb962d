/*
 * Pairs an in-memory cookie cache with SharedPreferences-backed storage behind one jar that HTTP
 * clients can be given.
 */
package cookies

import android.content.Context
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

/**
 * The session cookies, kept across restarts; clear() signs the session out.
 */
class CookieJarStore(context: Context) {
    val clearableCookieJar: ClearableCookieJar =
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))

    /**
     * PersistentCookieJar.clear() empties both the cache and the stored cookies.
     */
    fun clear() = clearableCookieJar.clear()
}
