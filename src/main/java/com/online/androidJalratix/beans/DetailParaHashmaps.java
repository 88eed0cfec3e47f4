/*
 * Holds a list of string-to-string maps behind a getter and setter. The list stays null until the
 * setter is called.
 */
package com.online.AndroidJalratix.beans;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailParaHashmaps {
    ArrayList<HashMap<String,String>> mHashMaps;

    public ArrayList<HashMap<String, String>> getmHashMaps() {
        return mHashMaps;
    }

    public void setmHashMaps(ArrayList<HashMap<String, String>> mHashMaps) {
        this.mHashMaps = mHashMaps;
    }
}
