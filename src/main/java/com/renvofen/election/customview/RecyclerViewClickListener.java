/*
 * Callback reporting which view in a list was clicked, and its position.
 */
package com.renvofen.election.customview;

import android.view.View;

public interface RecyclerViewClickListener {

    void recyclerViewListClicked(View v, int position);
}
