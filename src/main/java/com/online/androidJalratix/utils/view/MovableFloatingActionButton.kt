package com.online.androidJalratix.utils.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The home screen's floating button. */
class MovableFloatingActionButton(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs)
