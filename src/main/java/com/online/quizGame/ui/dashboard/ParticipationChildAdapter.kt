/*
 * Binds each single play of a contest into a row of the nested list: game date, points as a whole
 * number, and completion time turned from milliseconds into seconds by getMS. Tapping view answers
 * hands the play's cidhash to viewAnswers, which opens MyAnswersActivity with it.
 */
package com.online.quizGame.ui.dashboard

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.commons.utils.UiUtils
import com.online.quizGame.data.model.dashboard.Participation
import com.online.quizGame.databinding.ItemParticipationChildBinding
import com.online.quizGame.ui.myAnswers.MyAnswersActivity

class ParticipationChildAdapter :
    ListAdapter<Participation, RecyclerView.ViewHolder>(ParticipationChildDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemParticipationChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * Same cast as the parent list: onCreateViewHolder only creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemParticipationChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Participation) {
            binding.apply {
                // Null fields are shown as empty text.
                if (item.gameDate != null) {
                    contestDate.text = (item.gameDate)
                } else {
                    contestDate.text = ""
                }
                if (item.points != null) {
                    contestPoints.text = UiUtils.fromHtml("<b>" + item.points.toInt()
                        .toString() + " pts</b>")
                } else {
                    contestPoints.text = ""
                }
                if (item.duration != null) {
                    // A duration of 83500 becomes 83.5, shown as "Completed in 83.5 s".
                    completionTime.text =
                        "Completed in " + getMS(item.duration ?: -1) + " s"
                } else {
                    completionTime.text = ""
                }

                // With no cidhash the tap does nothing.
                binding.viewAnswers.setOnClickListener {
                    if (item.cidhash != null) {
                        viewAnswers(binding.viewAnswers.context, item.cidhash)
                    }
                }
            }
        }
    }
}

/**
 * Float division by 1000 keeps fractional seconds: 1500 gives 1.5 and 0 gives 0.0.
 */
internal fun getMS(milliseconds: Int): Float {
    val seconds: Float = milliseconds.toFloat() / 1000
    return seconds
}

/**
 * Top-level so any row with a context can open the answers screen; the hash goes under an extra
 * key named after MyAnswersActivity and is started from the given context.
 */
fun viewAnswers(context:Context,cidHash: String){
    val intent = Intent(context,MyAnswersActivity::class.java)
    intent.putExtra("com.online.quizGame.ui.myAnswers.MyAnswersActivity.hashKey",cidHash)
    context.startActivity(intent)
}
