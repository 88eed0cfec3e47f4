/*
 * Wraps each parsed Volley response in an Otto bus message tagged with the request id given at
 * construction, and picks the message type from the runtime class of the response. MainJsonObj and
 * CommentsObject become VolleyRequestSuccess, and ReplyObject becomes VolleyReplySuccess.
 * AbuseObject and SearchArticle both become VolleyAbuseSuccess, and VideoFeed[] or
 * VideoFeedListing become VolleyVideoFeedsRequestSuccess. Any other type posts nothing, so a
 * subscriber never hears of it.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.AbuseObject;
import com.online.AndroidJalratix.beans.CommentsObject;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.ReplyObject;
import com.online.AndroidJalratix.beans.SearchArticle;
import com.online.AndroidJalratix.beans.VideoFeedListing;
import com.online.AndroidJalratix.beans.videos.VideoFeed;
import com.online.AndroidJalratix.messages.VolleyAbuseSuccess;
import com.online.AndroidJalratix.messages.VolleyReplySuccess;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.online.AndroidJalratix.messages.VolleyVideoFeedsRequestSuccess;
import com.squareup.otto.Bus;

public class OttoSuccessListener<T> implements Response.Listener<T> {

    /**
     * Copied into every posted message so subscribers can match the event to the request that
     * created this listener.
     */
    public int requestId;
    private Bus _eventBus;
    private int _currentPos;

    public OttoSuccessListener(final Bus eventBus, int id, int currentPos) {
        requestId = id;
        _eventBus = eventBus;
        _currentPos = currentPos;
    }

    @Override
    public void onResponse(T response) {

        // Matching compares simple names only, so a class with the same short name in another
        // package also matches. A null response throws NullPointerException at getClass.
        if ((response.getClass().getSimpleName().equals(MainJsonObj.class.getSimpleName())) || (response.getClass().getSimpleName().equals(CommentsObject.class.getSimpleName()))) {
            VolleyRequestSuccess<T> message = new VolleyRequestSuccess<T>(requestId, response);
            _eventBus.post(message);
        } else if (response.getClass().getSimpleName().equals(ReplyObject.class.getSimpleName())) {
            VolleyReplySuccess<T> message = new VolleyReplySuccess<T>(requestId, response);
            _eventBus.post(message);
        } else if (response.getClass().getSimpleName().equals(AbuseObject.class.getSimpleName())) {
            VolleyAbuseSuccess<T> message = new VolleyAbuseSuccess<T>(requestId, response);
            _eventBus.post(message);
        } else if (response.getClass().getSimpleName().equals(SearchArticle.class.getSimpleName())) {
            VolleyAbuseSuccess<T> message = new VolleyAbuseSuccess<T>(requestId, response);
            _eventBus.post(message);
        } else if (response.getClass().getSimpleName().equals(VideoFeed[].class.getSimpleName()) || (response.getClass().getSimpleName().equals(VideoFeedListing.class.getSimpleName()))) {
            VolleyVideoFeedsRequestSuccess<T> message = new VolleyVideoFeedsRequestSuccess<T>(requestId, response);
            _eventBus.post(message);
        }
    }
}
