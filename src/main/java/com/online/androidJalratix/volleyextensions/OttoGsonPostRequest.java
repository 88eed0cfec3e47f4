/*
 * Creates a CustomRequest for the given HTTP method, with params and headers. Success goes to
 * OttoCommentPostSuccess and failure to OttoErrorComment, and both receive the same id,
 * called-case string and sender.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.online.AndroidJalratix.messages.OttoCommentPostSuccess;
import com.squareup.otto.Bus;

import java.util.Map;

public class OttoGsonPostRequest extends CustomRequest {
    private static int _idCounter = 1;
    public int requestId;

    public OttoGsonPostRequest(int method, Bus mEventBus, String url, String calledCase,
                               Map<String, String> params, Map<String, String> headers, Object sender) {

        super(method, url, params, headers,
                new OttoCommentPostSuccess(mEventBus, _idCounter, calledCase, sender),
                new OttoErrorComment(mEventBus, _idCounter, calledCase, sender));
        // Each request class keeps its own static counter, so the first request of this class and
        // of another class both get id 1.
        requestId = _idCounter;
        _idCounter += 1;
    }
}
