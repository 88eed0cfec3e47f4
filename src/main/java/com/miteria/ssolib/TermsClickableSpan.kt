/*
 * A clickable span for a RegistrationFragment's text. Tapping it opens the terms-of-use page in
 * WebViewActivity with a localized title, started for a result with request code 5. The span is
 * drawn underlined in the sso_black color.
 */
package com.miteria.ssolib

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.miteria.ssolib.UI.WebViewActivity

class TermsClickableSpan(val fragment: RegistrationFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(fragment.activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.portal.example/terms-of-use.html")
        intent.putExtra("title", fragment.getString(R.string.ss_terms))
        fragment.startActivityForResult(intent, 5)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setARGB(0xff, 0xff, 0xff, 0xff)
        ds.color = fragment.resources.getColor(R.color.sso_black)
        ds.isUnderlineText = true
    }
}
