/*
 * Receives the outcome of a social sign-in.
 */
package provider

import result.AuthResult

interface SocialLoginProvider {
    fun onAuthResult(result: AuthResult)
}
