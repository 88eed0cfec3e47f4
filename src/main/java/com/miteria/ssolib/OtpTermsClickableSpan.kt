/*
 * A text span that, when tapped, starts WebViewActivity for result from its host fragment with a
 * terms URL and a localized title, and draws its text underlined in the library's black color.
 */
package com.miteria.ssolib

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.miteria.ssolib.UI.WebViewActivity

internal class OtpTermsClickableSpan(val host: OtpVerificationFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(host.activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.news-portal.example/terms-of-use.html")
        intent.putExtra("title", host.getString(R.string.ss_terms))
        // Because the fragment starts the activity, the result goes back to that fragment's
        // onActivityResult with request code 5.
        host.startActivityForResult(intent, 5)
    }
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setARGB(255, 255, 255, 255)
        textPaint.color = host.resources.getColor(R.color.sso_black)
        textPaint.isUnderlineText = true
    }
}
