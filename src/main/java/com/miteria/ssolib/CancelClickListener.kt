/*
 * Dialog button listener that ignores the click and does nothing itself.
 */
package com.miteria.ssolib

import android.content.DialogInterface

class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {}
}
