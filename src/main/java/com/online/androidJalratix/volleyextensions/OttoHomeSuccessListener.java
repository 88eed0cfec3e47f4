/*
 * Volley success listener for home sections. It posts VolleySuccesHome when the response is a
 * HomeSection array, and otherwise posts a failure event. Both events carry the request id, so
 * subscribers can match them to the request that was sent.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.VolleyRequestFailedHomeLatestFeeds;
import com.online.AndroidJalratix.beans.home.HomeSection;
import com.online.AndroidJalratix.messages.VolleySuccesHome;
import com.squareup.otto.Bus;

public class OttoHomeSuccessListener<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    private int _currentPos;

    public OttoHomeSuccessListener(Bus eventBus, int req_id, int currntPos) {
        requestId = req_id;
        this._eventBus = eventBus;
        this._currentPos = currntPos;
    }

    @Override
    public void onResponse(T response) {

        // A null response, or anything other than a HomeSection array, posts
        // VolleyRequestFailedHomeLatestFeeds with requestId, the stored position and no error.
        if(response!=null) {
            // Only the array class matches, because its simple name is "HomeSection[]"; a single
            // HomeSection object falls into the failure branch.
            if (response.getClass().getSimpleName().equals(HomeSection[].class.getSimpleName())) {
                VolleySuccesHome<T> msg = new VolleySuccesHome<T>(requestId, response);
                _eventBus.post(msg);
            } else {
                VolleyRequestFailedHomeLatestFeeds msg = new VolleyRequestFailedHomeLatestFeeds(requestId,null, _currentPos);
                _eventBus.post(msg);
            }
        }else {
            VolleyRequestFailedHomeLatestFeeds msg = new VolleyRequestFailedHomeLatestFeeds(requestId,null, _currentPos);
            _eventBus.post(msg);
        }
    }
}
