/*
 * Lays out a set of tags as TextViews inside a RelativeLayout and moves them by rewriting each
 * view's top-left margins from a TagCloud's projected 2D positions. A Handler tick every
 * SCROLL_INTERVAL ms passes the current angles to the cloud, while touch drags replace those
 * angles with ones taken from finger movement. The stop flag is shared by the tick, this view's
 * touch handling and each tag's touch listener. Setting it ends the tick loop, and rotateCloud
 * starts it again.
 */
package com.online.androidJalratix.ui.customview.tagCloud;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.online.androidJalratix.R;
import com.online.commons.utils.UiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagCloudView extends RelativeLayout {
    /**
     * Delay in milliseconds between rotation ticks.
     */
    private final int SCROLL_INTERVAL = 100;
    /**
     * When true, the pending tick does not repost itself, so the rotation loop ends. It is set on
     * touch down or drag and cleared on release or cancel.
     */
    boolean stop;
    /**
     * Marks that the one-second angle reset has already run for the current rotation loop. It is
     * cleared on release so the next loop can reset again.
     */
    boolean timeFix;
    private Handler handler;
    private Runnable rotateRunnable;
    private int shiftLeft;
    private TagCloud mTagCloud;
    DecelerateInterpolator sDecelerator = new DecelerateInterpolator();
    OvershootInterpolator sOverShooter = new OvershootInterpolator(10f);
    /**
     * Angles saved before each drag step and restored on release, so auto-rotation resumes with
     * them.
     */
    private float mOldAngleX = 0.5f;
    private float mOldAngleY = 0.5f;
    private onTagClickListener listener;
    /**
     * Parallel lists indexed by each tag's paramNo: the view, and the LayoutParams whose margins
     * place it.
     */
    private List<TextView> mTextView;
    private List<RelativeLayout.LayoutParams> mParams;
    private final float TOUCH_SCALE_FACTOR = 30.8f;
    private final float TRACKBALL_SCALE_FACTOR = 50;

    /**
     * Current rotation angles handed to the TagCloud; touch drags overwrite them.
     */
    private float mAngleX = 1;
    private float mAngleY = 1;

    private float tspeed;
    private float oldX;
    private float oldY;
    float dx;
    float dy;
    /**
     * Sphere radius in pixels and the cloud centre inside this view, all fixed at construction.
     */
    private float radius;
    private float centerX;
    private float centerY;
    private float offsetX;
    private float offsetY;
    WeakReference<Context> contextWeakReference;

    public TagCloudView(Context context) {
        super(context);
    }

    /**
     * Example: width 800 and height 600 give centerX 400, centerY 260 (300 minus 40), radius 260
     * and shiftLeft 65. A tag projected at (20, -50) with zero offsets then gets margins (355,
     * 210). Tags with duplicate text are dropped before the cloud is built.
     */
    public TagCloudView(Context context, int width, int height, List<Tag> textList, int
            tspeed, int offsetX, int offsetY) {
        super(context);
        this.contextWeakReference = new WeakReference<>(context);
        this.tspeed = tspeed;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        centerX = width / 2;
        centerY = height / 2 - 40;
        radius = Math.min(centerX * 1.0f, centerY * 1.0f);
        shiftLeft = (int) Math.min(centerX * 0.25f, centerY * 0.25f);
        mTagCloud = new TagCloud(Filter(textList), (int) radius);
        mTagCloud.setRadius((int) radius);
        mTagCloud.create(true);
        mTagCloud.setAngleX(mAngleX);
        mTagCloud.setAngleY(mAngleY);
        mTagCloud.update();

        mTextView = new ArrayList<TextView>();
        mParams = new ArrayList<LayoutParams>();

        int viewcount = 0;
        // Each tag's paramNo is set to its view's index, which keeps the tag tied to its own
        // TextView and LayoutParams whatever order the cloud yields tags in later.
        for (Tag tmpTag : mTagCloud) {
            tmpTag.setParamNo(viewcount);
            mTextView.add(new TextView(contextWeakReference.get()));
            mTextView.get(viewcount).setText(UiUtils.INSTANCE.setTextWithoutHtml(tmpTag.getText()));
            mParams.add(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mParams.get(viewcount).addRule(ALIGN_PARENT_LEFT);
            mParams.get(viewcount).addRule(ALIGN_PARENT_TOP);
            mParams.get(viewcount).setMargins((int) (centerX - shiftLeft + offsetX + tmpTag.getLoc2DX()),
                    (int) ((centerY) + (offsetY) + tmpTag.getLoc2DY()), 0, 0);

            mTextView.get(viewcount).setLayoutParams(mParams.get(viewcount));
            mTextView.get(viewcount).setSingleLine(true);
            mTextView.get(viewcount).setTextColor(Color.WHITE);
            // Size is the tag's base size times its scale, truncated to int; for example, 20 times
            // 0.75 gives 15.
            mTextView.get(viewcount).setTextSize((int) (tmpTag.getTextSize() * tmpTag.getScale()));

            addView(mTextView.get(viewcount));
            // A fresh local copy of the index, because the lambda below can only capture an
            // effectively final value.
            int id = viewcount;
            mTextView.get(viewcount).setOnClickListener(OnTagClickListener(tmpTag.getUrl(), tmpTag.getText()));

            // Pressing a tag stops rotation, greys it and shrinks it to 70%. Returning false lets
            // the TextView's own handling, and so its click listener, still run.
            mTextView.get(viewcount).setOnTouchListener((view, motionEvent) -> {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTextView.get(id).setTextColor(getResources().getColor(R.color.grey_step2));
                        stop = true;
                        mTextView.get(id).animate().setInterpolator(sDecelerator).scaleX(0.7f).scaleY(0.7f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stop = false;
                        timeFix = false;
                        // Release springs the tag back to full size with an overshoot and restarts
                        // rotation; the next upDateTagCLoud call turns the text white again.
                        mTextView.get(id).animate().setInterpolator(sOverShooter).scaleX(1.0f).scaleY(1.0f);
                        rotateCloud();
                        break;
                }
                return false;
            });
            viewcount++;
        }
        dx = 4.0f;
        dy = 4.0f;
        // Starts auto-rotation as soon as the views are in place.
        rotateCloud();
    }

    /**
     * Convenience form with speed 1 and no offset.
     */
    public TagCloudView(Context context, int width, int height, List<Tag> textList) {
        this(context, width, height, textList, 1, 0, 0);
    }

    // Drops tags whose text repeats an earlier one, ignoring case
    List<Tag> Filter(List<Tag> textList) {
        List<Tag> list = new ArrayList<>();
        for (Tag text : textList) {
            boolean exists = false;
            for (Tag t : list) {
                // Keeps the first of any case-insensitive duplicates, in input order: [Java, java,
                // Kotlin] gives [Java, Kotlin].
                if (t.getText().equalsIgnoreCase(text.getText())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                list.add(text);
            }
        }
        return list;
    }


    /**
     * Schedules a self-reposting Runnable on a new Handler that advances the cloud every
     * SCROLL_INTERVAL ms until stop is set. startTime times the one-second reset from this call.
     */
    public void rotateCloud() {
        final long startTime = System.currentTimeMillis();
        handler = new Handler();
        rotateRunnable = new Runnable() {
            @Override
            public void run() {
                // The next tick is posted only while stop is false, so setting stop ends the loop
                // when the already pending tick runs.
                if (!stop) {
                    handler.postDelayed(this, SCROLL_INTERVAL);
                    // After a second, reset each angle's integer part to 1 while keeping its sign
                    if (System.currentTimeMillis() - startTime > 1000 && !timeFix) {
                        // Example: an mAngleX of -0.35 has the string "-0.35". Splitting it gives
                        // the fraction 35, so the value becomes 1.35, and the saved sign turns it
                        // into -1.35.
                        boolean pZx = mAngleX < 0;
                        boolean pZy = mAngleY < 0;
                        String Nowx = String.valueOf(mAngleX);
                        String Nowy = String.valueOf(mAngleY);
                        String[] ZArrX = Nowx.split("\\.");
                        String[] ZArrY = Nowy.split("\\.");
                        Log.e("Before", "mAngleX: " + mAngleX + ", mAngleY: " + mAngleY);
                        if (ZArrX.length > 1)
                            mAngleX = Float.parseFloat("1." + ZArrX[1]);
                        if (ZArrY.length > 1)
                            mAngleY = Float.parseFloat("1." + ZArrY[1]);
                        if (pZx) {
                            mAngleX = mAngleX * -1;
                        }
                        if (pZy) {
                            mAngleY = mAngleY * -1;
                        }
                        Log.e("After", "mAngleX: " + mAngleX + ", mAngleY: " + mAngleY);
                        timeFix = true;
                    }
                    mAngleX = mAngleX + 0.00000001f;
                    mAngleY = mAngleY + 0.00000001f;
                    // On every tick the angles are pushed to the cloud and the views are moved.
                    mTagCloud.setAngleX(mAngleX);
                    mTagCloud.setAngleY(mAngleY);
                    upDateTagCLoud();
                }
            }
        };
        handler.postDelayed(rotateRunnable, SCROLL_INTERVAL);
    }

    /**
     * Projects the tags for the current angles and moves each view by rewriting its shared
     * LayoutParams margins with the same formula the constructor uses. The text size follows each
     * tag's new scale.
     */
    public void upDateTagCLoud() {
        mTagCloud.setAngleX(mAngleX);
        mTagCloud.setAngleY(mAngleY);
        mTagCloud.update();
        for (Tag tmpTag : mTagCloud) {
            mParams.get(tmpTag.getParamNo()).setMargins((int) ((centerX - shiftLeft) + offsetX + tmpTag.getLoc2DX()),
                    (int) ((centerY) + offsetY + tmpTag.getLoc2DY()), 0, 0);
            mTextView.get(tmpTag.getParamNo()).setTextSize((int) (tmpTag.getTextSize() * tmpTag.getScale()));
            mTextView.get(tmpTag.getParamNo()).setTextColor(Color.WHITE);
            // Views are raised in the cloud's iteration order, so the tag yielded last draws on
            // top.
            mTextView.get(tmpTag.getParamNo()).bringToFront();
        }
    }

    /**
     * Cancels the pending tick of the Runnable from the latest rotateCloud call; it does nothing
     * if rotation never started.
     */
    public void removeCallBack() {
        if (handler != null) {
            handler.removeCallbacks(rotateRunnable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = x;
                oldY = y;
                stop = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // While mAngleX is zero, the saved angles are kept as they are, so release does
                // not restore a zero X angle.
                if (mAngleX != 0) {
                    mOldAngleX = mAngleX;
                    mOldAngleY = mAngleY;
                }
                stop = true;
                dx = x - oldX;
                dy = y - oldY;
                oldX = x;
                oldY = y;
                mAngleX = dy / radius * tspeed * TOUCH_SCALE_FACTOR;
                mAngleY = -dx / radius * tspeed * TOUCH_SCALE_FACTOR;
                upDateTagCLoud();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop = false;
                timeFix = false;
                // Release restores the angles saved before the last move step and restarts the
                // loop, whose one-second reset can run again.
                mAngleX = mOldAngleX;
                mAngleY = mOldAngleY;
                rotateCloud();
                break;
        }
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();
        removeCallBack();
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            onTouchEvent(ev);
        } else {
            oldX = curX;
            oldY = curY;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Builds one tag's click handler, which forwards the tag's url and text to the listener, so
     * setOnTagClickListener must be called before any tag is clicked.
     */
    OnClickListener OnTagClickListener(String url, String name) {
        return (view -> listener.onTagClick(url, name));
    }

    public void setOnTagClickListener(onTagClickListener listener) {
        this.listener = listener;
    }

    public interface onTagClickListener {
        void onTagClick(String url, String name);
    }

}
