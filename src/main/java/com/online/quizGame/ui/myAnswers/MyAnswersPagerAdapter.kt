/*
 * Feeds a ViewPager2 one page per MyAnswers entry; each page is a MyAnswersFragment built with
 * that entry, its index and the total count, all read from the mutable mAnswers list.
 */
package com.online.quizGame.ui.myAnswers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.online.quizGame.data.model.liveDraw.MyAnswers

class MyAnswersPagerAdapter(
    fa: FragmentActivity,
    var mAnswers: ArrayList<MyAnswers>
) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return mAnswers.size
    }

    override fun createFragment(pos: Int): Fragment {
        val mAnswer = mAnswers[pos]
        return MyAnswersFragment.newInstance(mAnswer, pos, mAnswers.size)
    }
}
