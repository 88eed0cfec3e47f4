/*
 * Turns a layout resource id used as a RecyclerView view type into a holder that binds one model
 * type into that layout. Each holder sends taps to the shared GenericListener together with the
 * item and the position passed to bind. The two chip holders take their checked state from a
 * static selectedPos on an activity. A chip therefore shows as selected only after that activity
 * updates selectedPos and the row is bound again.
 */
package com.online.androidJalratix.ui.main.home

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.listeners.GenericListener
import com.online.androidJalratix.ui.video.news.VideoNewsListActivity
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesListActivity
import com.online.androidJalratix.utils.StringUtils
import com.online.commons.data.model.advts.HomeBarItem
import com.online.commons.utils.FontCache
import com.online.commons.utils.Logger
import com.online.commons.utils.visible

object MMViewHolderFactory {

    /**
     * Any view type other than the two listed layouts becomes a ProgrammesSelectorHolder, so that
     * view must contain R.id.chip; otherwise the non-null chip property throws when the holder is
     * built.
     */
    fun create(view: View, viewType: Int, listener: GenericListener) : RecyclerView.ViewHolder {
        return when (viewType) {

            R.layout.item_chip -> SelectorHolder(view, listener)
            R.layout.item_home_trending -> TrendingHolder(view,listener)
            else -> ProgrammesSelectorHolder(view, listener)
        }
    }

    class TrendingHolder(itemView: View, val listener: GenericListener) :
        RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<HomeBarItem> {
        var textView: TextView = itemView.findViewById(R.id.topic)
        var view1: View = itemView.findViewById(R.id.view1)
        override fun bind(item: HomeBarItem, position: Int) {

            textView.text = item.name
            // Hidden on every bind so that a recycled holder does not keep the divider from an
            // earlier HOME item.
            view1.visible(false)
            textView.typeface =
                FontCache.get("fonts/roboto_regular.ttf", textView.context)

            // The premium check compares code and the HOME check compares name, both ignoring
            // case. Because of the else-if, a premium item never shows view1.
            if (item.code.equals("PREMIUM", true)) {
                val drawable = ResourcesCompat.getDrawable(
                    textView.context.resources,
                    R.drawable.ic_premium1,
                    null
                )
                if (drawable != null) {
                    // setCompoundDrawables draws at the drawable's own bounds, so an 18 dp square
                    // is set here first.
                    drawable.setBounds(
                        0, 0, StringUtils.getToPx(18).toInt(),
                        StringUtils.getToPx(18).toInt()
                    )
                    textView.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                textView.setPadding(
                    StringUtils.getToPx(8).toInt(), StringUtils.getToPx(8).toInt(),
                    StringUtils.getToPx(8).toInt(), StringUtils.getToPx(8).toInt()
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.black
                    )
                )
                textView.background = ResourcesCompat.getDrawable(
                    textView.context.resources,
                    R.drawable.premium_button,
                    null
                )
                textView.typeface =
                    FontCache.get("fonts/Roboto-Bold.ttf", textView.context)
                // The two leading spaces put a gap between the premium icon and the label.
                textView.text = "  ${item.name}"
            } else if (item.name.equals("HOME", true)) {
                view1.visible(true)
            }

            // The lambda captures the position given at this bind, so the listener receives that
            // index until the row is bound again.
            textView.setOnClickListener {
                listener.onClick(item, position)

            }
        }

    }

    class SelectorHolder( itemView: View, val listener: GenericListener) :
        RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Section> {
        var chip: Chip = itemView.findViewById(R.id.chip)
        /**
         * Updated on click, but the chip's checked state below comes from
         * VideoNewsListActivity.selectedPos, not from this field.
         */
        var checkedPosition: Int = -1
         override fun bind(item: Section, position: Int) {
            // Loads the bundled roboto_medium font resource and wraps it in a Typeface with NORMAL
            // style.
            chip.typeface = Typeface.create(
                ResourcesCompat.getFont(
                    chip.context,
                    R.font.roboto_medium
                ), Typeface.NORMAL
            )

            chip.text = item.sectionname

             Logger.d("binding news section name ${item.sectionname}")

             chip.setOnClickListener {
                checkedPosition = position
                listener.onClick(item, position)
            }
             // Checked only when this row's position equals the static selectedPos; with
             // selectedPos 2, only the chip bound at position 2 is checked, and the others are
             // cleared as they rebind.
             chip.isChecked = VideoNewsListActivity.selectedPos == position
        }
    }

    class ProgrammesSelectorHolder(itemView: View, val listener: GenericListener) :
        RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<ProgrammesVideoRespItem> {
        var chip: Chip = itemView.findViewById(R.id.chip)
        var prevPosition: Int = -1
         override fun bind(item: ProgrammesVideoRespItem, position: Int) {
            chip.typeface = Typeface.create(
                ResourcesCompat.getFont(
                    chip.context,
                    R.font.roboto_medium
                ), Typeface.NORMAL
            )

            chip.text = item.videoTitle

            chip.setOnClickListener {
                prevPosition = position
                listener.onClick(item, position)
            }
            // The same rule as SelectorHolder, but compared against
            // VideoProgrammesListActivity.selectedPos.
            chip.isChecked = VideoProgrammesListActivity.selectedPos == position
            Logger.d("$position selected status ${chip.isChecked}")

        }
    }
}
