/*
 * Shows GameRegistrationFragment in a full-screen window and turns the registration outcome into a
 * result for the calling activity. onCreate reads three optional extras and switches the locale to
 * English. On first creation it adds the fragment, and then it observes navigationValue on its
 * view model. Code 0 finishes with RESULT_OK. Code 2 also finishes with RESULT_OK, adding a "skip"
 * extra. Code 1 only sets RESULT_CANCELED.
 */
package com.online.quizGame.ui.registeration

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.online.quizGame.R
import com.online.quizGame.ui.DataContainer
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class CompleteGameRegistrationActivity : Hilt_CompleteGameRegistrationActivity() {

    private val viewModel by viewModels<CompleteGameRegistrationViewModel>()

    /**
     * Both stay null when their extra is absent, which lets the fragment tell "not given" apart
     * from false.
     */
    private var isEdit: Boolean? = null
    private var isStudentContest: Boolean? = null

    private var fromIntro = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        setContentView(R.layout.activity_complete_game_registration)
        // Force the English locale for this screen
        val locale = Locale("en")
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        val intent = intent
        // Only the presence of these two extras counts; their values are ignored.
        if (intent.hasExtra(EXTRA_FROM_INTRO)) fromIntro = true
        if (intent.hasExtra(EXTRA_IS_STUDENT)) isStudentContest = true
        // isEdit takes the extra's value, falling back to false if it cannot be read as a boolean.
        if (intent.hasExtra(EXTRA_IS_EDIT)) isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // After recreation the fragment manager restores the existing fragment, so a fresh one is
        // added only on first creation.
        if (savedInstanceState == null) changeFragment()
        initListener()
    }


    private fun initListener() {
        viewModel.navigationValue.observe(this, Observer {
            when (it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                1 -> {
                    // This code does not finish the activity, so the screen stays open.
                    setResult(Activity.RESULT_CANCELED)
                }
                2 -> {
                    val returnInfo = Intent()
                    returnInfo.putExtra("skip", true)
                    setResult(Activity.RESULT_OK, returnInfo)
                    finish()

                }
            }
        })
    }


    private fun changeFragment() {
        // The shared contestUser is cleared before each new registration fragment is created.
        DataContainer.contestUser = null
        // The third argument is the negation of fromIntro, so exactly one of these two flags is
        // true.
        val gameRegistrationFragment = GameRegistrationFragment.newInstance(isEdit, fromIntro, !fromIntro, isStudentContest)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, gameRegistrationFragment)
        transaction.commit()
    }

    companion object {
        /**
         * These full package-qualified keys must match the extras that callers put on the intent.
         */
        const val EXTRA_FROM_INTRO = "com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.fromIntro"
        const val EXTRA_IS_STUDENT = "com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.isStudentContest"
        const val EXTRA_IS_EDIT = "com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.isEdit"
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }
}
