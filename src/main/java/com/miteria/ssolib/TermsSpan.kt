/*
 * A clickable span that starts WebViewActivity for a result from its EmailVerificationFragment,
 * passing a terms page address and a localized title as extras. It draws its text underlined in
 * the sso_black color.
 */
package com.miteria.ssolib

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.miteria.ssolib.UI.WebViewActivity

internal class TermsSpan(private val fragment: EmailVerificationFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(fragment.activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.newsportal.example/terms-of-use.html")
        intent.putExtra("title", fragment.getString(R.string.ss_terms))
        fragment.startActivityForResult(intent, 5)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The color assignment below replaces the colour that setARGB set.
        textPaint.setARGB(255, 255, 255, 255)
        textPaint.color = fragment.resources.getColor(R.color.sso_black)
        textPaint.isUnderlineText = true
    }
}
