/*
 * Shows a video view held by the HoldingView singleton full screen over a transparent window, and
 * closes when a local broadcast with its own action arrives. onCreate moves the held view into
 * videoLayout and builds the receiver, onResume registers the receiver with LocalBroadcastManager,
 * and onDestroy unregisters it. onStop clears the singleton's reference, so the view has to be
 * stored there before this activity is created. Pressing back sends a "from_article_video"
 * broadcast before finishing.
 */
package com.online.androidJalratix.ui.main.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.online.androidJalratix.databinding.ActivityWebVideoBinding

class WebVideoActivity : AppCompatActivity() {
    private var mIntentFilter: IntentFilter? = null
    private var mReceiver: BroadcastReceiver? = null
    lateinit var binding: ActivityWebVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The action is this class's full name. A local broadcast with that action finishes the
        // screen.
        mIntentFilter = IntentFilter(
                "com.online.androidJalratix.ui.main.detail.WebVideoActivity"
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        try {
            if (HoldingView.getInstance().videoView
                    != null) {
                // Clearing the children first leaves the held view as the layout's only child.
                binding.videoLayout.removeAllViews()
                binding.videoLayout.addView(
                        HoldingView.getInstance().videoView
                )
            }else if (HoldingView.getInstance().videoView != null) {
                binding.videoLayout.addView(
                        HoldingView.getInstance().videoView
                )
            }
        } catch (e: Exception) {
            // Failures while attaching, such as adding a view that already has a parent, are only
            // logged. The screen still opens, possibly empty.
            e.printStackTrace()
        }
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // This is Context.sendBroadcast, not the local manager, so only receivers registered with
        // the system get it.
        sendBroadcast(Intent("from_article_video"))
        super.onBackPressed()
        finish()
    }

    override fun onStop() {
        super.onStop()
        val holdingView = HoldingView.getInstance()
        // The view stays attached to videoLayout, but a later onCreate finds null and shows
        // nothing.
        holdingView.videoView = null
    }

    override fun onResume() {
        super.onResume()
        if (mReceiver != null && mIntentFilter != null)
            // The close broadcast is heard only once the screen has resumed.
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, mIntentFilter!!)
    }

    override fun onDestroy() {
        if (mReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver!!)
        mReceiver = null
        super.onDestroy()
    }
}
