/*
 * Login outcome callbacks; each has an empty default body to override.
 */
package app.login

interface LoginListener {

    fun onSuccess(type: String, authToken: String?) {}

    fun onError(error: String?) {}

    fun onCancel() {}

}
