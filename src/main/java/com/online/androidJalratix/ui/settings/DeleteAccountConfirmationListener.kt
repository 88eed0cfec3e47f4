/*
 * Either choice closes the delete confirmation dialog, and only onExit goes on to start account
 * deletion on the activity.
 */
package com.online.androidJalratix.ui.settings

import com.jalratix.evolok.util.Coroutines

class DeleteAccountConfirmationListener(
    private val dialog: DeleteConfirmationDialog,
    private val activity: SettingsActivity
) :
    SettingsActivity.DialogConfirmationListener {
    override fun onExit() {
        dialog.dismiss()
        // onExit is not a suspend function, so deleteAccountOnExit is launched through
        // Coroutines.main.
        Coroutines.main { activity.deleteAccountOnExit() }
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
