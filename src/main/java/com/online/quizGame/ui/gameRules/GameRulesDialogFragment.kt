/*
 * Shows a game's rules and help text in an alert dialog. getInstance packs both strings into the
 * fragment's arguments, and onCreate reads them back. onCreateDialog then inflates the binding,
 * fills both text views as HTML through initDialogUi, and wraps the layout in an AlertDialog whose
 * OK button dismisses it. The show listener restyles the title and button, since they can only be
 * looked up after the dialog is shown.
 */
package com.online.quizGame.ui.gameRules

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.online.commons.utils.FontCache
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.databinding.DialogFragmentGameRulesBinding

class GameRulesDialogFragment : DialogFragment() {
    var rule: String? = null
    var help: String? = null
    /**
     * Assigned in onCreateDialog before initDialogUi reads it, so it is set before any use here.
     */
    lateinit var binding: DialogFragmentGameRulesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework calls onCreate before onCreateDialog, so both fields are filled before
        // initDialogUi uses them.
        rule = requireArguments().getString(EXTRA_RULES)
        help = requireArguments().getString(EXTRA_HELP)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogFragmentGameRulesBinding.inflate(layoutInflater)
        val root = binding.root
        initDialogUi(root)
        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.AppCompatAlertDialogStylePrivacyGame
        )
        builder.setTitle(R.string.game_rules_guides)
            .setPositiveButton("OK") { _, _ -> dismiss() }
            .setView(binding.root)
        val dialog = builder.create()
        // Restyle the title and positive button once the dialog is shown
        dialog.setOnShowListener { _ ->
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // findViewById can return null here, which is why textView is only used through safe
            // calls.
            val textView = dialog.findViewById<TextView>(R.id.alertTitle)
            textView?.setTextColor(resources.getColor(R.color.title_text_intro))
            positiveButton.setTextColor(resources.getColor(R.color.title_text_intro))
            positiveButton.typeface =
                FontCache.get("fonts/pt_serif_web_regular.ttf", activity)
            textView?.typeface =
                FontCache.get("fonts/pt_serif_web_regular.ttf", activity)
        }
        return dialog
    }

    // Line breaks become <br/> so the text keeps them when rendered as HTML
    private fun initDialogUi(root: View) {
        // Both arguments must be non-null, or !! throws here; for example "a\nb" becomes
        // "a<br/>b".
        rule = rule!!.replace("\n", "<br/>")
        help = help!!.replace("\n", "<br/>")
        binding.tvGameRules.text = UiUtils.fromHtml(rule)
        binding.tvGameHelp.text = UiUtils.fromHtml(help)
    }

    companion object {
        const val EXTRA_RULES = "com.online.quizGame.ui.gameRules.rules"
        const val EXTRA_HELP = "com.online.quizGame.ui.gameRules.help"
        fun getInstance(rules: String?, help: String?): GameRulesDialogFragment {
            val args = Bundle()
            args.putString(EXTRA_RULES, rules)
            args.putString(EXTRA_HELP, help)
            val fragment = GameRulesDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
