/*
 * Process-wide singleton that holds the current contest user and live draw response so screens can
 * share them.
 */
package com.online.quizGame.ui

import com.online.quizGame.data.model.liveDraw.LiveDrawResponse
import com.online.quizGame.data.model.user.ContestUser

object DataContainer {
    var contestUser: ContestUser? = null
    var liveDrawResponse: LiveDrawResponse? = null

    /**
     * Copies the listed profile fields into the user object already stored. A null argument or no
     * stored user leaves everything unchanged, and the stored reference itself is never replaced.
     */
    fun  updateContestUser(data: ContestUser?){
        if (data == null) return

        contestUser?.apply {
            locations = data.locations
            pinCode = data.pinCode
            district = data.district
            gender = data.gender
            address = data.address
            districtName = data.districtName
            name = data.name
            phoneApprovalStatus = data.phoneApprovalStatus
            gamesLive = data.gamesLive
            new = data.new
        }
    }
}
