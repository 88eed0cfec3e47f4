/*
 * Contract for a two-button dialog: one method per button, with no arguments and no result.
 */
package com.miteria.ssolib.Model;

public interface CommonCallBack {
    void onPositiveClick();

    void onNegativeClick();
}
