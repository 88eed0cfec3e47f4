/*
 * Gson target for a poll reply, where startGame and timeElapsed stay null when their keys are
 * absent and showTimer falls back to false.
 */
package com.online.quizGame.data.model.poll

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GamePollResponse {

    @SerializedName("startGame")
    @Expose
    var startGame: Boolean? = null

    @SerializedName("timeElapsed")
    @Expose
    var timeElapsed: Int? = null

    @SerializedName("cid_hash")
    @Expose
    var cidHash: String? = null

    @SerializedName("showTimer")
    @Expose
    var showTimer= false
}
