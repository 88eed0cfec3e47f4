/*
 * Shows one image loaded from a URL given in the launching intent, with an optional caption and a
 * progress bar while it loads. onCreate inflates the binding, reads the "url" and optional "desc"
 * extras, then calls setUi. setUi shows the spinner, sets the caption and starts a Glide request
 * whose listener hides the spinner on success or failure. The binding is cleared in onDestroy, so
 * every later access goes through safe calls.
 */
package com.online.androidJalratix.ui.main

import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityZoomable2Binding
import com.online.commons.utils.visible

class ZoomableActivity : AppCompatActivity() {

    var binding : ActivityZoomable2Binding? = null
    var imageUrl :String? =null
    /**
     * Starts as empty text and is only replaced when the intent carries a "desc" extra, so a
     * missing extra leaves the caption blank.
     */
    var imageDesc : String? = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZoomable2Binding.inflate(layoutInflater)
        setContentView(binding?.root)
        intent?.let {
            imageUrl = it.getStringExtra("url")
            if(it.hasExtra("desc")) {
                imageDesc = it.getStringExtra("desc")
            }
        }
        // Must run after the extras are read, because setUi uses imageUrl and imageDesc.
        setUi()
    }

    private fun setUi() {
        binding?.progressBar?.visible(true)
        binding?.desc?.text = imageDesc
        binding?.ivThumb?.let { iv ->
            Glide.with(this)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    // Returning false leaves failure handling to Glide, which then shows the error
                    // drawable set below.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding?.progressBar?.visible(false)
                        return false
                    }

                    // Returning true tells Glide the result is already handled, which is why the
                    // drawable is placed on the view here by hand.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding?.ivThumb?.setImageDrawable(resource)
                        binding?.progressBar?.visible(false)
                        return true
                    }

                })
                .placeholder(ContextCompat.getDrawable(this, R.drawable.noimage))
                .error(ContextCompat.getDrawable(this, R.drawable.noimage))
                .into(iv)
        }

    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Drops the binding before teardown, so a Glide callback that arrives late finds null and does
     * nothing.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
