/*
 * Callback for a click on a list item, reporting its position and view.
 */
package com.renvofen.election.customview;

import android.view.View;

public interface ItemClickListener {
    void itemClicked(int position, View v);
}
