/*
 * A clickable span owned by EmailVerificationFragment. When clicked, it clears the widget's
 * background and starts WebViewActivity for a result, passing a privacy page address and a
 * localized title as extras. It draws its text underlined in the sso_black color.
 */
package com.miteria.ssolib

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.miteria.ssolib.UI.WebViewActivity

internal class PrivacySpan(private val fragment: EmailVerificationFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        widget.setBackgroundColor(Color.TRANSPARENT)
        val intent = Intent(fragment.activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.newsportal.example/privacy.html")
        intent.putExtra("title", fragment.getString(R.string.ss_privacy))
        fragment.startActivityForResult(intent, 5)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The color assignment below replaces the colour that setARGB set, so sso_black is what
        // shows.
        textPaint.setARGB(255, 255, 255, 255)
        textPaint.color = fragment.resources.getColor(R.color.sso_black)
        textPaint.isUnderlineText = true
    }


}
