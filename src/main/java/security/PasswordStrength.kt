package security

object PasswordStrength {
    /**
     * Strong means it mixes letters and digits.
     */
    fun isStrong(password: String?): Boolean =
        password.orEmpty().let { p -> p.any { it.isLetter() } && p.any { it.isDigit() } }
}
