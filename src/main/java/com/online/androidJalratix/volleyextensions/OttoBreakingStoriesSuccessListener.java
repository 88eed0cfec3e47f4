/*
 * Volley success listener for breaking stories. It posts VolleySuccesBreakingStories when the
 * response is an ArticleMainObject array, and otherwise posts a failure event. Either way the
 * event carries the request id so subscribers can tell which request it belongs to.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.VolleyRequestFailedBreakingStories;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccesBreakingStories;
import com.squareup.otto.Bus;

public class OttoBreakingStoriesSuccessListener<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    private int _currentPos;

    /**
     * currntPos is not used on success; it is passed only into the failure events.
     */
    public OttoBreakingStoriesSuccessListener(Bus eventBus, int req_id, int currntPos) {
        requestId = req_id;
        this._eventBus = eventBus;
        this._currentPos = currntPos;
    }

    @Override
    public void onResponse(T response) {

        // A null response, or any type other than an ArticleMainObject array, posts a failure
        // event with requestId, the stored position and no error.
        if (response != null) {
            // The simple name of an array class ends in "[]", so only ArticleMainObject[] matches,
            // and a single ArticleMainObject does not.
            if (response.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                VolleySuccesBreakingStories<T> msg = new VolleySuccesBreakingStories<T>(requestId, response);
                _eventBus.post(msg);
            } else {
                VolleyRequestFailedBreakingStories msg = new VolleyRequestFailedBreakingStories(requestId, null, _currentPos);
                _eventBus.post(msg);
            }
        } else {
            VolleyRequestFailedBreakingStories msg = new VolleyRequestFailedBreakingStories(requestId, null, _currentPos);
            _eventBus.post(msg);
        }
    }
}
