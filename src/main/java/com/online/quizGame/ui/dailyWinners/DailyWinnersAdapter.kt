/*
 * Shows a list of daily winners as RecyclerView rows, one Winner per row. ListAdapter compares
 * each submitted list through WinnerDiffCallback. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the item and its position to ViewHolder.bind. bind fills the row with a
 * background that alternates by position, the user, institution and contest names, the completion
 * time in seconds and the points in bold.
 */
package com.online.quizGame.ui.dailyWinners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.data.model.winners.Winner
import com.online.quizGame.databinding.ItemDailyWinnersBinding

/**
 * Divides by 1000f to turn milliseconds into fractional seconds, so 12345 becomes 12.345.
 */
private fun getMS(milliseconds: Int): Float {
    return milliseconds / 1000f
}

class DailyWinnersAdapter : ListAdapter<Winner, RecyclerView.ViewHolder>(WinnerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemDailyWinnersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast matches onCreateViewHolder, which returns only this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position), position)
    }

    class ViewHolder(val binding: ItemDailyWinnersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Winner, position: Int) {
            run {
                // Rows alternate by parity: position 3 gets the striped drawable, and position 4
                // gets plain white.
                val backgroundResId =
                    if (position % 2 != 0) R.drawable.bg_winneres_alter else R.color.white
                if (backgroundResId is Int) {
                    // A drawable id has to be loaded with getDrawable and a color id with
                    // getColor, so the branch follows the id chosen above.
                    if (backgroundResId == R.drawable.bg_winneres_alter) {
                        binding.clItem.background = ContextCompat.getDrawable(
                            binding.clItem.context,
                            backgroundResId
                        )
                    } else {
                        binding.clItem.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.clItem.context,
                                backgroundResId
                            )
                        )
                    }
                }
            }
            item.userName?.let {
                binding.tvUserName.text = it
            }
            val instituteName = item.institution_name
            // The institution name is parsed as HTML. A null or empty name hides the view with
            // GONE, so it takes no space in the row.
            if (!instituteName.isNullOrEmpty()) {
                binding.tvSchoolName.visibility = View.VISIBLE
                binding.tvSchoolName.text =
                    HtmlCompat.fromHtml(instituteName, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvSchoolName.visibility = View.GONE
            }
            item.contestName?.let { contestName -> binding.tvContestName.text = "Game : $contestName" }
            // A duration of 45200 gives "Completed in 45.2 s".
            item.duration?.let { duration ->
                val totalMS = duration.toInt()
                val time = getMS(totalMS)
                binding.tvCompletionTime.text =
                    "Completed in $time s"
            }

            // Points are wrapped in bold tags, so 50 shows as a bold "50 pts".
            item.points?.let { contestPoints ->
                val contestPointsString = "<b>${contestPoints} pts</b>"
                binding.tvContestPoints.text = UiUtils.fromHtml(contestPointsString)
            }
        }
    }
}
