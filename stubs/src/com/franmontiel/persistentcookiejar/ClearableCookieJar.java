// Stand-in for PersistentCookieJar's ClearableCookieJar: an OkHttp cookie jar that can be cleared.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    /** Drops the cookies that last only for the session, keeping the persisted ones. */
    void clearSession();

    /** Drops every cookie, persisted ones included. */
    void clear();
}
