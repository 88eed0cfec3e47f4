package com.online.AndroidJalratix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ObservableScrollView extends ScrollView {
	public boolean mScrollable = true;

	/**
	 * Receives scroll notifications from the scroll view.
	 */
	public interface Callbacks
	{
		/**
		 * Called when the view scrolls.
		 * @param deltaX difference in scroll in x direction
		 * @param deltaY difference in scroll in y direction
		 */
		public void onScrollChanged(int deltaX, int deltaY);

		public void onScrollBottomReached();
		
		 
	}

	private ArrayList<Callbacks> mCallbacks = new ArrayList<Callbacks>();
	private ScrollListener listener;

	public interface ScrollListener{
		void onScroll(int l, int t, int oldl, int oldt);
		void onTouch(boolean isTouching);
	}

	public ObservableScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t , int oldl, int oldt) 
	{
		
		// Needs at least one child; with none, getChildAt(-1) yields no view and getBottom()
		// fails.
		int count = getChildCount();
        View lastChild = getChildAt(count-1);
        int bottom = lastChild.getBottom();
        // The visible bottom is the view height plus scrollY: height 1000 and scrollY 500 give
        // 1500, so a child bottom of 1500 or less counts as reached.
        int currentBottomPos = getHeight()+getScrollY();
        // Fires on every scroll change inside that zone, not once, and before the delta callbacks.
        if(bottom-currentBottomPos<=0){
            for(Callbacks callbacks : mCallbacks)
            {            	
				callbacks.onScrollBottomReached();
			}
        }
	
		super.onScrollChanged(l, t, oldl, oldt);

		// Deltas are new minus old, so scrolling down gives a positive deltaY.
		for(Callbacks callbacks : mCallbacks)
			callbacks.onScrollChanged(l - oldl, t - oldt);

		if(listener != null){
			listener.onScroll(l,t,oldl,oldt);
		}
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	/**
	 * Adds a callback listener to the list.
	 * @param callbacks callback to be notified on scroll
	 */
	public void addCallbacks(Callbacks callbacks)
	{
		// A callback added twice is notified only once.
		if(!mCallbacks.contains(callbacks))
			mCallbacks.add(callbacks);
	}

	/**
	 * Replaces any previously set listener; only one is kept.
	 */
	public void addCallbacks(ScrollListener listener)
	{
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// When scrolling is disabled, ACTION_DOWN is not consumed, so this view gets no later
			// events of that gesture.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (mScrollable) {
					return super.onTouchEvent(event);
				} else {
					return mScrollable;
				}
			} else {
				return super.onTouchEvent(event);
			}
		} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}

	public void setScrollingEnabled(boolean enabled) {
		mScrollable = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			// While disabled, touches are never intercepted and go to the children.
			if (!mScrollable) {
				return false;
			}
			return super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
			return false;

		}
	}

}
