/*
 * Builds the contest service's endpoint addresses by appending versioned paths to two hosts.
 * CONTEST_BASE serves join, play, live draw and report calls. ADVT_BASE serves info, polling,
 * user, location, answers, prize, dashboard and winner calls.
 */
package com.online.quizGame.data

object GameUrls {
    const val CONTEST_BASE = "https://contest.quiz.example/"

    const val ADVT_BASE = "https://api.quiz.example/"

    /**
     * Entries used inside annotation arguments must be const; these plain vals are only used as
     * default Url values.
     */
    val CONTEST_INITIAL_THEME_REQUEST = ADVT_BASE + "v3/contest/info"
    val CONTEST_INITIAL_POLL_API = ADVT_BASE + "v3/contest/poll"
    val CONTEST_JOIN_REQUEST = CONTEST_BASE + "v3/contest/join"
    val CONTEST = CONTEST_BASE + "v3/contest"
    const val CONTEST_USER_INFO = ADVT_BASE + "v4/contest/user"
    const val CONTEST_REGISTRATION = ADVT_BASE + "v3/contest/user"
    const val CONTEST_LIVE_DRAW = CONTEST_BASE + "v3/contest/livedraw"
    const val CONTEST_DISTRICTS = ADVT_BASE + "v4/districts"
    /**
     * The %d placeholder must be filled before use, e.g. formatting with 12 gives
     * .../v4/12/localities.
     */
    const val CONTEST_LOCALITIES = ADVT_BASE + "v4/%d/localities"
    const val CONTEST_SCHOOL_DISTRICT_NAME = ADVT_BASE + "v3/schools?"
    const val CONTEST_MYANSWERS = ADVT_BASE + "v3/contest/myanswers"
    const val CONTEST_PRIZE_INFO = ADVT_BASE + "v4/contest/getprizeinfo"
    const val CONTEST_DASHBOARD = ADVT_BASE + "v4/mycontests"
    const val CONTEST_USERINTRO_INFO = ADVT_BASE + "v4/user/info"
    val REPORT = CONTEST_BASE + "v3/contest/report"

    const val CONTEST_WINNERS = ADVT_BASE + "v4/contest/winners"

    const val CONTEST_WON_MORE = ADVT_BASE + "v4/contests/won"
}
