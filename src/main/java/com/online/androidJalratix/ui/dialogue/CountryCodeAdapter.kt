/*
 * Binds a list of CampCountryCodes to rows through data binding and forwards a row tap as the
 * entry's dial code. The list can be replaced at any time through notifyContent, which the search
 * box in displayCampaignCountryCode uses after each edit.
 */
package com.online.androidJalratix.ui.dialogue

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.databinding.CountryItemsLayoutsBinding
import com.online.androidJalratix.ui.main.CampCountryCodes

class CountryCodeAdapter(
    var context: Context,
    var countryCodes: ArrayList<CampCountryCodes>,
    val listner: (String) -> Unit
) : RecyclerView.Adapter<CountryCodeAdapter.CountryView>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryView {
        val binding =
            CountryItemsLayoutsBinding.inflate(LayoutInflater.from(context), parent, false)
        return CountryView(binding)
    }

    override fun onBindViewHolder(holder: CountryView, position: Int) {
        // Reads from the current countryCodes, which notifyContent may have swapped for a filtered
        // list, so positions always refer to the list shown.
        holder.bind(countryCodes[position], listner)
    }

    override fun getItemCount(): Int {
        return countryCodes.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    class CountryView(val binding: CountryItemsLayoutsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(campCountryCodes: CampCountryCodes, listner: (String) -> Unit) {
            binding.item = campCountryCodes
            binding.clCountrys.setOnClickListener {
                // An entry with a null dial code ignores taps, so the listener and the dialog
                // dismissal never run for it.
                campCountryCodes.dial_code?.let { it1 -> listner(it1) }
            }

        }

    }

    /**
     * Replaces the whole list and redraws every row, with no item-level change tracking.
     */
    fun notifyContent(result: ArrayList<CampCountryCodes>) {
        countryCodes = result
        notifyDataSetChanged()
    }

}
