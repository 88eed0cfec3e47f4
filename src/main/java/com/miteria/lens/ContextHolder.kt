/*
 * Holds one app-wide weak reference to a Context, initially null.
 */
package com.miteria.lens

import android.content.Context
import java.lang.ref.WeakReference

class ContextHolder {
    companion object {
        var contextRef: WeakReference<Context>? = null
    }
}
