/*
 * Splits the time left on a CountDownTimer into hours, minutes and seconds on every tick and
 * reports it to one listener. Primary ticks run until the final 15 seconds of the last minute, and
 * secondary ticks run after that. The listener also gets a one-time alert from 30 seconds and a
 * fade-out call when seconds reach 16. The listener must be set before the timer is started,
 * because onTick and onFinish call it without a null check.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.os.CountDownTimer;

public class CountDownAnimation extends CountDownTimer {

    private final boolean isAnimstarted;
    private boolean dialogShows=false;
    private CountDownListener mListener;

    public CountDownAnimation(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        isAnimstarted=true;
    }

    public boolean isTimerStarted(){
        return isAnimstarted;
    }

    public void onTick(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000) % 60 ;
        int minutes = (int) ((millisUntilFinished / (1000*60)) % 60);
        int hour   = (int) ((millisUntilFinished / (1000*60*60)) % 24);

        // dialogShows is set before the call, so the alert fires at most once per instance.
        if((seconds<=30)&&(minutes<1)&&(hour<1)&&(!dialogShows)){
            dialogShows=true;
            mListener.onCountDownShowAlert();
        }
        if(seconds==16&&minutes<1&&hour<1)
        mListener.onCountDownFadeOut(seconds);
        if(seconds<=15&&minutes<1&&hour<1)
        mListener.onCountDownSecondaryTick(hour,  minutes,  seconds);
        else
        mListener.onCountDownPrimaryTick(hour,  minutes,  seconds);
    }

    public void onFinish() {
        mListener.onCountDownEnd();
    }

    public void setCountDownListener(CountDownListener mListener){
        this.mListener=mListener;
    }

    public interface CountDownListener{
        void onCountDownPrimaryTick(long hours, long minutes, long seconds);
        void onCountDownSecondaryTick(long hours, long minutes, long seconds);
        void onCountDownEnd();
        void onCountDownFadeOut(long seconds);
        void onCountDownShowAlert();

    }

}
