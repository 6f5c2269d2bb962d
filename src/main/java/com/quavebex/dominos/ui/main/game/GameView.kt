/*
 * Declares the screen's callbacks for game results, errors and loaded pages; empty default bodies
 * let implementers override only the ones they use.
 */
package com.quavebex.dominos.ui.main.game

import com.quavebex.dominos.io.models.game.GameResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.ui.base.MvpView

/**
 * Responsible for interacting with UI.
 */
interface GameView : MvpView {

    fun onGameResponse(gameResponse: GameResponse) {}

    fun onGameError(error: String) {}

    fun onPagesLoaded(pages: PagesResponse) {}

    fun onRequestError(error: String) {}
}
