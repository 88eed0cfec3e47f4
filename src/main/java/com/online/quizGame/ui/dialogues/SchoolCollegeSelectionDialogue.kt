/*
 * Opens a full-screen, title-less dialog for searching a list of SchoolNames and picking one. Each
 * edit of the search field filters the full list that was passed in, hands the matches to the
 * adapter and switches between the list and a no-data message. Picking a row calls the listener
 * and then dismisses the dialog.
 */
package com.online.quizGame.ui.dialogues

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.online.commons.utils.visible
import com.online.quizGame.data.model.school.SchoolNames
import com.online.quizGame.databinding.SchoolSearchLayoutBinding

fun displaySchoolNameSelection(
    context: Context,
    listner: (SchoolNames) -> Unit,
    schoolNames: ArrayList<SchoolNames>
) {
    val dialog = Dialog(context)
    val binding: SchoolSearchLayoutBinding = SchoolSearchLayoutBinding.inflate(LayoutInflater.from(context))

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(binding.root)

    val window = dialog.window
    window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

    // The choice is forwarded before the dismiss, so the caller gets the selection even though the
    // dialog closes right after.
    val adapter = SchoolCollegeAdapter(context, schoolNames) {
        listner(it)
        dialog.dismiss()
    }

    binding.rvSchool.adapter = adapter

    binding.etSearchSchool.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(raw: Editable?) {
            checkVisibiltyofCloseIcon(raw)

            // School names are HTML-encoded, so encode the query the same way before matching
            val query = raw.toString().replace("&", "&amp;").replace("'", "&#039;")

             // Filtering always starts from the original schoolNames, not the last result, so
             // deleting characters widens the matches again. An empty query matches every entry
             // whose name is not empty, and case is ignored.
             val result = schoolNames.filterTo(ArrayList()) {
                 return@filterTo (!it.name.isNullOrEmpty() && it.name.contains(query.trim(), true))
             }

            adapter.notifyContent(result)

            checkResultAvailable(result)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        private fun checkVisibiltyofCloseIcon(s: Editable?) {
            binding.ivClose.visible(s.toString().isNotEmpty())
        }

        fun checkResultAvailable(result: ArrayList<SchoolNames>) {
            // With no matches the list goes INVISIBLE and the no-data text shows; otherwise GONE
            // takes that text out of the layout.
            if (result.isEmpty()) {
                binding.rvSchool.visibility = View.INVISIBLE
                binding.tvNoDataFound.visibility = View.VISIBLE
            } else if (result.isNotEmpty()) {
                binding.rvSchool.visibility = View.VISIBLE
                binding.tvNoDataFound.visibility = View.GONE
            }
        }
    })

    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }

    binding.ivClose.setOnClickListener {
        // Clearing the text fires afterTextChanged, which hides this icon and brings back the full
        // list.
        binding.etSearchSchool.setText("")
    }

    dialog.show()
}
