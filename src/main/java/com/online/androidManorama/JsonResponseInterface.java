package com.online.AndroidJalratix;

import org.json.JSONObject;

/**
 * Callback for JSON API responses and request errors
 */

public interface JsonResponseInterface {

    /**
     * Called with a parsed response and the tag of its request.
     */
    void dataFromApi(JSONObject response, String tag);

    /**
     * Called when a request fails.
     */
    void ErrorResponseVolley(int error_code, String message);
}
