/*
 * A callback contract for network results: raw response strings, error codes, success messages,
 * delete results as JSON, and empty-comment signals, most tagged with a request key.
 */
package com.online.AndroidJalratix;

import org.json.JSONObject;

public interface PostResponseInterface {
    void responseObject(String string, String key);

    void webViewCallback(String string);

    void ErrorCodes(int string, String key);

    void successMessage(String string);

    void successResponse(String key);
    void callbackAfterDelete(JSONObject string, String key);

    void commentsEmpty(String key);
}
