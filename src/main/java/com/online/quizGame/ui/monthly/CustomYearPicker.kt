/*
 * Shows a 16-year range in a full-screen, title-less dialog and remembers which year is picked.
 * onCreateDialog inflates the binding first, then calls createList, setAdapter and setClicks in
 * that order: the adapter needs the filled yearlist, and the click handlers need the binding.
 * CustomAdapter highlights the tapped row and passes its year through ClickListener into
 * yearSelected. OK then hands yearSelected to the NoticeDialogListener. The starting year is kept
 * across recreation under the bundle key "year".
 */
package com.online.quizGame.ui.monthly

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.online.quizGame.R
import com.online.quizGame.databinding.FragmentCustomYearPickerBinding

/**
 * Dialog listing years from year to year+15; OK reports the chosen year as a string. Recreated
 * (e.g. on rotation) it keeps its years, but its caller's listener is gone, so OK only dismisses.
 */
class CustomYearPicker(
    var year: Int,
    val listener: NoticeDialogListener?
) : DialogFragment() {
    /**
     * Used when the framework recreates the fragment: year starts at 0 with no listener, and
     * onCreate then restores year from the saved bundle.
     */
    constructor() : this(0, null)

    /**
     * The adapter receives this same ArrayList instance, so the rows show exactly what createList
     * appended here.
     */
    var yearlist = ArrayList<Int>()
    private lateinit var binding: FragmentCustomYearPickerBinding
    private lateinit var adapter: CustomAdapter
    /**
     * Starts at year, so pressing OK without tapping a row reports the first year in the list; a
     * row tap overwrites it.
     */
    var yearSelected: Int? = year

    interface NoticeDialogListener {
        fun onDialogPositiveClick(year: String)
        fun onDialogNegativeClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation and resets the selection to the restored year, so a tapped but
        // unconfirmed year is not kept.
        savedInstanceState?.let {
            year = it.getInt("year")
            yearSelected = year
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("year", year)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(requireActivity())
        // requestFeature must run before setContentView, or Android throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = FragmentCustomYearPickerBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        createList()
        setAdapter()
        setClicks()
        return dialog
    }


    private fun setClicks() {
        binding.textViewOK.setOnClickListener {
            listener?.onDialogPositiveClick(yearSelected.toString())
            dismiss()
        }
        // Cancel only dismisses; onDialogNegativeClick is never called.
        binding.textViewcancel.setOnClickListener {
            dismiss()
        }
    }

    private fun createList() {
        // The range is inclusive: year 2024 gives 2024 through 2039, which is 16 entries.
        for (i in year..year + 15)
            yearlist.add(i)
    }

    private fun setAdapter() {
        adapter = CustomAdapter(yearlist, object : CustomYearPicker.ClickListener {
            override fun onClick(selectedItem: Int) {
                yearSelected = selectedItem
            }
        })
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

    }

    interface ClickListener {
        fun onClick(selectedItem: Int)
    }


    /**
     * Tracks a single highlighted row by position; -1 means none, so no row starts grey even
     * though yearSelected already equals the first year.
     */
    class CustomAdapter(
        val yearlist: ArrayList<Int>,
        val param: CustomYearPicker.ClickListener
    ) : RecyclerView.Adapter<CustomAdapter.VIEWHOLDER>() {

        var selectedPosition = -1

        inner class VIEWHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var year: TextView = itemView.findViewById(R.id.textViewYear)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int ) : VIEWHOLDER {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_custom_year, viewGroup, false)
            return VIEWHOLDER(v)
        }

        override fun onBindViewHolder(viewholder: VIEWHOLDER, i: Int) {
            viewholder.year.text = yearlist[i].toString()
            // Both branches set a colour because recycled views keep whatever background they had
            // last.
            if (selectedPosition == i) {
                viewholder.itemView.setBackgroundColor(Color.parseColor("#a9a9a9"))
            } else {
                viewholder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            // Rebinds the old row to clear its grey, stores the new position, reports the year,
            // then rebinds the new row so it turns grey.
            viewholder.itemView.setOnClickListener {
                val previousItem = selectedPosition
                // Skipped when nothing was selected yet, since -1 is not a valid position.
                if (previousItem != -1)
                    notifyItemChanged(previousItem)
                selectedPosition = i
                param.onClick(yearlist[i])
                notifyItemChanged(selectedPosition)
            }

        }

        override fun getItemCount(): Int {
            return yearlist.size
        }
    }


}
