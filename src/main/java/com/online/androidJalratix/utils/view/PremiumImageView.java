/*
 * A ConstraintLayout that fills itself from premium_layout and shows or hides a border image and a
 * text label over a shapeable image. The one- and two-argument constructors run initControl, which
 * inflates the layout and caches the three child views. setIsPremium then toggles the border and
 * the label together. The three- and four-argument constructors do not call initControl, so with
 * them those fields stay null.
 */
package com.online.androidJalratix.utils.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;

public class PremiumImageView extends ConstraintLayout {
    ImageView borderImageView;
    TextView premiumText;
    ShapeableImageView shapeableImageView;

    private int style;

    private boolean isPremium = true;



    public PremiumImageView(@NonNull Context context) {
        super(context);
        initControl(context,null);
    }

    public PremiumImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initControl(context,attrs);
    }

    public PremiumImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PremiumImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null argument throws on unboxing. Both views always get the same visibility, so they
     * appear or vanish together.
     */
    public void setIsPremium(Boolean premium) {
        isPremium = premium;
        if (isPremium) {
            premiumText.setVisibility(VISIBLE);
            borderImageView.setVisibility(VISIBLE);
        } else {
            borderImageView.setVisibility(GONE);
            premiumText.setVisibility(GONE);
        }
    }

    private void initControl(Context context, AttributeSet attrs) {
        // Inflates premium_layout into this view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this layout, which is what
        // lets the findViewById calls below find them.
        inflater.inflate(R.layout.premium_layout, this);

        borderImageView = (ImageView) findViewById(R.id.borderImageView);
        premiumText = (TextView) findViewById(R.id.premiumText);

        shapeableImageView = findViewById(R.id.shapeableImageView);
        shapeableImageView.setAdjustViewBounds(true);
        // Together with adjustViewBounds, CENTER_CROP fills the view and trims whatever overflows.
        shapeableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


}
