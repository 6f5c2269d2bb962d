package com.quavebex.dominos.ui.main.profile.details

/**
 * Error handler for the validity streams; it passes each throwable to q7.a_2.a.c.
 */
internal object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        q7.a_2.a.c(throwable)
    }
}
