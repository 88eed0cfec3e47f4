/*
 * RecyclerView adapter that fills one congratulation row per won contest. Each row shows the
 * title, bold points, the draw date, a winner banner built from the contest type, and a sponsor or
 * default logo loaded with Glide. A null list is treated as empty, and every position reports its
 * own view type.
 */
package com.online.quizGame.ui.congratulation

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.di.GlideApp
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.data.model.dashboard.Congratulation
import com.online.quizGame.utils.GlideUtils
import java.util.Locale

class GameCongratsListAdapter(
    private val contestsWonList: List<Congratulation>?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var innerPosition = 0
    private var activity: Activity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.congrats_row_layout, parent, false)
        return ParticipationViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowHolder = holder as ParticipationViewHolder
        // The non-null assertion holds because getItemCount reports zero rows for a null list, so
        // no bind happens then.
        val contestWon = contestsWonList!![position]
        // With a null name, the title view keeps whatever text it already had.
        if (contestWon.contestName != null) {
            rowHolder.contestNameTv.text =
                UiUtils.setTextWithoutHtml(contestWon.contestName)
        }
        // Example: 150 points becomes the markup <b>150 pts</b> before it is passed to UiUtils.
        rowHolder.pointsTv.text =
            UiUtils.setTextWithoutHtml("<b>" + contestWon.userPoints + " pts</b>")
        rowHolder.datesTv.text = contestWon.drawDate
        // Daily contests get a fixed banner. Any other type is upper-cased in the default locale,
        // so weekly reads YOU ARE A WEEKLY WINNER.
        if (contestWon.type == "daily") {
            rowHolder.textWinnner.text = "YOU ARE A WINNER"
        } else {
            rowHolder.textWinnner.text = "YOU ARE A ${
                contestWon.type?.toUpperCase(
                    Locale.getDefault()
                )
            } WINNER"
        }
        // Falls back to the bundled winner icon when there is no sponsor or its image string is
        // null or empty.
        if (contestWon.sponsor == null || contestWon.sponsor?.sponsorImage.isNullOrEmpty()) {
            GlideApp.with(context).load(R.drawable.winnericon)
                .into(rowHolder.logoIv)
        } else {
            contestWon.sponsor?.sponsorImage?.let {
                GlideUtils.loadImagesWithGlideWithoutCorner(
                    rowHolder.logoIv,
                    it
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return if (contestsWonList == null) 0 else contestsWonList.size
    }

    /**
     * Returning the position makes every row a distinct view type, so onCreateViewHolder runs per
     * position and a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ParticipationViewHolder
        (v: View) : RecyclerView.ViewHolder(v) {
        var contestNameTv: TextView
        var pointsTv: TextView
        var datesTv: TextView
        var logoIv: ImageView
        var textWinnner : TextView
            init {


            contestNameTv = v.findViewById<TextView>(R.id.congrats_row_title)
            pointsTv = v.findViewById<TextView>(R.id.congrats_row_points)
            datesTv = v.findViewById<TextView>(R.id.congrats_row_date)
            logoIv = v.findViewById<ImageView>(R.id.congrats_row_logo)
            textWinnner = v.findViewById<TextView>(R.id.textWinner)

        }
    }
}
