/*
 * Mutable, Serializable holder for game session state: FCM and ID tokens, user, login and
 * registration flags, hashes and game details. Only isUserLoggedIn is non-null; the rest default
 * to empty, false or null.
 */
package com.online.quizGame.di

import com.online.commons.models.User
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import java.io.Serializable

data class GameModuleDependencies(
    var fcmToken: String? = "",
    var id_token: String? = "",
    var user: User? = null,
    var isTokenReceived: Boolean? = false,
    var isUserLoggedIn: Boolean =false,
    var isFcmRegistered: Boolean? = false,
    var userName: String? = "",
    var cid_hash: String? = null,
    var randomHash: String? = "",
    var gameDetails: GameInitialResponseWithoutLogin? = null
) : Serializable
