/*
 * Lays out a list of tags as text views on a sphere projected into a relative layout, and keeps
 * the sphere spinning. The constructor drops tags whose text repeats ignoring case. It then asks
 * the tag cloud for each tag's 2D position and scale, and creates one text view and one layout
 * params object per tag, linked by the tag's param number. rotateCloud posts a runnable every 100
 * ms that feeds the current angles to the tag cloud and moves the views through upDateTagCLoud,
 * until the shared stop flag is set. Touches stop the loop, turn drag distance into new angles and
 * restart rotation on release, and tag clicks go to a registered listener.
 */
package com.online.AndroidJalratix.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.online.AndroidJalratix.FontCache;
import com.online.androidJalratix.ui.customview.tagCloud.Tag;
import com.online.androidJalratix.ui.customview.tagCloud.TagCloud;
import com.online.AndroidJalratix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagCloudView extends RelativeLayout {
    /**
     * Delay in milliseconds between rotation ticks.
     */
    private final int SCROLL_INTERVAL = 100;
    /**
     * Converts drag distance, divided by the radius, into a rotation angle in the move handler.
     */
    private final float TOUCH_SCALE_FACTOR = (float) 30.8;
    private final float TRACKBALL_SCALE_FACTOR = (float) 50.0;
    private Handler handler;
    private Runnable rotateRunnable;
    private float tspeed;
    private List<TextView> mTextView;
    private List<LayoutParams> mParams;
    private TagCloud mTagCloud;
    private float centerX;
    private float centerY;
    private float radius;
    private int shiftLeft;
    private float oldX;
    private float oldY;
    private float offsetX;
    private float offsetY;
    private float mAngleX;
    private float mAngleY;
    /**
     * Angles saved before each drag step; restored on release so rotation resumes with that
     * earlier motion.
     */
    private float mOldAngleX = (float) 0.5;
    private float mOldAngleY = (float) 0.5;
    DecelerateInterpolator sDecelerator = new DecelerateInterpolator();
    OvershootInterpolator sOverShooter = new OvershootInterpolator(10f);
    /**
     * While true, the rotation runnable stops reposting itself; set on touch down or move, cleared
     * on up or cancel.
     */
    boolean stop = false;
    float dx;
    float dy;
    /**
     * Marks that the one-time angle reset in the current rotation run has already happened.
     */
    boolean timeFix = false;
    WeakReference<Context> contextWeakReference;


    /**
     * Sets only the starting angles; no tags, views or rotation are created here.
     */
    public TagCloudView(Context context) {
        super(context);
        mAngleX = 1;
        mAngleY = 1;
    }

    public TagCloudView(Context context, int width, int height, List<Tag> list, int speed, int leftOffset, int topOffset) {
        super(context);
        mAngleX = 1;
        mAngleY = 1;
        contextWeakReference = new WeakReference<>(context);
        tspeed = speed;
        // Integer division happens before the float assignment, so width 801 gives centerX 400.
        // Example: width 800 and height 600 give centerX 400, centerY 260, radius min(380, 247) =
        // 247 and shiftLeft min(100, 65) = 65.
        centerX = width / 2;
        centerY = height / 2-40;
        radius = Math.min(centerX * 0.95f, centerY * 0.95f);
        shiftLeft = (int) Math.min(centerX * 0.25f, centerY * 0.25f);
        mTagCloud = new TagCloud(Filter(list), (int) radius);
        mTagCloud.setRadius((int) radius);
        mTagCloud.create(true);
        mTagCloud.setAngleX(mAngleX);
        mTagCloud.setAngleY(mAngleY);
        mTagCloud.update();
        int i = 0;
        mTextView = new ArrayList<>();
        mParams = new ArrayList<>();
        // Each tag gets its index as param number, so later updates can find its text view and
        // params in the two parallel lists.
        for (Tag item : mTagCloud) {
            item.setParamNo(i);
            mTextView.add(new TextView(contextWeakReference.get()));
            mTextView.get(i).setText(item.getText());
            mTextView.get(i).setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get()));
            mParams.add(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mParams.get(i).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mParams.get(i).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Left margin is the centre minus shiftLeft plus the offset plus the projected x; top
            // margin is the centre plus the offset plus the projected y.
            mParams.get(i).setMargins((int) (centerX - shiftLeft + leftOffset + item.getLoc2DX()), (int) (centerY + topOffset + item.getLoc2DY()), 0, 0);
            mTextView.get(i).setLayoutParams(mParams.get(i));
            mTextView.get(i).setSingleLine(true);
            mTextView.get(i).setTextColor(Color.WHITE);
            mTextView.get(i).setTextSize((int) (item.getTextSize() * item.getScale()));
            addView(mTextView.get(i));
            mTextView.get(i).setOnClickListener(OnTagClickListener(item.getUrl(),item.getText()));
            final int finalI = i;
            // Returns false so the click listener still fires after a press.
            mTextView.get(i).setOnTouchListener((View v, MotionEvent event)-> {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Clearing timeFix lets the new rotation run do its own one-second angle
                        // reset.
                        stop=false;
                        timeFix=false;
                        mTextView.get(finalI).animate().setInterpolator(sOverShooter).scaleX(1.0f).scaleY(1.0f);
                        rotateCloud();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // The grey stays until the next update pass repaints every tag white.
                        mTextView.get(finalI).setTextColor(getResources().getColor(R.color.grey_step2));
                        stop = true;
                        mTextView.get(finalI).animate().setInterpolator(sDecelerator).scaleX(0.7f).scaleY(0.7f);
                        break;
                }
                return false;
            });
            i++;
        }

        dx = 4;
        dy = 4;
        rotateCloud();
    }

    public TagCloudView(Context context, int width, int height, List<Tag> list) {
        this(context, width, height, list, 1, 0, 0);
    }

    /**
     * Keeps the first tag for each text, ignoring case, in input order, by checking each tag
     * against every tag already kept.
     */
    List<Tag> Filter(List<Tag> input)
    {
        List<Tag> output = new ArrayList<>();
        for (Tag tag :
                input) {
            boolean foundReplica = false;
            for (Tag added :
                    output) {
                if (added.getText().equalsIgnoreCase(tag.getText())){
                    foundReplica = true;
                    break;
                }
            }
            if (!foundReplica){
                output.add(tag);
            }
        }
        return output;
    }

    public void rotateCloud() {
        // Captured per call, so the one-second check is measured from the latest start.
        final long startTime=System.currentTimeMillis();
        handler = new Handler();
        rotateRunnable = new Runnable() {

            @Override
            public void run() {
                if (!stop) {
                    // The runnable reposts itself before updating, and only while stop is false.
                    // Once stop is set, the chain ends and only a new rotateCloud call resumes it.
                    handler.postDelayed(this, SCROLL_INTERVAL);
                    // After one second, reset the angles to 1.<fraction>, keeping their sign
                    if(System.currentTimeMillis()-startTime>1000 && !timeFix)
                    {
                        boolean isXNegative=(mAngleX<0)?true:false;
                        boolean isYNegative=(mAngleY<0)?true:false;
                        String secX=String.valueOf(mAngleX);
                        String secY=String.valueOf(mAngleY);
                        // Splits each angle's decimal text at the dot and rebuilds it as 1 plus
                        // the same fractional digits, then restores the sign. Example: -0.35
                        // splits into "-0" and "35", which parses as 1.35 and is negated to -1.35.
                        String array[]=secX.split("\\.");
                        String array1[]=secY.split("\\.");

                        Log.e("Before","mAngleX: " + mAngleX + ", mAngleY: " + mAngleY);

                        if(array.length>1)
                            mAngleX=Float.parseFloat("1."+array[1]);
                        if(array1.length>1)
                            mAngleY=Float.parseFloat("1."+array1[1]);

                        if(isXNegative)
                            mAngleX=-1*mAngleX;

                        if(isYNegative)
                            mAngleY=-1*mAngleY;

                        Log.e("After","mAngleX: " + mAngleX + ", mAngleY: " + mAngleY);
                        timeFix=true;
                    }
                    mAngleX += 1e-8f;
                    mAngleY += 1e-8f;
                    mTagCloud.setAngleX(mAngleX);
                    mTagCloud.setAngleY(mAngleY);
                    upDateTagCLoud();
                }
            }

        };
        handler.postDelayed(rotateRunnable, SCROLL_INTERVAL);

    }

    /**
     * Pushes the current angles into the tag cloud, recomputes its projection, and moves and
     * resizes each view; bringToFront in iteration order restacks the views.
     */
    public void upDateTagCLoud() {
        mTagCloud.setAngleX(mAngleX);
        mTagCloud.setAngleY(mAngleY);
        mTagCloud.update();

        for (Tag item : mTagCloud) {

            mParams.get(item.getParamNo()).setMargins((int) (centerX - shiftLeft + item.getLoc2DX()), (int) (centerY + item.getLoc2DY()), 0, 0);
            mTextView.get(item.getParamNo()).setTextSize((int) (item.getTextSize() * item.getScale()));
            mTextView.get(item.getParamNo()).setTextColor(Color.WHITE);
            mTextView.get(item.getParamNo()).bringToFront();
        }
    }

    /**
     * Cancels only the runnable created by the latest rotateCloud call, on that call's handler.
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
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop=false;
                timeFix=false;
                // Restores the angles saved before the last drag step, not the angles that step
                // produced.
                mAngleX=mOldAngleX;
                mAngleY=mOldAngleY;
                rotateCloud();
                break;
            case MotionEvent.ACTION_MOVE:
                // Saves the previous angles before overwriting them, unless the X angle is zero.
                if (mAngleX != 0) {
                    mOldAngleX = mAngleX;
                    mOldAngleY = mAngleY;
                }
                stop = true;
                dx = x - oldX;
                dy = y - oldY;
                oldX = x;
                oldY = y;

                // Vertical drag turns about X, and horizontal drag turns about Y with the sign
                // flipped. Example: dy 10 with radius 247 and speed 1 gives about 10 / 247 × 30.8
                // ≈ 1.25.
                mAngleX = dy / radius * tspeed * TOUCH_SCALE_FACTOR;
                mAngleY = -dx / radius * tspeed * TOUCH_SCALE_FACTOR;
                upDateTagCLoud();
                break;

        }
        // Consumes every event, so later move and up events reach this view.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Any touch, including one on a child tag, cancels pending rotation ticks.
        removeCallBack();
        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Moves are applied here directly, before the event is passed on to the children.
                onTouchEvent(event);
                break;

            default:
                // Other actions only record the position as the start point for the next drag
                // delta.
                oldX = x;
                oldY = y;
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds a click handler that passes this tag's url and text to the registered listener.
     */
    View.OnClickListener OnTagClickListener(String url, String title)
    {
        return view -> {
            listener.onTagClick(url, title);
        };
    }

    private onTagClickListener listener;
    public void setOnTagClickListener(onTagClickListener listener){
        this.listener = listener;
    }
    /**
     * Callback that receives the url and text of a clicked tag.
     */
    public interface onTagClickListener{
        void onTagClick(String url, String title);
    }

}
