/*
 * A clickable text span that opens the in-app web view on the privacy page from the registration
 * fragment with request code 5, and draws its own text underlined in sso_black.
 */
package com.miteria.ssolib

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.miteria.ssolib.UI.WebViewActivity

class PrivacyLinkSpan(private val fragment: RegistrationFragment) : ClickableSpan() {
    override fun onClick(textView: View) {
        textView.setBackgroundColor(Color.alpha(0))
        val intent = Intent(fragment.activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.newsportal.example/privacy.html")
        intent.putExtra("title", fragment.getString(R.string.ss_privacy))
        fragment.startActivityForResult(intent, 5)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setARGB(255, 255, 255, 255)
        // This replaces the opaque white set just above, so only this color shows.
        textPaint.color = fragment.resources.getColor(R.color.sso_black)
        textPaint.isUnderlineText = true
    }
}
