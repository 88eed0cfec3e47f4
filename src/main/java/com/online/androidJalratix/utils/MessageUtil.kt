package com.online.androidJalratix.utils

import android.content.Context
import android.widget.Toast

object MessageUtil {

    fun shortToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
