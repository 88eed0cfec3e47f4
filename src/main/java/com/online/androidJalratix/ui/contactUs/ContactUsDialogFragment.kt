/*
 * Shows a title-less dialog whose contact rows open the phone dialer or an email composer.
 * onCreateView inflates the binding before initListener wires each row to its handler, so that
 * order has to stay. Every handler builds an intent from a fixed tel: or mailto: URI and swallows
 * any exception, so a device without a matching app simply does nothing on tap.
 */
package com.online.androidJalratix.ui.contactUs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.online.androidJalratix.databinding.FragmentContactUsBinding
import com.online.androidJalratix.ui.BaseDialogfragment

class ContactUsDialogFragment: BaseDialogfragment() {

    private lateinit var binding: FragmentContactUsBinding

    /**
     * Returns a new instance with no arguments; because it is a member function, it can only be
     * called on an existing instance.
     */
    fun getInstance(): ContactUsDialogFragment{
        return ContactUsDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature has to be requested before the dialog shows its content; dropping the
        // title bar leaves only the inflated layout visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        initListener()
        return binding.root
    }

    private fun initListener() {
        binding.apply {
            tvAppSupport.setOnClickListener {
                callButtonClick()
            }
            tvSubscriptionNumber.setOnClickListener {
                callSubscriptionButtonClick()
            }
            tvEditorials.setOnClickListener {
                callEditorialButtonClick()
            }
            tvEmailSubscriptions.setOnClickListener {
                subscriptionMailButtonClick()
            }
            tvGeneralEmailAddress.setOnClickListener {
                mailButtonClick()
            }
        }

    }

    private fun callButtonClick(){
        try {
            // ACTION_DIAL only fills the number into the dialer, and the user still has to press
            // call, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            val uri = "tel:0555 0100001"
            intent.data = Uri.parse(uri)
            // This throws ActivityNotFoundException when no app can dial, and the empty catch
            // below discards it.
            startActivity(intent)
        }catch (e: Exception){

        }
    }

    private fun callSubscriptionButtonClick(){
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            val uri = "tel:0555 0100002"
            intent.data = Uri.parse(uri)
            startActivity(intent)
        }catch (e: Exception){

        }
    }

    private fun callEditorialButtonClick(){
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            val uri = "tel:0555 0100003"
            intent.data = Uri.parse(uri)
            startActivity(intent)
        }catch (e: Exception){

        }
    }

    fun mailButtonClick() {
        // ACTION_SENDTO with a mailto: URI limits the handling apps to email clients.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        try {
            // The subject and the empty body are passed as query parameters of the mailto URI.
            emailIntent.data = Uri.parse("mailto:support@company.example?subject=News Application&body=")
            // FLAG_ACTIVITY_NEW_TASK launches the mail app in its own task instead of on the host
            // activity's stack.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(emailIntent)

        } catch (e: Exception) {
        }
    }

    fun subscriptionMailButtonClick() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        try {
            // This uses the same URI layout as mailButtonClick, differing only in the recipient
            // address.
            emailIntent.data = Uri.parse("mailto:subscription@company.example?subject=News Application&body=")
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(emailIntent)

        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
