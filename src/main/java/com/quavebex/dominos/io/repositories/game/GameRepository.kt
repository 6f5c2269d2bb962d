/*
 * Sends the GameCodeRequest held by each GameCodeRequestAction to api.gameCode; the answer and
 * status arrive on the inherited state.
 */
package com.quavebex.dominos.io.repositories.game

import com.quavebex.dominos.io.models.game.GameCodeRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

class GameCodeRequestAction(val gameCodeRequest: GameCodeRequest)

class GameRepository(private val api: ApiInterface) : BaseRepository<GameCodeRequestAction>() {

    override fun call(action: GameCodeRequestAction): Single<out Any> = api.gameCode(action.gameCodeRequest)
}
