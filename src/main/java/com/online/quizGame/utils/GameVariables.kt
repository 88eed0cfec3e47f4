package com.online.quizGame.utils

import com.online.commons.models.User
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin

/**
 * Process-wide login and game state held only in memory, so every value returns to its default
 * when the process is restarted.
 */
object GameVariables {

    // Login related
    var isLoggedIn = false
    /**
     * cid and cid_hash are set separately, and nothing here keeps the two consistent with each
     * other.
     */
    var cid : String? = null
    var cid_hash : String? = null
    /**
     * This starts as an empty string rather than null, so randomHash is never null.
     */
    var randomHash = ""
    var user: User? = null

    // Game details
    var gameDetails : GameInitialResponseWithoutLogin? = null


    // Screen cast not allowed
    const val isScreenCastDisabled=true

}
