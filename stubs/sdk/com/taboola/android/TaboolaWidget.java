// Stand-in for the Taboola Android SDK: the older widget view. It shows nothing; a fetch is
// answered as by a server with nothing to fill (onAdFailedToLoad "NO_ITEMS", on the main thread).
package com.taboola.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taboola.android.listeners.MediationEventListener;
import com.taboola.android.listeners.TaboolaEventListener;

import java.util.HashMap;
import java.util.Map;

public class TaboolaWidget extends FrameLayout {
    /**
     * Publisher, mode, placement and the other settings are kept here only as text; nothing sends
     * them anywhere, and no recommendations are requested with them.
     */
    private final Map<String, String> properties = new HashMap<>();
    private MediationEventListener mediationEventListener;
    private TaboolaEventListener taboolaEventListener;
    private boolean itemClickEnabled = true;
    private boolean interceptScroll;
    private boolean autoResizeHeight;
    private boolean scrollEnabled;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaboolaWidget reset() {
        properties.clear();
        return this;
    }

    public TaboolaWidget setPublisher(String publisher) { return put("publisher", publisher); }
    public TaboolaWidget setMode(String mode) { return put("mode", mode); }
    public TaboolaWidget setPlacement(String placement) { return put("placement", placement); }
    public TaboolaWidget setPageType(String pageType) { return put("pageType", pageType); }
    public TaboolaWidget setPageUrl(String pageUrl) { return put("pageUrl", pageUrl); }
    public TaboolaWidget setTargetType(String targetType) { return put("targetType", targetType); }

    private TaboolaWidget put(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public TaboolaWidget setItemClickEnabled(boolean enabled) {
        itemClickEnabled = enabled;
        return this;
    }

    public TaboolaWidget setInterceptScroll(boolean intercept) {
        interceptScroll = intercept;
        return this;
    }

    public void pushCommands(Map<String, ?> commands) {
        for (Map.Entry<String, ?> entry : commands.entrySet()) properties.put(entry.getKey(), String.valueOf(entry.getValue()));
    }

    public TaboolaWidget setExtraProperties(Map<String, String> extraProperties) {
        properties.putAll(extraProperties);
        return this;
    }

    public TaboolaWidget setAutoResizeHeight(boolean autoResize) {
        autoResizeHeight = autoResize;
        return this;
    }

    public void setScrollEnabled(boolean enabled) { scrollEnabled = enabled; }

    public TaboolaWidget setMediationEventListener(MediationEventListener listener) {
        mediationEventListener = listener;
        return this;
    }

    public TaboolaWidget setTaboolaEventListener(TaboolaEventListener listener) {
        taboolaEventListener = listener;
        return this;
    }

    public void fetchContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the mediation listener hears the failure; a TaboolaEventListener set on this
            // widget is never called.
            if (mediationEventListener != null) mediationEventListener.onAdFailedToLoad("NO_ITEMS");
        });
    }

    /**
     * Both do nothing here, so there is no content to resume or pause.
     */
    public void onResume() {}

    public void onPause() {}
}
