/*
 * Shows the accumulated text from LogInfo.builder in a screen without a title bar and attaches a
 * click listener to a share button. onCreate has to run in order: request the window feature, set
 * the layout, look up the views, then fill them.
 */
package com.online.androidJalratix.utils.log

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.online.androidJalratix.R
import com.online.commons.utils.log.LogInfo

class LogActivity : AppCompatActivity() {

    var view: TextView? = null
    var share: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android only accepts this request before content is added, so it must stay above
        // setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.log)

        view = findViewById(R.id.log)
        share = findViewById(R.id.share)

        // findViewById returns null if the log layout has no view with this id, so the checks let
        // onCreate finish in that case.
        if (view != null) {
            // The string template renders the builder through toString, and a null builder shows
            // the literal text "null".
            view!!.text = "${LogInfo.builder}"
        }

        if (share != null) {
            share!!.setOnClickListener {
            }
        }
    }

    private fun setAppshortcuts() {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "NewsReader: Log Information")
            val log = LogInfo.builder

            if (log != null) shareIntent.putExtra(Intent.EXTRA_TEXT, "${LogInfo.builder}")
            else shareIntent.putExtra(Intent.EXTRA_TEXT,"No log info got.")

            shareIntent.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    resources.getText(R.string.shareto)
                )
            )
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    companion object {
        private const val ACTION_LOG = "com.online.AndroidJalratix.logInfo"
    }
}
