/*
 * A DialogFragment that fills the fragment_no_internet layout with a title, description and
 * positive-button text read from its arguments. getInstance stores those arguments on a cached
 * instance kept in a field, and onViewCreated later reads them back. When the title is exactly
 * "Error", the positive button sends a local "clear" broadcast before closing. show is overridden
 * to commit while allowing state loss, and onDestroyView drops every held view and the cached
 * instance.
 */
package com.online.androidJalratix.ui.dialogue

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.online.androidJalratix.R

class MOAlertDialog : DialogFragment() {

    var _MO_alertDialog: MOAlertDialog? = null
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var btnPositive: TextView? = null
    private var btnNegative: TextView? = null

    /**
     * Works on whatever object it is called on: the first call creates a new dialog and keeps it
     * in _MO_alertDialog, and later calls reuse that dialog and overwrite its arguments.
     */
    fun getInstance(title: String?, desc: String?, positive_text: String?): MOAlertDialog? {
        _MO_alertDialog = if (_MO_alertDialog == null) MOAlertDialog() else _MO_alertDialog
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("desc", desc)
        bundle.putString("positive_text", positive_text)
        _MO_alertDialog?.arguments = bundle
        return _MO_alertDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_no_internet, container)
        initUi(view)
        return view
    }

    private fun initUi(view: View) {
        tvTitle = view.findViewById<TextView>(R.id.title)
        tvDesc = view.findViewById<TextView>(R.id.desc)
        btnPositive = view.findViewById<TextView>(R.id.positive_btn)
        btnNegative = view.findViewById<TextView>(R.id.negative_btn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set, so the dialog must be built through
        // getInstance or given a bundle; a missing key shows as empty text.
        val str_title = requireArguments().getString("title", "")
        val str_desc = requireArguments().getString("desc", "")
        val str_positive_text = requireArguments().getString("positive_text", "")
        tvTitle?.text = str_title
        tvDesc?.text = str_desc
        btnPositive?.text = str_positive_text

        btnPositive?.setOnClickListener(View.OnClickListener {
            // Case-sensitive comparison on the displayed title; any other title just dismisses.
            if (str_title == "Error") {
                val intent = Intent("clear")
                intent.putExtra("clear", "")
                // Only receivers registered with LocalBroadcastManager for the action "clear" get
                // this, with an empty "clear" extra.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            }
            dismiss()
        })
        btnNegative?.setOnClickListener(View.OnClickListener { dismiss() })
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.add(this, tag)
        // Does not throw when called after the host has saved its state, but the dialog may then
        // not survive a state restore.
        ft.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tvDesc = null
        // Resetting the cached instance makes the next getInstance call on this object build a
        // fresh dialog.
        _MO_alertDialog = null
        tvTitle = null
        btnNegative = null
        btnPositive = null
    }

}
