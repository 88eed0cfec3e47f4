package com.online.AndroidJalratix.Util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces two columns under a header at adapter position 0, which keeps zero offsets.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {


        // Odd positions form the left column, so 1 and 2 share a row. NO_POSITION (-1) gives -1 %
        // 2 == -1 and takes the second-column branch.
        final int position = parent.getChildAdapterPosition(view); // item position

        // skip the first item (header)
        if (position == 0) return;
        // align 2 columns:
        if (position % 2 == 1) {
            // first column -> spacing on the right
            outRect.right = spacing;
            outRect.left = 0;
        } else {
            // second column -> spacing on the left
            outRect.left = spacing;
            outRect.right = 0;
        }
    }
}
