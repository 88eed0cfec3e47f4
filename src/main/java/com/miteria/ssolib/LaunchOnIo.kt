package com.miteria.ssolib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.android.material.button.MaterialButton
import android.view.View

/** Launches on IO in the presenter's own scope. */
fun CoroutineScope.launchOnIo(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

/** Double-tap guard of the screens' buttons. */
fun MaterialButton?.disableAndEnableDelayed() = CryptoUtils.disableForMoment(this)

fun debounce(view: View?) = CryptoUtils.disableForMoment(view)
