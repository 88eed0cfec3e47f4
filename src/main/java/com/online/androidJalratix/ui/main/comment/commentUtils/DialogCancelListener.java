/*
 * Single-method callback; onClosed takes no arguments and returns nothing.
 */
package com.online.androidJalratix.ui.main.comment.commentUtils;

public interface DialogCancelListener {
    void onClosed();
}
