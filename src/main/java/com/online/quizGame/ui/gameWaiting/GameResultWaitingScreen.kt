/*
 * A fragment shown while a quiz game's result is pending. It copies its arguments into the view
 * model, binds the layout, shows the title and sponsor image from GameVariables, and loops a
 * background track. On each resume, unless the player has already played, one background thread
 * calls pollGameResults every 10 seconds after a 5-second delay. The view model's percent drives
 * the circular progress view, and when isDrawn turns true the thank-you fragment replaces this one
 * and polling stops. onStop stops polling and releases the player, so every resume restarts both.
 */
package com.online.quizGame.ui.gameWaiting

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.online.quizGame.R
import com.online.quizGame.databinding.FragmentGameResultWaitingBinding
import com.online.quizGame.ui.thankYou.TimedGameThankyouFragment
import com.online.quizGame.utils.GameVariables
import com.online.quizGame.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class GameResultWaitingScreen : Hilt_GameResultWaitingScreen() {

    private val viewModel: GameResultWaitingViewModel by viewModels()
    private lateinit var binding: FragmentGameResultWaitingBinding
    /**
     * Replaced on every startPolling call; shut down in onStop, onDestroyView and once the draw is
     * seen.
     */
    var exec: ScheduledThreadPoolExecutor? = null
    /**
     * Set to null in onStop so onResume knows to build a new player.
     */
    var mp: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys become false or null; without arguments the view model keeps its current
        // values.
        if (arguments != null) {
            viewModel.isAlreadyPlayed = requireArguments().getBoolean(EXTRA_IS_ALREADY_PLAYED, false)
            viewModel.cidHash = requireArguments().getString(EXTRA_CID_HASH)
            viewModel.randomHash = requireArguments().getString(EXTRA_RANDOM_HASH)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameResultWaitingBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        initListener()
        setGameData()
        return binding.root
    }


    private fun setGameData() {
        val gameDetail = GameVariables.gameDetails
        Log.d("http", "setGameData: "+gameDetail?.title)
        // An empty string is passed when any link in the sponsor chain is null.
        GlideUtils.loadImagesWithGlide(binding.ivThankYou, gameDetail?.liveDetails?.sponsor?.sponsorImage ?: "")
        viewModel.title.value = gameDetail?.title
    }


    private fun initListener() {
        viewModel.percent.observe(viewLifecycleOwner) {
            if (it == null || it != 0) {
                // Draws the remaining share: a percent of 30 shows 70.
                binding.circularPercView.setPercent(100 - it!!)
            }
            Log.d("http", "circularPercView.setRadius($it): ")
        }
        viewModel.isDrawn.observe(viewLifecycleOwner) {
            if (it) {
                showThankyouPage()
                // No new poll starts after shutdown.
                exec?.shutdown()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAudio()
    }

    private fun startAudio() {
        mp = MediaPlayer.create(activity, R.raw.gamebg2)
        try {
            // Exceptions raised here are printed, so the screen still opens if sound fails.
            mp?.prepareAsync()
            mp?.setOnPreparedListener { mp -> mp.start() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mp?.isLooping = true
    }

    override fun onPause() {
        super.onPause()
        if (mp?.isPlaying == true) mp?.pause()
    }

    override fun onResume() {
        super.onResume()
        try {
            // A player who has already played gets the message, no loader and no polling.
            if (viewModel.isAlreadyPlayed) {
                viewModel.loaderVisibility.value = false
                viewModel.desc.value = resources.getString(R.string.txt_you_have_already_played)


            } else {
                try {
                    startPolling(10)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // After onStop the player is null and is rebuilt; after only a pause, the existing one
            // is reused.
            if (mp == null) startAudio()
            if (mp != null) {
                // Every resume restarts the track from the beginning.
                mp!!.seekTo(0)
                mp!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Polls the game results every `period` seconds, starting after 5 seconds.
    private fun startPolling(period: Int) {
        // Stopping the old executor first keeps one poll schedule across repeated resumes.
        exec?.shutdown()
        exec = ScheduledThreadPoolExecutor(1)
        // With period 10, polls run about 5, 15 and 25 seconds after this call, on the executor
        // thread rather than the main thread.
        exec!!.scheduleAtFixedRate(PollTask(viewModel), 5, period.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Holds only the view model, so the scheduled task keeps no reference to the fragment.
     */
    class PollTask(val viewModel: GameResultWaitingViewModel) : Runnable {
        override fun run() {
            viewModel.pollGameResults()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exec?.shutdown()
    }

    override fun onStop() {
        super.onStop()
        exec?.shutdown()
        mp?.release()
        mp = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onStop already ran, mp is null here and nothing is released.
        mp?.release()
    }

    private fun showThankyouPage() {
        // Passes the already-played flag on to the thank-you screen.
        val fragment: Fragment = TimedGameThankyouFragment.newInstance(viewModel.isAlreadyPlayed)
        // Skipped when the fragment has no activity, since requireActivity would throw.
        if (activity != null) {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit).replace(
                    R.id.content,
                    fragment
                ).commit()
        }
    }

    companion object {
        const val EXTRA_IS_ALREADY_PLAYED = "com.online.quizGame.ui.gameWaiting.GameResultWaitingScreen.isAlreadyPlayed"
        const val EXTRA_CID_HASH = "com.online.quizGame.ui.gameWaiting.GameResultWaitingScreen.cidHash"
        const val EXTRA_RANDOM_HASH = "com.online.quizGame.ui.gameWaiting.GameResultWaitingScreen.randomHash"

        /**
         * onCreate copies these three values into the view model; null hashes stay null.
         */
        fun newInstance(
            isAlreadyPlayed: Boolean,
            cidHash: String?,
            randomHash: String?
        ): GameResultWaitingScreen {
            val fragment = GameResultWaitingScreen()
            val args = Bundle()
            args.apply {
                putBoolean(EXTRA_IS_ALREADY_PLAYED, isAlreadyPlayed)
                putString(EXTRA_CID_HASH, cidHash)
                putString(EXTRA_RANDOM_HASH, randomHash)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
