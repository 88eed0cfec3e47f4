/*
 * Volley success listener for purge requests. It posts VolleyPurgeSuccess with the request id, the
 * response, the purge string and the type, but only when the response is a MainJsonObj.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.messages.VolleyPurgeSuccess;
import com.squareup.otto.Bus;

public class OttoPurgeSuccessListener<T> implements Response.Listener<T> {

    public int requestId;
    private Bus _eventBus;
    private String _purgestring;
    String mType;

    public OttoPurgeSuccessListener(Bus eventBus, int req_id, String purgeString, String mType) {
        requestId = req_id;
        this._eventBus = eventBus;
        this._purgestring = purgeString;
        this.mType=mType;
    }


    @Override
    public void onResponse(T response) {


        // A null response, or one of any other type, posts nothing, and no failure event is sent
        // either.
        if (response != null) {
            if (response.getClass().getSimpleName().equals(MainJsonObj.class.getSimpleName())) {
                VolleyPurgeSuccess<T> msg = new VolleyPurgeSuccess<T>(requestId, response, _purgestring,mType);
                _eventBus.post(msg);
            }
        }

    }
}
