/*
 * Callbacks for viewing a prize by wid and asking whether load-more is added.
 */
package com.online.quizGame.ui.dashboard

interface Listener {
    fun viewPrize(wid:String)
    fun isLoadMoreAdded():Boolean
}
