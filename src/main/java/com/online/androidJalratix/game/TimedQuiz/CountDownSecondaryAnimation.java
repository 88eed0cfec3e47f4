/*
 * Runs a one-per-second text countdown on the seconds TextView, using a Handler on the
 * constructing thread's Looper. start shows the minute count, then schedules the mCountDown
 * runnable once at once and once per second up to totalSeconds. Each run shows the current count,
 * plays a one-second animation and decrements the count. When the count reaches zero the view is
 * hidden and the listener's onCountDownEnd is called. cancel drops all pending runs.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

public class CountDownSecondaryAnimation {

    private Handler mHandler;
    private TextView mTextView;
    private TextView mHourText;
    private TextView mMinuteText;
    private TextView mSecondsText;
    private int mCurrentCount;
    private int hour;
    private int minutes;
    private int totalSeconds;
    private int seconds;
    private int mStartCount;
    private Animation mAnimation;
    private CountDownListener mListener;

    public CountDownSecondaryAnimation(TextView hourText, TextView minText,TextView secText,int totalSec) {
        mHandler = new Handler();
        this.mHourText=hourText;
        this.mMinuteText=minText;
        this.mSecondsText=secText;
        this.mTextView=secText;
        this.totalSeconds=totalSec;
        // For totalSec 90 this gives hour 0, minutes 1 and seconds 30; minutes is not reduced
        // modulo 60.
        hour = (totalSeconds / 60) / 60;
        minutes = (totalSeconds / 60);
        seconds = totalSeconds % 60;
        setAnimation();
        // This is assigned after setAnimation, so this plain fade is what mAnimation holds when
        // start runs.
        mAnimation = new AlphaAnimation(1.0f, 0.0f);
        mAnimation.setDuration(1000);



    }

    private final Runnable mCountDown = new Runnable() {
        public void run() {
            if (mCurrentCount > 0) {
                mTextView.setText("" + mCurrentCount);
                mTextView.startAnimation(mAnimation);
                mCurrentCount--;
            } else {
                mTextView.setVisibility(View.INVISIBLE);
                if (mListener != null) {
                    mListener.onCountDownEnd(CountDownSecondaryAnimation.this);
                }
            }
        }
    };

    /**
     * totalSeconds+1 runs are queued. For 3 they fire at 0, 1, 2 and 3 s, showing 3, 2 and 1, then
     * hiding the view and notifying the listener.
     */
    public void start() {
        mCurrentCount = (totalSeconds);
        // Clears runs left from an earlier start, so two sequences never interleave on the same
        // counter.
        mHandler.removeCallbacks(mCountDown);
        // mTextView is the same view as mSecondsText, so the first immediate run replaces this
        // start count.
        mSecondsText.setText(""+ mStartCount);
        mMinuteText.setText(""+ minutes);
        mTextView.setVisibility(View.VISIBLE);
        mHandler.post(mCountDown);
        for (int i=1;i<=totalSeconds;i++) {
            mHandler.postDelayed(mCountDown, i * 1000);
        }
    }

    public void cancel() {
        mHandler.removeCallbacks(mCountDown);
        mTextView.setText("");
        mTextView.setVisibility(View.GONE);
    }

    public void setAnimation() {
        ScaleAnimation scaleAnime = new ScaleAnimation(2.0f, 0.0f, 1.0f, 0.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnime = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnime);
        set.addAnimation(alphaAnime);
        mAnimation = set;
        // Falls back to one second when the set reports no duration, because neither child was
        // given one.
        if (mAnimation.getDuration() == 0l) mAnimation.setDuration(1000l);

    }

    public Animation getAnimation() {
        return mAnimation;
    }

    public void setStartCount(int count) {
        mStartCount = count;
    }

    public int getStartCount() {
        return mStartCount;
    }

    public void setCountDownListener(CountDownListener listener) {
        mListener = listener;
    }

    public interface CountDownListener {

        public void onCountDownSecondaryAnimstart(CountDownSecondaryAnimation animation);

        public void onCountDownEnd(CountDownSecondaryAnimation animation);
        
    }
}
