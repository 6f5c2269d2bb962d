/*
 * Wraps the request body that sends a game code and the server's reply to it, whose data says
 * whether the code won and carries a message.
 */
package com.quavebex.dominos.io.models.game

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

class GameCodeRequest(@Expose @SerializedName("code") val code: String)

class GameResponse(@Expose @SerializedName("data") val data: GameResult? = null) : BaseResponse()

class GameResult(
    @Expose @SerializedName("is_win") val isWin: Boolean = false,
    @Expose @SerializedName("message") val message: String? = null
)
