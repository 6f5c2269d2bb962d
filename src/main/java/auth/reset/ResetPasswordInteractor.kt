/*
 * Holds an HTTP client, a native-auth request provider and a response handler, plus a log tag
 * taken from the class's simple name; it declares no methods.
 */
package auth.reset

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient
import nativeauth.NativeAuthRequestProvider
import nativeauth.NativeAuthResponseHandler

internal class ResetPasswordInteractor(
    private val httpClient: UrlConnectionHttpClient,
    private val nativeAuthRequestProvider: NativeAuthRequestProvider,
    private val nativeAuthResponseHandler: NativeAuthResponseHandler
) {

    private val tag = ResetPasswordInteractor::class.java.simpleName
}
