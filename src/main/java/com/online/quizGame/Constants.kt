/*
 * Holds shared string keys for the quiz game, such as preference file and entry names, hash keys
 * and a log prefix.
 */
package com.online.quizGame

object Constants {
    //Dependencies
    val DEPENDENCIES = "dependencies"
    /**
     * The stored key text is is_already_joined, which differs from the constant's name.
     */
    val IS_ALREADY_PLAYED = "is_already_joined"
    val GAME_PREF = "game_pref"
    val RANDOM_HASH = "random_hash"

    //LOG
    val LOG = "gamelog:"
    val FROM = "from"
    val GAME = "game"
    val GAME_FCM_REGISTER = "f"
    val CID_HASH = "cid_hash"
    val GAME_LIMIT_REACHED = "game_limit_reached"
    val GAME_RANDOM_HASH = "game_random_hash"
}
