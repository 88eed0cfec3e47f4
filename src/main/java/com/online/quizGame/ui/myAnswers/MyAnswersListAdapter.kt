/*
 * Renders the options of one answered question as a list of equal-height rows, marking the right
 * option and, when it differs, the player's choice. The options are read once from the MyAnswers
 * given at construction. Rows are sized from the parent's measured size when each holder is
 * created, so the parent must already be laid out. On bind, each row's position is compared with
 * the answers, converted to indices, to choose its background.
 */
package com.online.quizGame.ui.myAnswers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.data.model.game.Option
import com.online.quizGame.data.model.liveDraw.MyAnswers

class MyAnswersListAdapter(private val answer: MyAnswers?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cached options; a null MyAnswers or null options list yields zero rows through getItemCount.
     */
    private var answersList: List<Option>? = null

    init {
        answersList = answer?.options
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val containerView =
            LayoutInflater.from(parent.context).inflate(R.layout.timed_answers_layout,
                parent, false)
        // Each answer row takes an equal share of the parent's height
        val height = parent.measuredHeight / answersList?.size!!
        // For example, a parent 800 pixels tall with 4 options gives rows 200 pixels tall; integer
        // division drops any remainder.
        val width = parent.measuredWidth
        val lp = RecyclerView.LayoutParams(width, height)
        containerView.layoutParams = lp
        return AnswersViewHolder(containerView)
    }

    override fun onBindViewHolder(holderGame: RecyclerView.ViewHolder, position: Int) {
        val holder = holderGame as AnswersViewHolder
        holder.answerTv.text = UiUtils.setTextWithoutHtml(answersList!![position].optionText)

        // Answers are 1-based; convert to list positions
        val correctAns = (answer?.correctAnswer?.let { Integer.parseInt(it) }?:0) - 1
        val yourAns = (answer?.myAnswer?.let { Integer.parseInt(it) }?:0) - 1

        Logger.d("game", "pos - $position , $correctAns , $yourAns")
        // Checked first, so when both answers point at the same row it is shown only as correct.
        if (position == correctAns) {
            holder.answerTv.background =
                ContextCompat.getDrawable(holder.answerTv.context, R.drawable.game_question_right_answer_item)
            holder.answerTv.setTextColor(ContextCompat.getColor(holder.answerTv.context, R.color.white))
        } else if (position == yourAns && correctAns != yourAns) {
            holder.answerTv.background =
                ContextCompat.getDrawable(holder.answerTv.context, R.drawable.game_question_wrong_answer_item)
            holder.answerTv.setTextColor(ContextCompat.getColor(holder.answerTv.context, R.color.white))
        } else {
            holder.answerTv.background =
                ContextCompat.getDrawable(holder.answerTv.context, R.drawable.game_question_item)
        }
    }

    override fun getItemCount(): Int {
        return answersList?.size ?: 0
    }

    /**
     * Returning the position gives each row its own view type, so a holder created for one
     * position is not handed to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class AnswersViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        var answerTv: TextView = containerView.findViewById(R.id.answer)

    }

}
