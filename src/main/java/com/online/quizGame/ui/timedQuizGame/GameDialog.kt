/*
 * Shows a timeout notice that cannot be cancelled and tells a listener when the player closes it.
 * newInstance stores the caller's Bundle as the fragment arguments, and onCreateDialog reads the
 * final-question flag from them to choose between the next-question and finish-game messages. Both
 * the OK button and the Back key call onDialogDismiss before dismissing. This means setListener
 * has to run before either can be used, because the listener is dereferenced with !!. onResume
 * stretches the already shown window to full width.
 */
package com.online.quizGame.ui.timedQuizGame

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.online.quizGame.R
import com.online.quizGame.ui.timerQuizIntro.GameDialogListener

class GameDialog : DialogFragment() {
    private var isFinalQuestion =false
    private var timeoutText: TextView? = null
    private var verify: Button? = null
    private var listener: GameDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireActivity())
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // If there are no arguments, the question counts as not final, so the next-question text
        // is shown.
        isFinalQuestion = if(arguments!=null) {
            requireArguments().getBoolean(IS_FINAL_QUESTION)
        } else {
            false
        }
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.game_dialog_layout, null)

        timeoutText = view.findViewById(R.id.dialog_msg_text)
        if(!isFinalQuestion) {
            timeoutText?.text = "You have been timed out.\n Click OK to go to the next question."
        } else {
            timeoutText?.text = "You have been timed out.\n Click OK to finish the game."
        }

        verify = view.findViewById(R.id.verify)
        // The listener is notified before dismiss(), so the caller can move on while the dialog is
        // still closing.
        verify?.setOnClickListener {
            listener!!.onDialogDismiss()
            dismiss()
        }
        dialog.setContentView(view)
        // With cancelling turned off, Back and outside touches do not close the dialog on their
        // own. The only ways out are this button and the key listener set in onResume, and both
        // notify the listener.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog

    }


    /**
     * The current window attributes are copied first, so only width and height change; everything
     * else stays as it was.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        val window = dialog!!.window
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Back is consumed by returning true after notifying and dismissing. Any other key returns
        // false and gets the default handling.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                listener!!.onDialogDismiss()
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
    }

    fun setListener(listener: GameDialogListener?) {
        this.listener = listener
    }

    companion object {
        const val IS_FINAL_QUESTION = "final_question"
        /**
         * args may be null, in which case onCreateDialog treats the question as not final.
         */
        fun newInstance(args: Bundle?): GameDialog {
            val fragment = GameDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
