/*
 * A spinner that tells an extra listener about every setSelection call, even when the position
 * does not change. While its own click is being handled, it reports position 0.
 */
package com.online.AndroidJalratix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MySpinner extends AppCompatSpinner {

    AdapterView.OnItemSelectedListener listener;
    private boolean mToggleFlag = true;

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // The listener gets a null parent, a null view and id 0, so it can rely only on the
        // position.
        if (listener != null)
            listener.onItemSelected(null, null, position, 0);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(
            AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        // mToggleFlag is false only inside performClick, so reads made during the click return 0.
        if (!mToggleFlag) return 0;
        return super.getSelectedItemPosition();
    }

    @Override
    public boolean performClick() {
        // The flag is cleared before the click is handled and restored after super returns.
        mToggleFlag = false;
        boolean b= super.performClick();
        mToggleFlag =true;
        return b;
    }


}
