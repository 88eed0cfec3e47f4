/*
 * Shows a full-screen dialog that lists country codes and has a search box above the list.
 * Choosing a row passes that entry's dial code to the caller's listner and closes the dialog. Each
 * edit filters the full list again and replaces the adapter's contents.
 */
package com.online.androidJalratix.ui.dialogue

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import com.online.androidJalratix.databinding.CountrySelectionsLayoutsBinding
import com.online.androidJalratix.ui.main.CampCountryCodes

fun displayCampaignCountryCode(
    context: Context,
    listner: (String) -> Unit,
    countryCodes: ArrayList<CampCountryCodes>
) {

    val dialog = Dialog(context)
    val binding = CountrySelectionsLayoutsBinding.inflate(LayoutInflater.from(context))
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(binding.root)
    dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    lateinit var adapter: CountryCodeAdapter
    // Wraps the caller's callback so a selection also dismisses the dialog.
    adapter = CountryCodeAdapter(
        context,
        countryCodes,
        listner = {
            listner(it)
            dialog.dismiss()
        }
    )
    binding.rvCountrys.adapter = adapter
    binding.etSearchCountrys.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Filtering always starts from the original countryCodes, so deleting characters
            // widens the results again. Matching is a case-insensitive prefix match on either name
            // or dial code. Empty text keeps every entry that has a non-empty name or dial code.
            val result = arrayListOf<CampCountryCodes>()
            countryCodes.forEach {
                if ((!it.name.isNullOrEmpty() && it.name!!.startsWith(s.toString(), true)) ||
                    (!it.dial_code.isNullOrEmpty() && it.dial_code!!.startsWith(s.toString(), true))
                ) {
                    result.add(it)
                }
            }
            adapter.notifyContent(result)
        }
    })

    dialog.show()

}
