/*
 * Binds each contest the user has played into a row: name, total points, play count, next-attempt
 * text and logo, plus a nested vertical list of single plays drawn by ParticipationChildAdapter.
 * Tapping the logo opens the contest's url with ACTION_VIEW, and the more button, shown only when
 * the item says so, opens ParticipationMoreActivity for the contest's cid. Item diffing is left to
 * ParticipationDiffCallback.
 */
package com.online.quizGame.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.commons.utils.UiUtils
import com.online.quizGame.data.model.dashboard.MyParticipation
import com.online.quizGame.databinding.ItemParticipationBinding
import com.online.quizGame.ui.participation.ParticipationMoreActivity
import com.online.quizGame.utils.GlideUtils

class ParticipationAdapter :
    ListAdapter<MyParticipation, RecyclerView.ViewHolder>(ParticipationDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemParticipationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder is the only place holders are made and it returns
     * this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemParticipationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyParticipation) {
            binding.apply {
                // Null fields are shown as empty text, and a null plays list as no plays.
                if (item.name != null) {
                    contestName.text = item.name
                } else {
                    contestName.text = ""
                }
                if (item.totalPoints != null) {
                    // With totalPoints 120 the markup is "<b>120 pts</b>", shown bold through
                    // UiUtils.fromHtml.
                    contestPoints.text = UiUtils.fromHtml("<b>" + item.totalPoints + " pts</b>")
                } else {
                    contestPoints.text = ""
                }
                val participations = item.participations
                if (participations != null) {
                    // A fresh layout manager and child adapter are set on every bind, so no plays
                    // from a previously bound item carry over.
                    val linearLayoutManager = LinearLayoutManager(itemView.context)
                    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    binding.rvPlays.layoutManager = linearLayoutManager
                    // Nested scrolling is off so the inner list does not scroll on its own inside
                    // the outer list.
                    binding.rvPlays.isNestedScrollingEnabled = false
                    val participationChildAdapter = ParticipationChildAdapter()
                    binding.rvPlays.adapter = participationChildAdapter

                    // Recycled holders already carry a divider
                    if (binding.rvPlays.itemDecorationCount == 0) {
                        binding.rvPlays.addItemDecoration(
                            DividerItemDecoration(
                                itemView.context, linearLayoutManager.orientation
                            )
                        )
                    }

                    participationChildAdapter.submitList(item.participations)
                } else {
                    // Clearing the adapter stops a recycled holder from showing plays of the item
                    // it showed before.
                    binding.rvPlays.adapter = null
                }
                if (item.totalparticipations != null) {
                    // A count of 3 becomes bold "3 times".
                    playCount.text = UiUtils.fromHtml("<b>" + item.totalparticipations + " times</b>")
                } else {
                    playCount.text = ""
                }

                if (item.nextAttemptPossible != null) {
                    nextContest.text = item.nextAttemptPossible
                } else {
                    nextContest.text = ""
                }

                // A null or empty logo skips the load, leaving the image view as it is.
                if (item.contestLogo != null) {
                    if (item.contestLogo.isNotEmpty()) {
                        GlideUtils.loadImagesWithGlide(binding.contestImage, item.contestLogo)
                    }
                }

                // A null or empty url does nothing; otherwise the parsed url is started with
                // ACTION_VIEW, and any exception from parsing or launching, such as no app to
                // handle it, is caught and ignored.
                binding.contestImage.setOnClickListener {
                    try {
                        val url = item.url ?: ""
                        if (url != "") {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(url)
                            binding.contestImage.context.startActivity(i)
                        }
                    } catch (e: Exception) {
                    }
                }

                // A null more counts as false and hides the button.
                binding.more.visibility = if (item.more == true) View.VISIBLE else View.GONE
                binding.more.setOnClickListener {
                    // The tap is ignored unless cid is non-null and non-empty; the cid is passed
                    // as an extra keyed by the activity's qualified name.
                    if (item.cid != null) {
                        if (item.cid.isNotEmpty()) {
                            binding.more.context.startActivity(
                                Intent(
                                    binding.more.context,
                                    ParticipationMoreActivity::class.java
                                ).putExtra(
                                    "com.online.quizGame.ui.participation.ParticipationMoreActivity.cid",
                                    item.cid
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
