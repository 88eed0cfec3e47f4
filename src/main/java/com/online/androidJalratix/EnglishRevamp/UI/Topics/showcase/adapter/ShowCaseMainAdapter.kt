/*
 * Feeds a vertical list of article groups. Each row shows a group's title at 17sp and hosts a
 * nested vertical RecyclerView, whose ShowCaseInnerListAdapter gets that group's article list and
 * the context. Tapping a row's txtVideoViewAll view sends the row position to the listener lambda
 * supplied at construction.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ArticleItem
import com.online.AndroidJalratix.R

class ShowCaseMainAdapter(val items: List<ArticleItem>?, val context: Context?, val listener: (Int) -> Unit) : RecyclerView.Adapter<ShowCaseMainAdapter.ViewHolder>() {

    var ingredientId: String? = null
    private var selectedPosition: Int? = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowCaseMainAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_showcase_main_view, parent, false)
        return ShowCaseMainAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShowCaseMainAdapter.ViewHolder, position: Int) {

        val item = items?.get(position)
        holder.txtMainTitle.setText(item?.title)
        holder.txtMainTitle.setTextSize( 17f)
        // The layout manager and inner adapter are replaced on every bind, so a recycled holder
        // does not keep the previous row's articles.
        holder.list?.layoutManager =  LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false)

        println("Qwerty qwwww ${item?.article?.size}")
        holder.list.adapter = ShowCaseInnerListAdapter(if (item!=null) item.article else null,context)
        // The lambda captures the position from bind time. The safe call skips rows whose layout
        // has no txtVideoViewAll.
        holder.itemView.findViewById<TextView>(R.id.txtVideoViewAll)?.setOnClickListener {
            if (listener != null) {
                listener.invoke(position)
            }
        }

    }


    override fun getItemCount(): Int {
        // A null items list makes items!! throw, and the catch turns that into a count of 0.
        try {
            return  items!!.size
        } catch (e: Exception) {
            return  0
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtMainTitle = view.findViewById<TextView>(R.id.txtMainTitle)!!
        val list = view.findViewById<RecyclerView>(R.id.topicsMainList)


    }
}
