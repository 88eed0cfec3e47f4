/*
 * Shows one Brightcove video in a full-screen black dialog that taps and cancel gestures cannot
 * close. onCreate reads the video and account ids from the arguments. onCreateDialog builds the
 * view and, when both ids are non-empty, starts playVideoWithId. That method looks the video up in
 * the catalog and shows the loader until the player reports the video size or an ad completes.
 * onResume and onPause start and pause playback, and onDestroyView stops it. The back button and
 * the back key both call the listener's onDialogDismiss before dismissing.
 */
package com.online.quizGame.ui.timerQuizIntro

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.online.quizGame.R

class BrightcoveDialog(): DialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): BrightcoveDialog {
            val dialog = BrightcoveDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Argument key for a boolean that onCreateDialog reads into isFinalQuestion; it is false
         * when absent or when there are no arguments.
         */
        const val IS_FINAL_QUESTION = "final_question"
    }

    /**
     * Both ids come from the arguments in onCreate; playback starts only when both are non-null
     * and non-empty.
     */
    var brightCoveVideoId: String? = null
    var brightcoveAccountId: String? = null
    private var listener: GameDialogListener? = null
    var brightcoveVideoView: BrightcoveExoPlayerVideoView? = null
    private var verify: Button? = null
    private var timeoutText: TextView? = null
    private var brightcoveProgress: ProgressBar? = null
    private var brightcoveLoadingText: TextView? = null
    private var isFinalQuestion = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brightCoveVideoId = requireArguments().getString("videoId")
        brightcoveAccountId = requireArguments().getString("accountId")
        // Style is set in onCreate because it must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        isFinalQuestion = if (arguments != null) requireArguments().getBoolean(IS_FINAL_QUESTION) else false
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.brightcove_game_popup, null)
        // The back button calls listener with !!, so setListener must have been given a non-null
        // listener before the user taps it.
        view.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            listener!!.onDialogDismiss()
            dismiss()
        }
        brightcoveVideoView = view.findViewById(R.id.brightcove_video_view)
        // Null detaches any media controller, so the player shows no playback controls.
        brightcoveVideoView?.setMediaController(null as MediaController?)
        brightcoveProgress = view.findViewById(R.id.brightcoveProgress)
        brightcoveLoadingText = view.findViewById(R.id.brightcoveText)
        // For example, a videoId of "" skips playback entirely: the loader is never shown and the
        // player stays empty.
        if (brightCoveVideoId != null && brightcoveAccountId != null && brightCoveVideoId != "" && brightcoveAccountId != "") {
            ShowVideoAdsView(true)
        }
        dialog.setContentView(view)
        // With cancel and outside-touch disabled, the only ways out are the back button and the
        // key listener set in onResume.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun ShowVideoAdsView(isShow: Boolean) {
        // Every call in this class passes true; the false branch pauses a video that is already
        // loaded.
        if (isShow) {
            playVideoWithId(brightCoveVideoId, brightcoveAccountId)
        } else {
            brightcoveVideoView!!.pause()
        }
    }

    private fun playVideoWithId(videoId: String?, acountId: String?) {
        showBrightLoader(true)
        // The policy key depends on which Brightcove account hosts the video
        var policyKey = if (acountId.equals(getString(R.string.account1), ignoreCase = true)) getString(R.string.policyKey1) else getString(R.string.policyKey2)
        val eventEmitter: EventEmitter = brightcoveVideoView!!.eventEmitter
        val catalog = Catalog(eventEmitter,
            acountId!!, policyKey )
        catalog.findVideoByID(videoId!!, object : VideoListener() {
            override fun onVideo(video: Video) {
                Log.v("hai", "onVideo: video = " + video)
                // Adding the video only queues it; playback waits for the videoSizeKnown event
                // below.
                brightcoveVideoView!!.add(video)
            }
        })
        val dialog=this
        eventEmitter.on("videoSizeKnown") {
            Log.v("hai", "onVideoSizeKnown")
            // Once the size is known, the still image is hidden, the player is shown and started,
            // and the loader is removed.
            dialog.brightcoveVideoView!!.stillView.visibility = View.INVISIBLE
            dialog.brightcoveVideoView!!.visibility = View.VISIBLE
            dialog.brightcoveVideoView!!.start()
            showBrightLoader(false)
        }
        eventEmitter.on("adCompleted") {
            // A completed ad also removes the loader, in case it was shown while the ad played.
            showBrightLoader(false)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        brightcoveVideoView!!.stopPlayback()
    }

    fun showBrightLoader(isShow: Boolean) {
        if (isShow) {
            brightcoveProgress!!.setVisibility(View.VISIBLE)
            brightcoveLoadingText!!.setVisibility(View.VISIBLE)
        } else {
            brightcoveProgress!!.setVisibility(View.GONE)
            brightcoveLoadingText!!.setVisibility(View.GONE)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onStart, so this WRAP_CONTENT height replaces the MATCH_PARENT
        // height that onStart set.
        val window = dialog!!.window
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // The back key notifies the listener only if one is set, then dismisses and returns true
        // to consume the event; other keys return false and pass through.
        dialog!!.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (listener != null) {
                    listener!!.onDialogDismiss()
                }
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        if (brightcoveVideoView != null) {
            // Playback restarts when the dialog returns to the foreground, pairing with the pause
            // in onPause.
            if (!brightcoveVideoView!!.isPlaying) brightcoveVideoView!!.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (brightcoveVideoView!!.isPlaying) {
            brightcoveVideoView!!.pause()
        }
    }

    fun setListener(listener: GameDialogListener?) {
        this.listener = listener
    }
}
