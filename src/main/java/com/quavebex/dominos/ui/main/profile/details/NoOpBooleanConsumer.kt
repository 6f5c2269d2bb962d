/*
 * Accepts a Boolean and discards it, ending the combined password-validity stream.
 */
package com.quavebex.dominos.ui.main.profile.details

internal object NoOpBooleanConsumer : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
