/*
 * Fragment that leaves view creation to BaseFragment. Its only added behaviour is a factory that
 * stores a cid hash in the arguments.
 */
package com.online.quizGame.ui.timedQuizGame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.online.quizGame.ui.BaseFragment

class TimedQuizFragment : BaseFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
   companion object {
       const val EXTRA_CID_HASH = "com.online.quizGame.ui.timedQuizGame.TimedQuizFragment.cid_hash"
        /**
         * The hash is stored under EXTRA_CID_HASH, so any code reading it must use that same key.
         */
        fun newInstance(mCidHash: String): TimedQuizFragment {
            val fragment = TimedQuizFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_CID_HASH, mCidHash)
            fragment.arguments = bundle
            return fragment
        }
    }
}
