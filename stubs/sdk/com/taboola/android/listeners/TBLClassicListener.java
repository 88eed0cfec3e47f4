// Stand-in for the Taboola Android SDK: callbacks of a classic unit.
package com.taboola.android.listeners;

import com.taboola.android.TBLClassicUnit;

public abstract class TBLClassicListener {
    public void onInit(TBLClassicUnit unit) {}
    public void onTaboolaAdLoad(TBLClassicUnit unit) {}
    public void onTaboolaError(TBLClassicUnit unit, String error) {}
    public boolean onTaboolaClick(TBLClassicUnit unit, String url) { return true; }
}
