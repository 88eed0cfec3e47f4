/*
 * Makes a span of text act as an underlined link drawn in the sso_black color. Clicking it opens
 * WebViewActivity from the owning OtpVerificationFragment with a privacy page address and a
 * localized title.
 */
package com.miteria.ssolib

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.miteria.ssolib.UI.WebViewActivity

internal class OtpPrivacyLinkSpan (val fragment: OtpVerificationFragment): ClickableSpan() {

    override fun onClick(widget: View) {
        widget.setBackgroundColor(Color.TRANSPARENT)

            val intent = Intent(fragment.activity, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.news-portal.example/privacy.html")
            intent.putExtra("title", fragment.getString(R.string.ss_privacy))
            // The activity is started for a result with request code 5, so its result comes back
            // to the fragment's onActivityResult.
            fragment.startActivityForResult(intent, 5)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setARGB(255,255,255,255)
        ds.color = fragment.getResources().getColor(R.color.sso_black)
        ds.isUnderlineText = true
    }
}
