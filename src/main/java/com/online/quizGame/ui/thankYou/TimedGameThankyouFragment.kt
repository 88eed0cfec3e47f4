/*
 * Shows the result screen after a timed quiz round, filled from the draw response that
 * DataContainer holds when the fragment is created. The ViewModel keeps that response, the
 * already-played flag and the score text for sharing. onCreateView inflates the layout, grabs the
 * bottom-sheet behaviour, wires listeners and then fills the views. The winners sheet toggles
 * between expanded and collapsed, and a sheet callback keeps its label and arrow matching the
 * state. Buttons open the answers screen or the dashboard, share a challenge message, or copy the
 * gift code.
 */
package com.online.quizGame.ui.thankYou

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.online.commons.utils.UiUtils
import com.online.quizGame.R
import com.online.quizGame.databinding.FragmentThankYouBinding
import com.online.quizGame.ui.DataContainer
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity
import com.online.quizGame.ui.myAnswers.MyAnswersActivity
import com.online.quizGame.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimedGameThankyouFragment : Hilt_TimedGameThankyouFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentThankYouBinding
    /**
     * Set by initViews; initListener reads it, so initViews has to run first.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Holds the draw response, the already-played flag and the points text across configuration
     * changes.
     */
    private val viewModel: TimedGameThankyouViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is only read when arguments exist and defaults to false, as newInstance always
        // puts it.
        arguments?.let {
            viewModel.isAlreadyPlayed =
                requireArguments().getBoolean(EXTRA_IS_ALREADY_PLAYED, false)
        }
        // Copied here because onCreate runs before onCreateView, so setUpViews finds the response
        // already in place.
        viewModel.mLiveDrawResponse = DataContainer.liveDrawResponse

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: the listeners need the sheet behaviour from initViews, and setUpViews
        // fills the views afterwards.
        binding = FragmentThankYouBinding.inflate(inflater)
        initViews()
        initListener()
        setUpViews()

        return binding.root
    }

    private fun initViews() {

        mBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetRootLayout)

    }

    /**
     * Does nothing if no response was stored, leaving the layout's defaults and leaving
     * pointsEarned untouched.
     */
    private fun setUpViews() {
        if (viewModel.mLiveDrawResponse != null) {
            if (viewModel.mLiveDrawResponse?.winnersList == null || viewModel.mLiveDrawResponse?.winnersList!!.isEmpty()) {
                // INVISIBLE hides the sheet but keeps its space in the layout when there are no
                // winners.
                binding.bottomSheetRootLayout.visibility = View.INVISIBLE
            } else {
                val winners = viewModel.mLiveDrawResponse?.winnersList ?: arrayListOf()
                WinnersListAdapter().let {
                    binding.rvWinnersList.adapter = it
                    it.submitList(winners)
                }
            }

            // Only an explicit false switches views, so a null iWon keeps the first view.
            // Resetting to the first child and then advancing shows the second child, whatever was
            // showing before.
            if (viewModel.mLiveDrawResponse?.iWon == false) {
                binding.switcher.reset()
                binding.switcher.showNext()
            }

            try {
                // A missing or zero time leaves both "Completed in" labels with their layout text.
                val time = viewModel.mLiveDrawResponse?.time_taken ?: 0
                if (time > 0) {
                    // Both the win and loss views get the same text, since only one is shown
                    // through the switcher.
                    binding.completedIn.text =
                        StringBuilder().append("Completed in ")
                            .append(getMS(viewModel.mLiveDrawResponse?.time_taken ?: 0))
                            .append(" s").toString()
                    binding.lossCompletedIn.text =
                        StringBuilder().append("Completed in ")
                            .append(getMS(viewModel.mLiveDrawResponse?.time_taken ?: 0))
                            .append(" s").toString()
                }

            } catch (e: Exception) {
            }

            // Each coupon part is checked on its own, so one can be hidden while the others still
            // show.
            if (viewModel.mLiveDrawResponse?.coupon != null) {
                if (viewModel.mLiveDrawResponse?.coupon?.couponImage != "") {
                    GlideUtils.loadImagesWithGlide(
                        binding.imageViewRound,
                        viewModel.mLiveDrawResponse?.coupon?.couponImage?:""
                    )
                }
                if (viewModel.mLiveDrawResponse?.coupon?.couponCode != "") {
                    // The code may hold HTML markup, so it is rendered through UiUtils.fromHtml
                    // and not set as plain text.
                    binding.couponId.text =
                        UiUtils.fromHtml(viewModel.mLiveDrawResponse?.coupon?.couponCode)
                } else {
                    binding.couponView.visibility = View.GONE

                    binding.giftcodeLabel.visibility = View.GONE
                }
                if (viewModel.mLiveDrawResponse?.coupon?.couponDescription != "") {

                    binding.couponDescription.text =
                        UiUtils.fromHtml(viewModel.mLiveDrawResponse?.coupon?.couponDescription)
                } else {
                    binding.couponDescription.visibility = View.GONE
                }

            } else {
                // With no coupon, the image, gift code label and code box are all hidden.
                binding.imageViewRound.visibility = View.GONE

                binding.giftcodeLabel.visibility = View.GONE
                binding.couponView.visibility = View.GONE
            }

            binding.lossScore.text = viewModel.mLiveDrawResponse?.myScore
            // A score of "80" shows as "score  80", with two spaces; the loss view shows the bare
            // value.
            binding.scoreDetails.text = StringBuilder().append("score  ")
                .append(viewModel.mLiveDrawResponse?.myScore).toString()

            // The share message in challenge uses this, and it falls back to an empty string if
            // there is no score.
            viewModel.pointsEarned = viewModel.mLiveDrawResponse?.myScore ?: ""
        }
    }

    private fun initListener() {

        // Any touch on the outer layout collapses an open sheet. Returning false leaves the touch
        // unconsumed, so other handlers still get it. The arrow is updated later by the sheet
        // callback when the state reaches collapsed.
        binding.winnersRootLayout.setOnTouchListener { _, _ ->

            if (mBottomSheetBehavior.state == STATE_EXPANDED) {
                mBottomSheetBehavior.state = STATE_COLLAPSED
                binding.action.text = resources.getString(R.string.txt_view)

            }
            false
        }
        // Toggles only between expanded and collapsed, so a tap while the sheet is dragging or
        // settling does nothing.
        binding.bottomSheetRootLayout.setOnClickListener {
            if (mBottomSheetBehavior.state == STATE_EXPANDED) {
                mBottomSheetBehavior.state = STATE_COLLAPSED
                binding.action.text = resources.getString(R.string.txt_view)
                binding.action.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand_less_black_24dp,
                    0
                )
                binding.action.compoundDrawablePadding=2

            } else if (mBottomSheetBehavior.state == STATE_COLLAPSED) {
                mBottomSheetBehavior.state = STATE_EXPANDED
                binding.action.text = resources.getString(R.string.txt_hide)
                binding.action.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand_more_black_24dp,
                    0
                )
                binding.action.compoundDrawablePadding=2
            }
        }

        binding.viewAnswers.setOnClickListener { viewAnswers() }
        binding.lossViewAnswers.setOnClickListener { viewAnswers() }
        binding.viewDashBoard.setOnClickListener { goToContestDashBoard() }
        binding.lossViewDashBoard.setOnClickListener { goToContestDashBoard() }

        mBottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // Also runs when the user drags the sheet, which the click handlers never see, so the
            // label follows gestures too.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the toggle label and arrow in sync with the sheet state
                if (newState == STATE_EXPANDED) {
                    binding.action.text = resources.getString(R.string.txt_hide)
                    binding.action.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_more_black_24dp,
                        0
                    )
                    binding.action.compoundDrawablePadding=2

                }
                else if (newState == STATE_COLLAPSED) {
                    binding.action.text = resources.getString(R.string.txt_view)
                    binding.action.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_less_black_24dp,
                        0
                    )
                    binding.action.compoundDrawablePadding=2


                }
            }
        })

        // Does the same toggle as a tap on the sheet body, for the label row itself.
        binding.action.setOnClickListener {
            if (mBottomSheetBehavior.state == STATE_EXPANDED) {
                mBottomSheetBehavior.state = STATE_COLLAPSED
                binding.action.text = resources.getString(R.string.txt_view)
                binding.action.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand_less_black_24dp,
                    0
                )
                binding.action.compoundDrawablePadding=2

            } else if (mBottomSheetBehavior.state == STATE_COLLAPSED) {
                mBottomSheetBehavior.state = STATE_EXPANDED
                binding.action.text = resources.getString(R.string.txt_hide)
                binding.action.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand_more_black_24dp,
                    0
                )
                binding.action.compoundDrawablePadding=2

            }
        }

        binding.tvChallengeFriend.setOnClickListener { challenge() }

        binding.ivCopyToClipBoard.setOnClickListener {
            // Copies only when a coupon exists and its code isn't an empty string; otherwise the
            // tap is ignored.
            if (viewModel.mLiveDrawResponse?.coupon != null) if (viewModel.mLiveDrawResponse?.coupon?.couponCode != "") {
                clipdata(viewModel.mLiveDrawResponse?.coupon?.couponCode ?: "")
                Toast.makeText(context, "gift code copied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Finishing the host activity stops Back from returning to this result screen.
     */
    fun goToContestDashBoard() {
        val intent = Intent(activity, ContestDashBoardActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Does nothing if the response has no cidUid, since MyAnswersActivity is keyed by that value.
     */
    private fun viewAnswers() {
        try {
            val cid_uidhash =
                viewModel.mLiveDrawResponse?.cidUid
            cid_uidhash?.let {
                val intent = Intent(activity, MyAnswersActivity::class.java)
                intent.putExtra("com.online.quizGame.ui.myAnswers.MyAnswersActivity.hashKey", it)
                // NEW_TASK starts the answers screen as a new task, not on the current back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "text", replacing what was
     * there.
     */
    private fun clipdata(data: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", data)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * pointsEarned is only filled by setUpViews, so the message carries the score from the stored
     * response.
     */
    private fun challenge() {
        val shareMessage =
            "Hey! I scored  " + viewModel.pointsEarned + "  points playing an awesome game on the Northwind Daily app. Play now and see if you can beat me!"
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Northwind Daily app: Challenge a friend: \n"
        )
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$shareMessage\nDownload the Northwind Daily app now!\n https://play.google.com/store/apps/details?id=com.example.northwinddaily&hl=en"
        )
        shareIntent.type = "text/plain"
        // The chooser lets the user pick the app that receives the plain-text message.
        startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.txt_share_to)))
    }

    /**
     * Turns milliseconds into seconds, for example 12345 becomes 12.345, shown as "Completed in
     * 12.345 s".
     */
    private fun getMS(milliseconds: Int): Float {
        return milliseconds.toFloat() / 1000
    }

    companion object {
        const val EXTRA_IS_ALREADY_PLAYED =
            "com.online.quizGame.ui.thankYou.TimedGameThankyouFragment.isAlreadyPlayed"

        /**
         * Storing the flag in arguments means it is restored when the fragment is recreated, and
         * onCreate reads it back.
         */
        fun newInstance(isAlreadyPlayed: Boolean): TimedGameThankyouFragment =
            TimedGameThankyouFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_ALREADY_PLAYED, isAlreadyPlayed)
                }
            }

    }
}
