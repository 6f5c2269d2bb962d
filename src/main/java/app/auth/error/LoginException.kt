/*
 * Throwable subclass whose only constructor takes the login failure message.
 */
package app.auth.error

class LoginException : Throwable {

    constructor(message: String) : super(message)

}
