/*
 * Builds and shows MaterialAlertDialogs that share one theme. The failure and success dialogs show
 * a message and have a single OK button that only closes the dialog. The subscription dialog
 * cannot be cancelled and reports the user's choice through a callback. The permission dialog
 * sends the user to this app's system settings page.
 */
package com.online.androidJalratix.ui.dialogue

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.online.androidJalratix.R
import com.online.commons.utils.UiUtils

object DialogAlerts {
    fun displayFailureDialog(context: Context, message: String?) {

        val alertDialog = MaterialAlertDialogBuilder(
            context, R.style.NotificationAlertDialogTheme
        )

        alertDialog.setTitle("Alert")
        alertDialog.setMessage(message)

        alertDialog.setNegativeButton(context.getString(R.string.ok)) { dialog, _ ->
            dialog?.dismiss()
        }
        val alert = alertDialog.create()
        alert.show()
    }

    fun displaySuccessMessage(context: Context, message: String?, listener: (String) -> Unit) {

        val alertDialog = MaterialAlertDialogBuilder(
            context, R.style.NotificationAlertDialogTheme
        )
        alertDialog.setTitle("Success")
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
            dialog?.dismiss()
        }
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * The user must press a button to leave this dialog, because it cannot be cancelled.
     */
    fun displaySubscription(context: Context, listener: (String) -> Unit) {
        val alertDialog = MaterialAlertDialogBuilder(
            context, R.style.NotificationAlertDialogTheme
        )
        // Setting Dialog Title
        alertDialog.setCancelable(false)
        alertDialog.setTitle(context.getString(R.string.subscribed_topic_not_found))
        alertDialog.setMessage(UiUtils.fromHtml(context.getString(R.string.not_subscribed_to_any_topics)))
        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton(context.getString(R.string.subscription_yes)) { dialog, _ ->
            val action = context.getString(R.string.subscription_yes)
            // The listener receives the localized button label itself, so the caller must compare
            // it against the same string resource to tell "yes" from "no".
            listener.invoke(action)
            dialog?.dismiss()
        }
        // Close dismisses the dialog without calling the listener, so the caller hears nothing for
        // this choice.
        alertDialog.setNeutralButton(context.getString(R.string.subscription_close)) { dialog, _ ->
            dialog?.dismiss()
        }
        alertDialog.setNegativeButton(context.getString(R.string.subscription_no)) { dialog, _ ->
            val action = context.getString(R.string.subscription_no)
            listener.invoke(action)
            dialog?.dismiss()
        }

        val alert = alertDialog.create()
        alert.show()
    }

    fun displayPermissionDeniedDialog(context: Context) {
        val alertDialog = MaterialAlertDialogBuilder(
            context, R.style.NotificationAlertDialogTheme
        )
        // Setting Dialog Title
        alertDialog.setTitle("Permission Denied")
        alertDialog.setMessage(UiUtils.fromHtml("Please grant notification permission in settings page."))
        alertDialog.setPositiveButton("Continue") { dialog, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Needed so startActivity also works when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A "package:" URI carrying this app's package name makes the settings screen open on
            // this app's own details page.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
            dialog?.dismiss()
        }
        alertDialog.setNegativeButton("Cancel") { dialog, _ ->
            dialog?.dismiss()
        }

        val alert = alertDialog.create()
        alert.show()
    }
}
