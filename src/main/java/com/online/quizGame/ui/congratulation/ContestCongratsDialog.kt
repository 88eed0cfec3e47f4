/*
 * Dialog fragment that shows a vertical list of won contests, read as a serializable list from its
 * arguments and rendered by GameCongratsListAdapter. Create it through newInstance so the bundle
 * is attached before onCreate reads it. onCreateDialog builds a title-less, transparent dialog
 * around the congrats layout, and onResume sizes the window. onPause dismisses the dialog, which
 * in turn notifies any registered Listener through onDismiss.
 */
package com.online.quizGame.ui.congratulation

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.online.quizGame.R
import com.online.quizGame.data.model.dashboard.Congratulation
import com.online.quizGame.data.repository.GameRepository
import javax.inject.Inject

class ContestCongratsDialog : DialogFragment() {

    private var listView: RecyclerView? = null
    private var listener: Listener? = null
    private var gameCongratsListAdapter: GameCongratsListAdapter? = null
    private var listData: List<Congratulation>? = null

    @Inject
    lateinit var repository: GameRepository

    /**
     * Callback fired whenever the dialog is dismissed, including dismissals triggered by pausing.
     */
    interface Listener {
        fun dismissDialog()
    }


    @SuppressLint("ValidFragment")
    companion object {
        const val DATA_KEY = "data_key"
        /**
         * The bundle should carry the list under DATA_KEY; onCreate asserts that arguments are
         * non-null.
         */
        fun newInstance(bundle: Bundle?): ContestCongratsDialog {
            val fragment =
                ContestCongratsDialog()
            fragment.arguments = bundle
            return fragment
        }


    }

    @SuppressLint("CheckResult", "ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields null, which the adapter treats as an empty list.
        listData = arguments!!.getSerializable(DATA_KEY) as List<Congratulation>?
    }


    /**
     * The listener must be set before the dialog is dismissed for the callback to fire. It is a
     * plain field, so it is not restored when the fragment is recreated.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        // The window background is transparent so only the inflated layout's drawing is visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // requestWindowFeature has to run before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layview: View = inflater.inflate(R.layout.congrats_page, null)
        dialog.setContentView(layview)

        listView = dialog.findViewById<View>(R.id.congrats_list) as RecyclerView
        val feedLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        listView?.layoutManager = feedLayoutManager

        gameCongratsListAdapter = GameCongratsListAdapter(
            listData, requireActivity()
        )
        listView?.adapter = gameCongratsListAdapter
        return dialog

    }


    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        // Set the width of the dialog proportional to 90% of the screen width
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window!!.attributes)
        // Example: a display 1080 px wide gives a dialog 972 px wide, while the height follows the
        // content.
        layoutParams.width = (width * 0.90).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }


    override fun onPause() {
        super.onPause()
        // Because the dialog is dismissed on pause, it does not survive the host going to the
        // background.
        dismiss()
    }


    override fun onDismiss(dialog: DialogInterface) {
        // The listener is notified before the superclass handles the dismissal.
        listener?.dismissDialog()
        super.onDismiss(dialog)
    }


    override fun onDestroy() {
        super.onDestroy()

    }

}
