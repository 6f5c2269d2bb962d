package session

import com.quavebex.dominos.ui.base.BasePresenter2

/**
 * The presenter of a screen that loads nothing itself (the PayPal screen).
 */
class DefaultSession : BasePresenter2<SessionView>()
