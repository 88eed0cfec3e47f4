/*
 * Extends the SSO library's OkHttp interceptor. Whenever it sets auth on a request, it also stores
 * the account type and tokens in the app object and adds a Bearer Authorization header. On logout
 * it clears the app's session, sets the flag that the login page should be shown once, and starts
 * AuthenticatorActivity.
 */
package com.online.AndroidJalratix;

import android.content.Context;
import android.content.Intent;

import com.miteria.ssolib.Util.SSoOkHttpInterceptor;
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;

import okhttp3.Request;

/**
 * Adds the SSO bearer token to requests and opens the login screen on logout
 */

public class MyInterceptor extends SSoOkHttpInterceptor {
    Context context;

    public MyInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public void setAuthHeader(Request.Builder builder, String accountType, String auth_token, String refresh_token) {
        super.setAuthHeader(builder, accountType, auth_token, refresh_token);
        MMApp.get().setAccountManagerDetails(accountType, auth_token, refresh_token);

        MMApp.get().setAccesstokenSSO(auth_token);
        builder.addHeader("Authorization", "Bearer " + auth_token);
    }

    @Override
    public void logout(String accountType) {
        super.logout(accountType);
        MMApp.get().logOut();
        MMApp.get().setRefreshTokenExpiryForLoginPageOnceShows(true);
        Intent in = new Intent(context, AuthenticatorActivity.class);
        // NEW_TASK is needed because the stored context may not be an Activity.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }

}
