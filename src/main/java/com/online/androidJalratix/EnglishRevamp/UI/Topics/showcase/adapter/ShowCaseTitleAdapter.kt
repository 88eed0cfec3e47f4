/*
 * Renders a list of Sub titles and colours the row whose position equals the app-wide
 * MMApp.get().ClickPos with color_malayalam, while the others get text_color. Construction seeds
 * ClickPos from pos, so the caller picks the row highlighted first. A tap stores the tapped
 * position, passes the Sub and position to the TitileClickLisener, and then rebinds every row so
 * the highlight moves. Because the selection lives in MMApp, other code that reads ClickPos sees
 * the same value.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Sub

class ShowCaseTitleAdapter(var items: ArrayList<Sub>? = null, val context: Context?, var clickLisener: TitileClickLisener,var pos:Int?):
    RecyclerView.Adapter<ShowCaseTitleAdapter.ViewHolder>() {
    var mediumTextSize: Int = 0

    var ingredientId: String? = null
    private var selectedPosition: Int? = -1

    /**
     * context and pos must be non-null, because each !! here throws otherwise.
     */
    init {
        mediumTextSize = context!!.resources.getInteger(R.integer.medium_text_size_system)
        MMApp.get().ClickPos = this.pos!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.showcasetitle_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items?.get(position)
        holder.title.text = item?.title

        // Both branches set a colour, so a recycled holder cannot keep the highlight from an
        // earlier row.
        if(MMApp.get().ClickPos==position){


            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.color_malayalam))

        }
        else{
            holder.title.setTextColor(ContextCompat.getColor(context!!, R.color.text_color))

        }

        holder.itemView.setOnClickListener {

            println("Ravi jooo pod before"+MMApp.get().ClickPos +" " +position)
            // ClickPos is updated before the listener runs, so the callback already sees the new
            // selection.
            MMApp.get().ClickPos=position
            println("Ravi jooo pod bafer "+MMApp.get().ClickPos +" " +position)

            clickLisener.onItemClick(item, position)
            notifyDataSetChanged()
        }



    }


    override fun getItemCount(): Int {
        try {
            // A null items list throws on !!, and the catch reports 0 rows.
            return  items!!.size
        } catch (e: Exception) {
            return  0
        }
    }



    fun setItemColor(position:Int,holder: ViewHolder){
        println("Ravi jooo "+MMApp.get().ClickPos +" " +position)
    }

    /**
     * Drops the last five characters, then returns the text after the first comma. For example,
     * "Mon, 12 Jan 2020 10:00" becomes " 12 Jan 2020 ". With no comma, get(1) throws and the catch
     * returns the input unchanged.
     */
    private fun changeDateFormat(date:String?):String?{
        try {
            val date = date?.dropLast(5)
            return date?.split(",")?.get(1)
        }catch (e:Exception){
            return date
        }

    }

    /**
     * Null or empty input gives an empty string. On API 24 and up it uses FROM_HTML_MODE_LEGACY,
     * and on older devices the one-argument form. Either way the markup is flattened to plain
     * text, and any exception also yields an empty string.
     */
    private fun fromHtml(html: String?): String {
        try {
            return if (html == null || html.isEmpty()) {
                // return empty if no source
                ""
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    Html.fromHtml(html).toString()
                }
            }
        }catch (e:Exception){
            return ""
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.subTitle)


    }
}
