/*
 * Shows the intro screen for a quiz game and hands off to the game host. onCreate reads the stored
 * language and the contest id from the intent. If the user is logged in, it registers the FCM
 * token and asks the view model for game info; otherwise it only relabels the start button. The
 * gameInfo LiveData feeds bindUi, which keeps the response, fills texts and applies theme colours.
 * The "how to play" and "rules" toggles share one text panel through showBottomMessage, and the
 * start button either runs SSO login or opens the game host.
 */
package com.online.quizGame.shakeGame

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.FontCache
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import com.online.quizGame.R
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.data.model.info.Theme
import com.online.quizGame.databinding.ActivityGameIntroBinding
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.utils.GameVariables
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GameIntroActivity : Hilt_GameIntroActivity() {
    /**
     * Assigned in onCreate before any listener or observer can touch it.
     */
    lateinit var binding: ActivityGameIntroBinding
    val viewModel: GameIntroViewModel by viewModels()
    /**
     * Null when the intent carries no CID_KEY extra; then no game info is requested and
     * GameVariables.cid keeps whatever it held before.
     */
    private var cid: String? = null
    /**
     * These two flags record which panel is open; showBottomMessage keeps at most one of them
     * true.
     */
    private var isRulesSelected: Boolean = false
    private var isHowToPlayButtonSelected: Boolean = false
    /**
     * Rule and help texts stay null until bindUi runs, so a panel opened earlier shows empty text.
     */
    private var ruleText: String? = null
    private var helpText: String? = null
    /**
     * Null until bindUi, which makes the background step in showBottomMessage skip.
     */
    private var theme: Theme? = null
    /**
     * Stays false, and is passed to the game host as false, if game info never arrived.
     */
    private var isShakeGame: Boolean = false

    @Inject
    @GameAnnotation
    lateinit var gameModuleDependencies: GameModuleDependencies

    @Inject
    lateinit var ssoUtil: SSOUtil
    private var lang: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // "cy" is used when no language is stored; bindUi compares the value with "us", ignoring
        // case.
        lang = ssoUtil.userPreferences.getStoredString(UserPreferences.DEFAULT_LANGUAGE, "cy")

        cid = intent.extras?.getString(CID_KEY)
        cid?.let {
            GameVariables.cid = it
        }

        // The logged-out path makes no network calls; those run later in loginSSO's callback.
        if (gameModuleDependencies.isUserLoggedIn) {
            gameModuleDependencies.fcmToken?.let { viewModel.callGameFcmRegister(it) }
            cid?.let { viewModel.getGameInfo(it) }
        } else binding.btnStartGame.text = "Please Login"
        // LiveData hands its latest value to an observer once the activity is started, so a reply
        // to the requests above is not lost by registering here.
        observeListeners()
    }

    private fun observeListeners() {
        // Clearing the other flag first turns a tap into a switch rather than a close: with rules
        // open, tapping here leaves both flags false, so the open branch shows the help text; a
        // second tap finds this flag true and closes the panel.
        binding.clHowToPlay.setOnClickListener {
            isRulesSelected = false
            showBottomMessage(false)
        }

        binding.clRules.setOnClickListener {
            isHowToPlayButtonSelected = false
            showBottomMessage(true)
        }

        binding.btnStartGame.setOnClickListener {
            // The button label doubles as the logged-in state marker
            if (binding.btnStartGame.text.equals("Please Login"))
                loginSSO()
            else {
                val bundle = Bundle()
                bundle.putBoolean(IS_SHAKE_GAME_ACTIVE, isShakeGame)
                // The game host is the older generation's, which joins the build after this app: named, not linked.
                val intent = Intent().setClassName(this, "com.online.AndroidJalratix.game.GameMainActivity")
                intent.putExtras(bundle)
                startActivity(intent)
                // Finishing removes the intro from the back stack, so going back from the game
                // does not return here.
                finish()
            }
        }

        viewModel.gameInfo.observe(this) {
            bindUi(it)
        }
        viewModel.regInfo.observe(this) {
        }
    }

    private fun showBottomMessage(isShowRule: Boolean) {
        // Close branch: hides the panel, points both arrows up and clears both flags.
        if (isRulesSelected || isHowToPlayButtonSelected) {
            binding.gameDlgView.visibility = View.GONE
            binding.howToPlayArrow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.arrow_top
            )
            binding.rulesArrow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.arrow_top
            )
            isRulesSelected = false
            isHowToPlayButtonSelected = false
        } else {
            if (isShowRule) isRulesSelected = true else isHowToPlayButtonSelected = true
            binding.gameDlgView.visibility = View.VISIBLE
            if (isShowRule) {
                binding.rulesArrow.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.arrow_bottom
                )
                binding.howToPlayArrow.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.arrow_top
                )
                binding.gameDlgText.text = UiUtils.setTextWithoutHtml(ruleText)
                binding.gameDlgText.typeface =
                    FontCache.get("fonts/pt_serif_web_regular.ttf", this)
            } else {
                binding.rulesArrow.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.arrow_top
                )
                binding.howToPlayArrow.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.arrow_bottom
                )
                binding.gameDlgText.text = UiUtils.setTextWithoutHtml(helpText)
                binding.gameDlgText.typeface =
                    FontCache.get("fonts/pt_serif_web_regular.ttf", this)
            }
            // Theme colours are hex strings without '#', so "1A2B3C" becomes "#1A2B3C"; with no
            // theme or background colour the panel keeps its current background.
            theme?.backgroundColor?.let { binding.gameDlgText.setBackgroundColor(Color.parseColor("#$it")) }
            binding.gameDlgText.alpha = 1F
        }
        // Posting runs the scroll after the current message, once the visibility change has been
        // laid out; the target is the scroll view's bottom minus the top bar height.
        Handler().post {
            binding.scrollView.smoothScrollTo(
                0,
                binding.scrollView.bottom - binding.topbar.root.height
            )
        }
    }

    private fun loginSSO() {
        // On callback it shows the spinner, which bindUi hides, repeats the logged-in requests,
        // and sets the label to the play text so the next click launches the game.
        ssoUtil.callSSOLogin(this,
            object : OnSSOActionListener {
                override fun onCallback(userInfo: User?, isFreshLogin: Boolean) {

                    binding.progressBar.visible(true)
                    gameModuleDependencies.fcmToken
                        ?.let { viewModel.callGameFcmRegister(it) }
                    cid?.let {
                        viewModel.getGameInfo(it)
                    }
                    binding.btnStartGame.text = getString(R.string.txt_play_now)
                }
            })
    }

    private fun bindUi(response: GameInitialResponseWithoutLogin) {
        // Stored in GameVariables first because the back button tint just below reads the theme
        // from there, not from response.
        GameVariables.gameDetails = response
        binding.progressBar.visible(false)
        binding.topbar.gameTitle.text = response.title
        binding.tvDesc.text = UiUtils.setTextWithoutHtml(response.descriptions)
        binding.tvDesc.typeface = FontCache.get("fonts/pt_serif_web_regular.ttf", this)
        ruleText = response.contestRules
        helpText = response.contestHelp
        binding.topbar.backButtonGame.background.setColorFilter(
            Color.parseColor("#${GameVariables.gameDetails?.theme?.headingColor}"),
            PorterDuff.Mode.SRC_ATOP
        )
        theme = response.theme
        binding.topbar.gameTitle.setTextColor(Color.parseColor("#${theme?.headingColor}"))
        binding.gameIntroMainLayout.setBackgroundColor(Color.parseColor("#${theme?.backgroundColor}"))
        // Both gradient stops use the same colour, giving a flat fill with 30-pixel rounded
        // corners.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor("#${theme?.buttonColor}"), Color.parseColor(
                    "#${theme?.buttonColor}"
                )
            )
        )
        gradientDrawable.cornerRadius = 30f
        binding.btnStartGame.background = gradientDrawable
        setTextColor("#${theme?.textColor}")
        // Only an exact, case-sensitive "shake" sets the flag.
        isShakeGame = response.contestType.equals("shake")
        binding.ivGameSponsor.setOnClickListener {
            if (lang.equals("us", true))
                response.sponsored?.engUrl
            else
                response.sponsored?.url
        }
        theme?.themeImage
        if (response.sponsored != null) {
            response.sponsored?.image
        }

    }

    /**
     * Expects a "#"-prefixed colour string and parses it once for each of the five views.
     */
    private fun setTextColor(textColor: String) {
        binding.howToPlayArrow.setTextColor(Color.parseColor(textColor))
        binding.rulesArrow.setTextColor(Color.parseColor(textColor))
        binding.gameDlgText.setTextColor(Color.parseColor(textColor))
        binding.tvDesc.setTextColor(Color.parseColor(textColor))
        binding.btnStartGame.setTextColor(Color.parseColor(textColor))
    }

    /**
     * CID_KEY is read from the starting intent; IS_SHAKE_GAME_ACTIVE names the boolean placed in
     * the game host's extras.
     */
    companion object {
        const val CID_KEY = "cid_key"
        const val IS_SHAKE_GAME_ACTIVE = "is_shake_game_active"
    }
}
