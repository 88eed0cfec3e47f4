/*
 * Tells the user with a long toast that an article was saved, then switches the save button to its
 * saved icon.
 */
package com.online.androidJalratix.ui.main.detail

import android.widget.Toast
import com.online.androidJalratix.R

fun DetailPagerActivity.showSavedArticleToast() {
    Toast.makeText(
        applicationContext,
        getString(R.string.saved_article_toast),
        Toast.LENGTH_LONG
    ).show()
    binding?.saveButton?.setImageResource(R.drawable.ic_action_turned_in);
}
