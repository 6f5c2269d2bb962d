/*
 * Combines old, new and confirm password flags with a logical AND; the fragment discards the
 * result, so it never gates saving.
 */
package com.quavebex.dominos.ui.main.profile.details

internal class PasswordFormCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        oldPassword: Boolean,
        newPassword: Boolean,
        confirmPassword: Boolean
    ): Boolean {
        return oldPassword && newPassword && confirmPassword
    }
}
