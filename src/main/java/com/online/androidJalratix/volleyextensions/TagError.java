/*
 * Volley error listener that forwards every failure to the Otto bus as a TagErrorMessage carrying
 * the request id fixed at construction and the VolleyError as received.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class TagError implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;

    public TagError(final Bus eventBus, int id) {
        RequestId = id;
        this._eventBus = eventBus;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TagErrorMessage message = new TagErrorMessage(RequestId, error);
        _eventBus.post(message);
    }
}
