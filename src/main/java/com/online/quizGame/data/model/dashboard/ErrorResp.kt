/*
 * Gson maps a JSON body's "error" key into this wrapper, using a newly constructed Error when
 * nothing else is supplied.
 */
package com.online.quizGame.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class ErrorResp(
    @SerializedName("error")
    val error: Error = Error()
)
