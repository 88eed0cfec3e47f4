/*
 * Volley error listener that posts a VolleyCommentRequestFailed event carrying the request id, the
 * error, the called-case string and the sender object.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.messages.VolleyCommentRequestFailed;
import com.squareup.otto.Bus;

public class OttoErrorComment implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;
    String _calledCase;
    Object sender;


    public OttoErrorComment(Bus eventBus, int requestId, String calledCase, Object sender) {
        RequestId = requestId;
        this._eventBus = eventBus;
        this._calledCase = calledCase;
        this.sender=sender;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The called-case string and the sender are passed through unchanged, so subscribers can
        // tell which caller and which operation failed.
        VolleyCommentRequestFailed msg = new VolleyCommentRequestFailed(RequestId, volleyError,
                _calledCase,sender);
        _eventBus.post(msg);
    }
}
