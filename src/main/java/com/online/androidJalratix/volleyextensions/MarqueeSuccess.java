/*
 * Volley success listener that posts a MarqueeSuccessMessage carrying the request id, the parsed
 * response and the stored page string, but only when the response is an ArticleMainObject. Any
 * other response type is dropped, and no success or error event is posted for it.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.squareup.otto.Bus;

public class MarqueeSuccess<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    private String page;

    public MarqueeSuccess(Bus eventBus, int req_id, String page) {
        requestId = req_id;
        this._eventBus = eventBus;
        this.page = page;
    }

    @Override
    public void onResponse(T response) {
        try {


            // Types are compared by simple name only, so a class with the same simple name in
            // another package also passes. A null response throws a NullPointerException here,
            // which is caught and printed, so nothing is posted.
            if (response.getClass().getSimpleName().equals(ArticleMainObject.class.getSimpleName())) {
                MarqueeSuccessMessage<T> msg = new MarqueeSuccessMessage<T>(requestId, response, page);
                _eventBus.post(msg);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
