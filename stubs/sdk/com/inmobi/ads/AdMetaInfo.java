// Stand-in for the InMobi SDK 9.x/10.x: metadata of a fetched ad.
package com.inmobi.ads;

import org.json.JSONObject;

public class AdMetaInfo {
    private final String creativeId;
    private final JSONObject bidInfo;

    public AdMetaInfo(String creativeId, JSONObject bidInfo) {
        this.creativeId = creativeId;
        this.bidInfo = bidInfo;
    }

    public String getCreativeID() { return creativeId; }
    public JSONObject getBidInfo() { return bidInfo; }
}
