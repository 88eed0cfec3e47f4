/*
 * Volley success listener that wraps every response in a NitHubSuccesObject, with the request id
 * and the stored position, and posts it on the Otto bus.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.squareup.otto.Bus;

public class NotHubSucces<T> implements Response.Listener<T> {
    public int requestId;
    public int mCurrentPos;
    private Bus _eventBus;

    public NotHubSucces(Bus eventBus, int req_id, int currntPos) {
        requestId = req_id;
        this._eventBus = eventBus;
        this.mCurrentPos = currntPos;
    }
    @Override
    public void onResponse(T response) {
        try {
            // There is no type or null check, so a null response is posted as well. Exceptions
            // thrown while posting are printed and swallowed, so Volley's delivery is not
            // interrupted.
            NitHubSuccesObject<T> msg = new NitHubSuccesObject<T>(requestId, response,mCurrentPos);
            _eventBus.post(msg);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
