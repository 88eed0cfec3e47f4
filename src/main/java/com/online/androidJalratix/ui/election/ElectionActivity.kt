/*
 * Shows an election page in a web fragment and handles the home button. The page URL comes from a
 * parcelled poll and depends on the app language. onCreate secures the window, inflates the
 * binding, reads the intent extras, loads the fragment, and only then reads the quick-read
 * preference. The late read still takes effect before any tap, because the preference is used only
 * inside the click listener. The home button either goes back or starts quick read or the main
 * screen, passing the original extras on.
 */
package com.online.androidJalratix.ui.election

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityElectionBinding
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.quickread.QuickReadActivity
import com.online.commons.data.model.advts.Poll
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.htmlText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ElectionActivity : Hilt_ElectionActivity() {

    lateinit var binding: ActivityElectionBinding

    private var polls: Poll? = null
    private var lang: String? = null
    /**
     * Stays empty or becomes null when there is no poll or URL, and either value skips the
     * fragment load.
     */
    private var electionUrl: String? = ""
    private var isFromHome = false
    private var isUserQREnable = true

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and blanks the preview shown in recents.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityElectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // lang must be set before getIntentData, because the URL choice reads it.
        lang = JalratixApp.get().lang
        getIntentData()
        setListeners()
        if (!electionUrl.isNullOrEmpty()) {
            loadFragment(WebElectionFragment.newInstance(electionUrl!!))
        }
        getPreferenceValue()
    }

    private fun getPreferenceValue() {
        isUserQREnable =
            userPreferences.getStoredBoolean(UserPreferences.QUICK_READ_ENABLED, true)
    }

    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
            return true
        }
        return false
    }

    private fun setListeners() {
        binding.electionAppHome.setOnClickListener {
            if (!isFromHome) {
                // Quick read opens only when the stored preference, the app flag and the Malayalam
                // check all hold; otherwise the main screen opens.
                if (isUserQREnable && JalratixApp.get().showQuickRead && JalratixApp.isMalayalam()) {
                    val intent = Intent(this@ElectionActivity, QuickReadActivity::class.java)
                    if (this@ElectionActivity.intent.extras != null) {
                        // Copies all original extras, including poll_fields and is_from_home, into
                        // the next screen.
                        intent.putExtras(this@ElectionActivity.intent.extras!!)
                    }
                    intent.putExtra("from","election")
                    JalratixApp.get().isPopUpShown = false
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this@ElectionActivity, MainActivity::class.java)
                    if (this@ElectionActivity.intent.extras != null)
                        intent.putExtras(this@ElectionActivity.intent.extras!!)
                    JalratixApp.get().isPopUpShown = false
                    startActivity(intent)
                    finish()
                }
            } else {
                // Opened from home, so going back returns there, and finish closes this screen.
                onBackPressed()
                finish()
            }

        }
    }

    private fun getIntentData() {
        if (intent.hasExtra("poll_fields"))
            polls = intent.getParcelableExtra("poll_fields")

        if (intent.hasExtra("is_from_home"))
            isFromHome = intent.getBooleanExtra("is_from_home", false)

        // Only "cy" selects pollMalUrl; any other value, including null, selects pollEngUrl.
        electionUrl = if (lang == "cy") {
            polls?.pollMalUrl
        } else {
            polls?.pollEngUrl
        }

        // The title is rendered as HTML only when present; otherwise textView keeps its layout
        // text.
        polls?.pollTitle?.let {
            binding.textView.htmlText(it)
        }
    }
}
