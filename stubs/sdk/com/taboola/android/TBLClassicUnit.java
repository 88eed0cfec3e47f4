// Stand-in for the Taboola Android SDK: a classic recommendation unit. It shows nothing; a fetch is
// answered as by a server with nothing to fill (onTaboolaError "NO_ITEMS", on the main thread).
package com.taboola.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

import java.util.HashMap;
import java.util.Map;

public class TBLClassicUnit extends FrameLayout {
    private final String placement;
    private final String mode;
    /**
     * Never given the unit's listener and renders nothing, so code reaching the web view through
     * getTBLWebView gets no content or callbacks.
     */
    private final TBLWebView webView = new TBLWebView();
    private final Map<String, String> extraProperties = new HashMap<>();
    private TBLClassicListener listener;
    private String targetType;
    private boolean progressBarEnabled;
    private boolean interceptScroll;
    private boolean autoResizeHeight;
    private boolean scrollEnabled;

    public TBLClassicUnit(Context context, String placement, String mode) {
        super(context);
        this.placement = placement;
        this.mode = mode;
    }

    public void setTBLClassicListener(TBLClassicListener listener) { this.listener = listener; }
    public void setTargetType(String targetType) { this.targetType = targetType; }
    /**
     * These setters only store their values and nothing here reads them, so scrolling, resizing
     * and the progress bar never change, unlike the real unit.
     */
    public void setProgressBarEnabled(boolean enabled) { progressBarEnabled = enabled; }
    public void setUnitExtraProperties(Map<String, String> properties) { extraProperties.putAll(properties); }
    public void setInterceptScroll(boolean intercept) { interceptScroll = intercept; }
    public void setAutoResizeHeight(boolean autoResize) { autoResizeHeight = autoResize; }
    public void setScrollEnabled(boolean enabled) { scrollEnabled = enabled; }
    public TBLWebView getTBLWebView() { return webView; }
    public String getPlacement() { return placement; }

    public void fetchContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTaboolaError(this, "NO_ITEMS");
        });
    }
}
