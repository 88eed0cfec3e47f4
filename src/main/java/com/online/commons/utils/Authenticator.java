/*
 * Extracts the second dot-separated segment of a JWT, decodes it as URL-safe Base64, maps it onto
 * User with Gson and serializes that object back to JSON, returning null when there is no such
 * segment or any step throws.
 */
package com.online.commons.utils;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.online.commons.models.User;

public class Authenticator {

    public static String getUserJson(String jwt) {
        String userJson = null;
        try {
            Gson gson = new Gson();
            String[] parts = jwt.split("\\.");
            if (parts.length > 1) {
                String body = parts[1];
                byte[] cleanJWTPart = android.util.Base64.decode(body, Base64.URL_SAFE);
                User user = gson.fromJson(new String(cleanJWTPart), User.class);
                userJson = new Gson().toJson(user);
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        return userJson;

    }


}
