/*
 * Extends WebView so that one outside listener can follow its scrolling. The view's own scroll
 * callback is passed on to the listener that was set last. Setting another listener replaces the
 * old one, and setting null stops the forwarding.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChange( WebView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY );
    }

    private OnScrollChangeListener onScrollChangeListener;

    public ObservableWebView( Context context ) {
        super(context);
    }

    public ObservableWebView( Context context, AttributeSet attrs ) {
        super(context, attrs);
    }

    public ObservableWebView( Context context, AttributeSet attrs, int defStyle ) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs the base handling first, then reports l and t as the new x and y offsets and oldl and
     * oldt as the previous ones.
     */
    @Override
    protected void onScrollChanged( int l, int t, int oldl, int oldt ) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    public OnScrollChangeListener getOnScrollChangeListener() {
        return onScrollChangeListener;
    }
}
