/*
 * Renders dashboard titles as cards. The selected card gets white text, an orange background and
 * raised elevation, and the others are flat with dark text. A tap on a card that is not selected
 * reports its position and name to the listener. The adapter never changes isSelected itself, so
 * the caller must update the titleList entries and refresh the adapter to move the highlight.
 */
package com.online.quizGame.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.online.quizGame.R
import com.online.quizGame.data.model.dashboard.ModelDashboardTitle

/**
 * titleList and listner are public vars. getItemCount and binding read titleList directly, so a
 * replaced list shows only after the adapter is notified.
 */
class AdapterTitles(var titleList: List<ModelDashboardTitle>,
                    var listner: TitleClickListener?): RecyclerView.Adapter<AdapterTitles.ViewHolderTitle>() {

    class ViewHolderTitle(itemView: View): RecyclerView.ViewHolder(itemView){
        var titleView: TextView = itemView.findViewById(R.id.titleDashboard)
        var cardView: CardView = itemView.findViewById(R.id.layoutDashboardTitle)
    }
    interface TitleClickListener{
        fun onTitleClick(position: Int, name: String)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTitle {
        val inflater = LayoutInflater.from(parent.context)
        val titleItem = inflater.inflate(R.layout.item_dashboard_titles, parent, false)

        return ViewHolderTitle(titleItem)
    }

    override fun onBindViewHolder(holder: ViewHolderTitle, position: Int) {
        holder.titleView.text = titleList[position].name

        // Both branches set the text colour, background and elevation, so a recycled holder never
        // keeps the highlight of the item it showed before.
        if(titleList[position].isSelected){
            holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.context, R.color.white))
            holder.cardView.cardElevation = 12f
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.titleView.context, R.color.quiz_orange))
        }else {
            holder.titleView.setTextColor(ContextCompat.getColor(holder
                .titleView.context, R.color.contextDarkBlue))
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.titleView.context, R.color.contextTitleDeActive))
            holder.cardView.cardElevation = 0f
        }

        holder.itemView.setOnClickListener {
            // Clicks on the card that is already selected, and clicks when no listener is set, do
            // nothing.
            if(listner != null && !titleList[position].isSelected)
                listner?.onTitleClick(position, titleList[position].name)
        }
    }

    override fun getItemCount(): Int {
        return titleList.size
    }
}
