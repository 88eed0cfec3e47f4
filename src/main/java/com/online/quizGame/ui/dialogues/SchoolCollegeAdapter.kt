/*
 * Shows a list of SchoolNames in a RecyclerView, one inflated row per entry, rendering each name
 * as HTML and passing a tapped row's entry to the listner callback. The search dialog swaps in a
 * new list with notifyContent after each filter pass.
 */
package com.online.quizGame.ui.dialogues

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.online.commons.utils.UiUtils
import com.online.quizGame.data.model.school.SchoolNames
import com.online.quizGame.databinding.SchoolsItemLayoutBinding

class SchoolCollegeAdapter(
    var context: Context,
    var schoolName: ArrayList<SchoolNames>,
    val listner: (SchoolNames) -> Unit
) :
    RecyclerView.Adapter<SchoolCollegeAdapter.SchoolView>() {

    class SchoolView(val binding: SchoolsItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind sets a fresh click listener, so a recycled row reports the entry it now shows,
         * not one it held before.
         */
        fun bind(schoolName: SchoolNames, listner: (SchoolNames) -> Unit) {
            binding.tvSchoolName.text = UiUtils.fromHtml(schoolName.name)

            binding.clSchool.setOnClickListener {
                listner(schoolName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolView {
        val inflater = LayoutInflater.from(context)
        val view = SchoolsItemLayoutBinding.inflate(inflater, parent, false)
        return SchoolView(view)
    }

    override fun onBindViewHolder(holder: SchoolView, position: Int) {
        val result = schoolName[position]
        holder.bind(result, listner)
    }

    override fun getItemCount() = schoolName.size

    override fun getItemId(position: Int) = super.getItemId(position)

    override fun getItemViewType(position: Int) = super.getItemViewType(position)

    /**
     * Replaces the list reference rather than copying into it, then redraws every row, because no
     * per-item difference is worked out.
     */
    fun notifyContent(result: ArrayList<SchoolNames>) {
        this.schoolName = result
        notifyDataSetChanged()
    }
}
