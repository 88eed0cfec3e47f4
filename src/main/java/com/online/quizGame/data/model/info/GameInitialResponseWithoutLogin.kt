/*
 * Holds a game's opening details as parsed from a JSON response. Each property is bound to a JSON
 * key by @SerializedName and marked @Expose, so Gson still includes it when set to skip unexposed
 * fields. Every property starts as null, except isJoinButton, which starts as false, so a key
 * missing from the response leaves that default. The class is Serializable, so an instance can be
 * passed whole, with its nested user, liveDetails, theme and sponsored objects, which must
 * themselves be serializable for that to succeed.
 */
package com.online.quizGame.data.model.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.online.commons.models.User
import com.online.quizGame.data.model.LiveDetails
import com.online.quizGame.data.model.Sponsored
import java.io.Serializable

class GameInitialResponseWithoutLogin : Serializable {
    /**
     * Kept as a String like maximumPlayTimes, so callers must parse it before any numeric
     * comparison.
     */
    @SerializedName("multipleAllowed")
    @Expose
    var multipleAllowed: String? = null
    @SerializedName("maximumPlayTimes")
    @Expose
    var maximumPlayTimes: String? = null
    @SerializedName("user")
    @Expose
    var user: User? = null
    @SerializedName("gameType")
    @Expose
    var gameType: String? = null
    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("logo")
    @Expose
    var logo: String? = null
    @SerializedName("descriptions")
    @Expose
    var descriptions: String? = null
    @SerializedName("contestHelp")
    @Expose
    var contestHelp: String? = null
    @SerializedName("contestType")
    @Expose
    var contestType: String? = null
    /**
     * The JSON key is joinButton while the property is isJoinButton; the annotation supplies the
     * key, and a response without it leaves the flag false.
     */
    @SerializedName("joinButton")
    @Expose
    var isJoinButton = false
    /**
     * Snake-case key live_details maps to liveDetails; declared val, so Kotlin code cannot
     * reassign it after construction.
     */
    @SerializedName("live_details")
    @Expose
    val liveDetails: LiveDetails? = null
    @SerializedName("theme")
    @Expose
    var theme: Theme? = null
    @SerializedName("contestRules")
    @Expose
    var contestRules: String? = null
    @SerializedName("studentContest")
    @Expose
    var studentContest: String? = null
    /**
     * The annotation maps the snake-case key hash_key to hashKey.
     */
    @SerializedName("hash_key")
    @Expose
    var hashKey: String? = null
    @SerializedName("sponsored")
    @Expose
    var sponsored: Sponsored? = null
    @SerializedName("sponsoredImage")
    @Expose
    var sponsoredImage: String? = null
}
