// Stand-in for the Taboola Android SDK: the web view behind a classic unit. Nothing is rendered.
package com.taboola.android;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLWebView {
    private TBLClassicListener listener;

    public void setTBLClassicListener(TBLClassicListener listener) { this.listener = listener; }
    public void onResume() {}
    public void onPause() {}
    public void destroy() { listener = null; }
}
