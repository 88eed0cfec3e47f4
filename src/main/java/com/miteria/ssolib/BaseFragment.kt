/*
 * Base fragment that gives every screen shared BaseView behaviour: a loading spinner, snackbars,
 * toasts, a confirmation bottom sheet, keyboard hiding, a network check and loading of UI settings
 * from a JSON file. The fields progressDialog, snackbar and dialog each hold the most recent UI
 * object of their kind, so later calls act on that instance. hideLoading only affects a spinner
 * that showLoading created. onDestroy hides the spinner and drops the spinner and snackbar
 * references before the Fragment is torn down.
 */
package com.miteria.ssolib

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.miteria.ssolib.Model.DialogPattern
import com.miteria.ssolib.Model.SsoUi.ModelssoUI
import com.miteria.ssolib.Util.FileUtils
import com.miteria.ssolib.Util.GsonUtils
import com.miteria.ssolib.Util.Logger

open class BaseFragment : Fragment(), BaseView {
    private var progressDialog: ProgressDialog? = null
    var snackbar: Snackbar? = null
    var dialog: VerificationBottomSheet? = null


    /**
     * Reads the settings JSON through FileUtils and parses it with GsonUtils into ModelssoUI. A
     * null or empty file result returns early, so onUiSettingsLoaded is not called.
     */
    fun loadUiSettings(context: Context?) {
        val ProductUi: String? =
            FileUtils.loadSettingsJsonFile(context)
        if (ProductUi.isNullOrEmpty()) {
            return
        }

        val modelssoUI: ModelssoUI = GsonUtils.getObjectFromJson(
            ProductUi,
            ModelssoUI::class.java
        ) as ModelssoUI
        onUiSettingsLoaded(modelssoUI)
    }

    /**
     * Hook that receives the parsed settings. The base version ignores them.
     */
    open fun onUiSettingsLoaded(modelssoUI: ModelssoUI) {
        // Override in subclasses
    }


    /**
     * A null pattern is ignored. Either button first forwards to pattern.commonCallBack, when one
     * is set, and then dismisses the sheet. Any exception while building or showing the sheet is
     * printed, not rethrown.
     */
    override fun showDialog(pattern: DialogPattern?) {
        if (pattern == null) {
            return
        }
        try {
            // While an earlier sheet is still visible, a new request is dropped rather than
            // stacked on top of it.
            if (dialog != null && dialog!!.isVisible) return

            val title = pattern.title
            val message = pattern.message
            val positiveText = pattern.positiveText
            val negativeText = pattern.negativeText

            val callback: VerificationBottomSheet.ConfirmationCallback =
                object : VerificationBottomSheet.ConfirmationCallback {
                    override fun onNegativeClick() {
                        if (pattern.commonCallBack != null) {
                            pattern.commonCallBack!!.onNegativeClick()
                        }
                        // The dialog field is read at click time; it is only replaced when no
                        // sheet is visible, so it points to this sheet.
                        dialog?.dismiss()
                    }

                    override fun onPositiveClick() {
                        if (pattern.commonCallBack != null) {
                            pattern.commonCallBack!!.onPositiveClick()
                        }
                        dialog?.dismiss()
                    }
                }

            dialog = VerificationBottomSheet(title, message, positiveText, negativeText, callback)
            dialog!!.show(parentFragmentManager, "TAG")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Anchors the snackbar to the activity's content view. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    override fun showSnackbar(s: String?) {
        showSnackbar(s, requireActivity().findViewById(android.R.id.content))
    }

    /**
     * A null view shows nothing. A null message throws at s!!. The text is allowed up to five
     * lines and is coloured indian_red.
     */
    fun showSnackbar(s: String?, view: View?) {
        if (view != null) {
            snackbar = Snackbar.make(
                (view)!!,
                s!!,
                Snackbar.LENGTH_SHORT
            )
            val sbView: View = snackbar!!.view
            val textView: TextView =
                sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            textView.maxLines = 5
            textView.setTextColor(resources.getColor(R.color.indian_red))
            snackbar!!.show()
        }
    }


    /**
     * With no ssOcallback registered, nothing happens and the screen stays open. Otherwise the
     * message id is passed on and the host activity is finished if the fragment is still attached.
     */
    override fun onError(MessageID: String?) {
        if (SSO.activity()?.ssOcallback == null) {
            return
        } else {
            SSO.activity()?.ssOcallback?.ErrorMessage(MessageID)
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }


    /**
     * Each call builds a new ProgressDialog and overwrites the field, so hideLoading dismisses
     * only the latest one.
     */
    override fun showLoading() {
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setMessage("Loading...")
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog!!.show()
        // Cancelable, so the user can dismiss the spinner with back.
        progressDialog!!.setCancelable(true)
    }


    /**
     * Does nothing if showLoading never ran or the spinner is already gone.
     */
    override fun hideLoading() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    override fun showToast(s: String?) {
        Toast.makeText(this.activity, s, Toast.LENGTH_LONG).show()
    }

    /**
     * Uses the focused view's window token. With no focused view, the keyboard is left as is.
     */
    fun hideKeyboard() {
        if (requireActivity().currentFocus != null) {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Reports a connection only when an active network exists and is connected. A
     * SecurityException is logged and counted as offline. Any false result also shows the offline
     * snackbar.
     */
    fun isNetworkAvailable(): Boolean {
            var networkAvailable = false
            try {
                val connectivityManager =
                    requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                networkAvailable = (connectivityManager.activeNetworkInfo != null
                        && connectivityManager.activeNetworkInfo!!.isConnected)
            } catch (e: SecurityException) {
                Logger.e("BASE_FRAGMENTSSO", "Security exception checking connection: %s", e)
                showSnackbar("Internet not available,Check your internet connectivity and try again")
            }


            if (!networkAvailable) {
                showSnackbar("Internet not available,Check your internet connectivity and try again")
            }
            return networkAvailable
        }

    /**
     * hideLoading runs before the field is cleared, so a spinner that is still showing is
     * dismissed instead of left without a reference.
     */
    override fun onDestroy() {
        // Clean up resources
        hideLoading()
        progressDialog = null
        snackbar = null
        super.onDestroy()
    }
}
