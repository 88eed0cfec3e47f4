/*
 * Wraps the inflated subscription layout in a LinearLayout and exposes setters for its texts and
 * for the visibility of three optional items. The binding is inflated once at construction and
 * attached to this view, and each setter writes straight to one of its views.
 */
package com.jalratix.evolok.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jalratix.evolok.databinding.EvSubscriptionLayoutBinding

/**
 * Subscription offer box: title, description, login button and the create-account items, from
 * ev_subscription_layout.
 */
class SubscriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class VisibilityItems { TEXT_LOGIN_DESC, TEXT_CREATE_ACCOUNT, BUTTON_CREATE_ACCOUNT }

    private val binding = EvSubscriptionLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSubscriptionTitle(title: String) {
        binding.tvSubscribeTitle.text = title
    }

    fun setSubscriptionDesc(desc: String) {
        binding.tvSubscribeDesc.text = desc
    }

    fun setButtonLoginName(name: String) {
        binding.buttonLogin.text = name
    }

    /**
     * Hidden items use GONE, so they give up their space in the layout instead of leaving a gap.
     */
    fun setVisible(item: VisibilityItems, visible: Boolean) {
        val view = when (item) {
            VisibilityItems.TEXT_LOGIN_DESC -> binding.tvLoginDesc
            VisibilityItems.TEXT_CREATE_ACCOUNT -> binding.tvCreateAccount
            VisibilityItems.BUTTON_CREATE_ACCOUNT -> binding.btnCreateFreeAccount
        }
        view.visibility = if (visible) VISIBLE else GONE
    }
}
