/*
 * Combines the first-name, last-name and mobile flags with a logical AND, giving the whole form's
 * validity.
 */
package com.quavebex.dominos.ui.main.profile.details

internal class FormValidityCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        firstName: Boolean,
        lastName: Boolean,
        mobile: Boolean
    ): Boolean {
        return firstName && lastName && mobile
    }
}
