/*
 * Shows the answer options of one Question as rows that split the RecyclerView's height equally,
 * and stores the player's choice in the Question's answeredPosition. onBindViewHolder compares
 * each position with answeredPosition to pick the selected or normal background. A tap writes the
 * new position, tells the fragment through OnClickedListener, and rebinds every row.
 */
package com.online.quizGame.ui.timedQuizGame

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.online.commons.utils.htmlText
import com.online.quizGame.R
import com.online.quizGame.data.model.game.Option
import com.online.quizGame.data.model.game.Question

class TimedQuizAnswerAdapter constructor(
        private val questionObject: Question,
        private var activity:Activity,
        fragment:TimedQuizGameFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list reference as questionObject.options; if it is null, the adapter
     * reports zero items.
     */
    private val answersList = questionObject.options
    private val listener: OnClickedListener

    interface OnClickedListener {
        fun onItemClicked()
    }
    init {
        // The fragment passed in must implement OnClickedListener, or this cast throws
        // ClassCastException when the adapter is built.
        listener = (fragment as OnClickedListener)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timed_answers_layout,parent,false)
        // Integer division spreads the parent's measured height over the options. For example,
        // 810px with 4 options gives 202px rows, and the 2px left over stays empty.
        val height = parent.measuredHeight / answersList!!.size
        val width = parent.measuredWidth
        view.layoutParams = RecyclerView.LayoutParams(width,height)
        return AnswersViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as AnswersViewHolder
        viewHolder.answerTv.htmlText(answersList!![position].optionText)
        if(position == questionObject.answeredPosition) {
            viewHolder.answerTv.background = ContextCompat.getDrawable(activity,R.drawable.game_question_selected_item)
        } else {
            viewHolder.answerTv.background = ContextCompat.getDrawable(activity, R.drawable.game_question_item)
        }

        viewHolder.answerLayout.setOnClickListener {
            questionObject.answeredPosition = position
            listener.onItemClicked()
            // Every row is rebound, so the row that was selected before loses its highlight and
            // the new one gains it.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return answersList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type keeps holders from being reused across positions.
        return position
    }
    class AnswersViewHolder(v: View): RecyclerView.ViewHolder(v) {

        var answerTv: TextView = v.findViewById(R.id.answer)
        var answerNo: ImageView = v.findViewById(R.id.option_no)
        var answerLayout: LinearLayout = v.findViewById(R.id.answer_layout)
    }

}
