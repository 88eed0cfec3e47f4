package com.online.quizGame.ui

import com.online.quizGame.data.model.liveDraw.LiveDrawResponse
import com.online.quizGame.data.model.user.ContestUser

/**
 * Process-wide holder shared by every screen. Values last until replaced or until the process
 * ends.
 */
object DataContainer {
    private var  contestUserData: ContestUser? = null
    private var  liverDrawResponse: LiveDrawResponse? = null

    fun setContestUser(data: ContestUser?){
        contestUserData = data
    }

    /**
     * Copies the listed fields onto the stored user in place. A null argument or no stored user
     * changes nothing, and unlisted fields keep their old values.
     */
    fun  updateContestUser(data: ContestUser?){
        if (data == null) return

        contestUserData?.apply {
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


    fun getContestUser(): ContestUser? {
        return contestUserData
    }

    fun setLiveDrawResponse(data: LiveDrawResponse?){
        liverDrawResponse = data
    }

    fun getLiveDrawResponse(): LiveDrawResponse?{
        return liverDrawResponse
    }


}
