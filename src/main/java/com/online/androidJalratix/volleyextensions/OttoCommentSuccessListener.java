/*
 * Volley success listener for comment requests. It chooses an event by the response's simple class
 * name: MainJsonObj or CommentsObject posts VolleyRequestSuccess, and ReplyObject posts
 * VolleyReplySuccess. Null responses and any other type post nothing, so subscribers get no event
 * at all in those cases.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.CommentsObject;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.ReplyObject;
import com.online.AndroidJalratix.messages.VolleyReplySuccess;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.squareup.otto.Bus;

public class OttoCommentSuccessListener<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    private String _calledCase;

    public OttoCommentSuccessListener(Bus eventBus, int req_id, String calledCase) {
        requestId = req_id;
        this._eventBus = eventBus;
        this._calledCase = calledCase;
    }

    @Override
    public void onResponse(T response) {

        if (response != null) {
            // Comparing simple names means same-named classes from other packages also match.
            if (response.getClass().getSimpleName().equals(MainJsonObj.class.getSimpleName()) ||
                    response.getClass().getSimpleName().equals(CommentsObject.class.getSimpleName())) {
                VolleyRequestSuccess<T> msg = new VolleyRequestSuccess<T>(requestId, response);
                _eventBus.post(msg);
            } else if (response.getClass().getSimpleName().equals(ReplyObject.class.getSimpleName())) {
                VolleyReplySuccess<T> msg = new VolleyReplySuccess<T>(requestId, response);
                _eventBus.post(msg);
            }
        }
    }
}
