package com.online.quizGame.utils

import com.online.commons.models.User
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin

/**
 * Process-wide login and game state held only in memory, so every value returns to its default
 * when the process is restarted.
 */
object GameVariables {

    // Login related
    private var isLoggedIn = false
    /**
     * cid and cid_hash are set separately, and nothing here keeps the two consistent with each
     * other.
     */
    private var cid : String? = null
    private var cid_hash : String? = null
    /**
     * This starts as an empty string rather than null, so getRandomHash never returns null.
     */
    private var randomHash = ""
    private var user: User? = null

    // Game details
    private var gameDetails : GameInitialResponseWithoutLogin? = null


    fun isLoggedIn(): Boolean {
        return isLoggedIn
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        this.isLoggedIn = isLoggedIn
    }

    fun getCid(): String? {
        return cid
    }

    fun setCid(cid: String?) {
        this.cid = cid
    }

    fun getCid_hash(): String? {
        return cid_hash
    }

    fun setCid_hash(cid_hash: String?) {
        this.cid_hash = cid_hash
    }

    fun getRandomHash(): String {
        return randomHash
    }

    fun setRandomHash(randomHash: String) {
        this.randomHash = randomHash
    }

    fun getUser(): User? {
        return user
    }

    fun setUser(user: User?) {
        this.user = user
    }

    fun getGameDetails(): GameInitialResponseWithoutLogin? {
        return gameDetails
    }

    fun setGameDetails(gameDetails: GameInitialResponseWithoutLogin?) {
        this.gameDetails = gameDetails
    }

    // Screen cast not allowed
    const val isScreenCastDisabled=true

}
