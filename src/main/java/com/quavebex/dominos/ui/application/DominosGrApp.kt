/*
 * Adds Zendesk Chat setup after the base startup, so Koin is already running. It then gives the
 * Chat profile a visitor built with no fields set.
 */
package com.quavebex.dominos.ui.application

import zendesk.chat.Chat
import zendesk.chat.VisitorInfo

open class DominosGrApp : BaseApplication() {

    private fun initChat() {
        val chat = Chat.INSTANCE
        chat.init(this, "YOUR_ZENDESK_ACCOUNT_KEY", "YOUR_ZENDESK_APP_ID")
        // The safe calls skip the visitor update when providers() returns null.
        chat.providers()?.profileProvider()?.setVisitorInfo(
            VisitorInfo.builder()
                .build(), null
        )
    }

    override fun onCreate() {
        super.onCreate()
        initChat()
    }
}
