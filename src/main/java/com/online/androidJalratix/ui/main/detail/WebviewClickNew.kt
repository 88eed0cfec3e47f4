/*
 * Activity that inflates its view binding and shows its root with no other behavior. Reading
 * binding before onCreate throws, because it is lateinit.
 */
package com.online.androidJalratix.ui.main.detail

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.online.androidJalratix.databinding.ActivityWebviewClickNewBinding

class WebviewClickNew : AppCompatActivity() {
    lateinit var binding: ActivityWebviewClickNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewClickNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
