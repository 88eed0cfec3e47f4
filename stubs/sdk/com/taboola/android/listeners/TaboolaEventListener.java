// Stand-in for the Taboola Android SDK: item-click and resize callbacks of the older widget.
package com.taboola.android.listeners;

import com.taboola.android.TaboolaWidget;

public interface TaboolaEventListener {
    boolean taboolaViewItemClickHandler(String url, boolean isOrganic);
    void taboolaViewResizeHandler(TaboolaWidget widget, int height);
}
