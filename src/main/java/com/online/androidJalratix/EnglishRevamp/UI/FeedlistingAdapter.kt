/*
 * RecyclerView adapter that lists articles, drawing the first row as a top section and every later
 * row as a normal article row. setArticles swaps in a whole list, and getItemViewType picks the
 * row kind by position. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches on the holder class to fill in slug, title and image. Until setArticles is called,
 * the list is null and the adapter reports no rows.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article

class FeedlistingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type code that getItemViewType returns for position 0 and that onCreateViewHolder
     * compares against to pick the top layout.
     */
    val TOPSECTION = 0
    /**
     * Null until setArticles runs; the caller's list is stored as it is, not copied.
     */
    private var mNewsArrayList: ArrayList<Article>? = null
    val NORMALSECTION = 19
    class HOLDER(itemView: View) : RecyclerView.ViewHolder(itemView)
    class NORMALHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView)
    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun setArticles(newsArrayList:ArrayList<Article>) {
        mNewsArrayList = newsArrayList
        /**
         * Rebinds every visible row, since no per-item change is worked out.
         */
        notifyDataSetChanged()
    }

    override  fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == TOPSECTION) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout. english_topsection, parent, false)
            return TOPHOLDER(view)
        } else if (viewType == NORMALSECTION) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout. english_article_section_layout, parent, false)
            return NORMALHOLDER(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout. english_article_section_layout, parent, false)
            return NORMALHOLDER(view)
        }
    }

    override  fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so the top binding runs only for holders made from the top
        // layout.
        if (holder is TOPHOLDER) {
                val data = mNewsArrayList?.get(position)
            // A null list or a null element leaves the row unbound.
            if (data != null) {
                bindTopView(holder, data, position)
            }
        } else if (holder is NORMALHOLDER) {
            val data = mNewsArrayList?.get(position)
            if (data != null) {
                bindNormal(holder, data, position)
            }
        }
    }
    private fun bindTopView(holder: TOPHOLDER, data: Article, position: Int)
    {
        // A null or empty slug hides its TextView, and the else branch sets it VISIBLE again
        // because a recycled holder may still be hidden.
        if (data.getSlugName().isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility= View.GONE
        }
        else
        {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text=data.getSlugName()
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility= View.VISIBLE
        }
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text=data.getTitle()
        // Glide loads the image asynchronously and ties the request to the row view's context.
        Glide.with(holder.itemView.context)
            .load(data.getImage())
            .into(holder.itemView.findViewById<ImageView>(R.id.imageViewArticle))
        holder.itemView.setOnClickListener {

        }
    }
    private fun bindNormal(holder: NORMALHOLDER, data: Article, position: Int)
    {
        // Normal rows set the slug text directly, without hiding an empty one.
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text=data.getSlugName()
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text=data.getTitle()
        Glide.with(holder.itemView.context)
            .load(data.getImage())
            .into(holder.itemView.findViewById<ImageView>(R.id.imageViewArticle))
        holder.itemView.setOnClickListener {

        }
    }
    override  fun getItemViewType(position: Int): Int {
        // Example: with 5 articles, position 0 gets TOPSECTION and positions 1 to 4 get
        // NORMALSECTION.
        if (position==0) {
            return TOPSECTION
        } else {
            return NORMALSECTION
        }
    }

    override fun getItemCount(): Int {
          // Gives 0 for a null or empty list and the size otherwise; for example, 3 articles give
          // one top row and two normal rows.
          var count = 0
          if (mNewsArrayList != null && !mNewsArrayList!!.isEmpty())
          {
              count = mNewsArrayList!!.size
          }
          return count
    }
}
