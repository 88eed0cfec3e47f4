/*
 * Volley error listener that posts a VolleyPurgeFail event with the request id, the error, the
 * purge string and the type string.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.messages.VolleyPurgeFail;
import com.squareup.otto.Bus;

public class OttoPurgeErrorListener implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;
    String purgeString;
    String mType;

    public OttoPurgeErrorListener(Bus eventBus,int requestId, String purgeString, String mType) {
        RequestId = requestId;
        this._eventBus = eventBus;
        this.purgeString = purgeString;
        this.mType=mType;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The purge string and type are the same values that were given to the matching success
        // listener, so subscribers see the same context on success and on failure.
        VolleyPurgeFail msg = new VolleyPurgeFail(RequestId, volleyError,purgeString,mType);
        _eventBus.post(msg);
    }
}
