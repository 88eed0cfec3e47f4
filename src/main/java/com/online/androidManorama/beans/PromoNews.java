/*
 * Wraps a map from string keys to JSONObject values. The constructor and the setter keep the given
 * map itself, so later changes to it show through here.
 */
package com.online.AndroidJalratix.beans;

import java.util.HashMap;

import org.json.JSONObject;

public class PromoNews {



     HashMap<String, JSONObject> mPromo;

    public HashMap<String, JSONObject> getmPromo() {
        return mPromo;
    }

    public void setmPromo(HashMap<String, JSONObject> mPromo) {
        this.mPromo = mPromo;
    }

    public PromoNews(HashMap<String, JSONObject> mPromo) {
        this.mPromo = mPromo;
    }
}
