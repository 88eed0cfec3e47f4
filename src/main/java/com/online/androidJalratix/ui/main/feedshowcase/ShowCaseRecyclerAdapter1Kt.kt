/*
 * Declares an empty top-level bindInmobi, callable from Java as
 * ShowCaseRecyclerAdapter1Kt.bindInmobi.
 */
@file:JvmName("ShowCaseRecyclerAdapter1Kt")

package com.online.androidJalratix.ui.main.feedshowcase

import android.content.Context
import android.widget.LinearLayout
import java.lang.ref.WeakReference

fun bindInmobi(
    position: Int,
    reference: WeakReference<Context>,
    layout: LinearLayout
) {
}
