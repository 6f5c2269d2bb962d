package result

/**
 * The outcome of a social sign-in attempt that did not hand back a token.
 */
class AuthResult(private val errorMessage: String?) {
    fun getErrorMessage(): String? = errorMessage
}
