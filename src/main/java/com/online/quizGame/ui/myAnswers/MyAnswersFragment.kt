/*
 * Fills one page from arguments that newInstance packs into a Bundle: the parcelable answer, its
 * zero-based position and the question count. onCreateView reads them back to set the header, the
 * question text and a list of options.
 */
package com.online.quizGame.ui.myAnswers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.data.model.liveDraw.MyAnswers
import dagger.hilt.android.AndroidEntryPoint

/** One question of MyAnswersActivity's pager: its number, its text and the marked options. */
@AndroidEntryPoint
class MyAnswersFragment : Hilt_MyAnswersFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_answers, container, false)
        val args = requireArguments()
        // Null if the argument is absent; the question text and the list adapter then receive
        // null.
        val answer = args.getParcelable<MyAnswers>(ARG_ANSWER)
        // Position is zero-based, so with pos 0 and count 5 quiz_question_of is formatted with 1
        // and 5.
        view.findViewById<TextView>(R.id.question_no).text =
            getString(R.string.quiz_question_of, args.getInt(ARG_POSITION) + 1, args.getInt(ARG_COUNT))
        view.findViewById<TextView>(R.id.question_tv).text = UiUtils.setTextWithoutHtml(answer?.question)
        view.findViewById<RecyclerView>(R.id.answers_list_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MyAnswersListAdapter(answer)
        }
        return view
    }

    companion object {
        private const val ARG_ANSWER = "answer"
        private const val ARG_POSITION = "position"
        private const val ARG_COUNT = "count"

        /**
         * Values go in the arguments Bundle instead of constructor parameters, so a fragment the
         * system recreates gets the same answer, position and count.
         */
        fun newInstance(answer: MyAnswers, pos: Int, count: Int) = MyAnswersFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ANSWER, answer)
                putInt(ARG_POSITION, pos)
                putInt(ARG_COUNT, count)
            }
        }
    }
}
