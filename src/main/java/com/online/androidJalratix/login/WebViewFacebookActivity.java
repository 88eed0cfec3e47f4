/*
 * Runs the web sign-in or registration page for an account authenticator and turns the redirect
 * back to the app into a stored device account. onCreate reads the continue id, login type and
 * code verifier extras, clears WebView state and loads either the register page or the social
 * login page. When the page redirects to the app's scheme, the authorization code and the verifier
 * go to a token request through MMApp. The reply comes back on the event bus to getAPIResponse,
 * which builds a User from the id token and hands off to finishLogin, which writes the account and
 * returns RESULT_OK. Bus registration in onCreate and removal in onDestroy bound the window in
 * which replies are received.
 */
package com.online.AndroidJalratix.login;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.AESCrypt;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.game.service.events.LoginErrorBroadCastEvent;
import com.online.AndroidJalratix.game.service.events.LoginSuccessBroadCastEvent;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import org.json.JSONObject;

public class WebViewFacebookActivity extends AccountAuthenticatorActivity  {

    /**
     * Keys of the request args map. AUTHTAG paired with TAG is what getAPIResponse checks to pick
     * out replies meant for this activity from other bus traffic.
     */
    public static final String DATA = "authdata";
    public static final String CALLBACK = "authcallback";
    public static final String URL = "urlauth";
    public static final String AUTHTAG = "authtag";
    public static final String TAG = "WebViewFacebookActivity";


    Toolbar toolbar;
    WebView webSignup;
    ProgressBar mProgress;
    /**
     * Request code exposed to callers; nothing in this class reads it.
     */
    public static final int RESULT_CODE_VERIFY = 199 ;
    private ImageView backToolbar;
    String loginType;
    private RelativeLayout progressLoad;
    /**
     * PKCE verifier from the caller, sent along with the authorization code; it stays null if the
     * extra is missing.
     */
    String codeVerifier;
    /**
     * Intent flag read by finishLogin. When the flag is absent it defaults to true, so an account
     * is created.
     */
    public final static String ARG_IS_ADDING_NEW_ACCOUNT = "isAddingNewAccount";
    private boolean loginPageLoaded = false;
    private String continueID = "";
    private AccountManager mAccountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_sign_up);
        mAccountManager = AccountManager.get(getBaseContext());
        // Registered until onDestroy, so a token response posted while paused is still delivered.
        MMApp.getBus().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("continue_id_login"))
        {
            continueID = getIntent().getStringExtra("continue_id_login");
        }

        Bundle b = getIntent().getExtras();

        //key exists
        if (b.containsKey("from_auth"))
        {
            loginType = getIntent().getStringExtra("from_auth");
        }

        Bundle bundl = getIntent().getExtras();

        //key exists
        if (bundl.containsKey("code_verifier"))
        {
            codeVerifier = getIntent().getStringExtra("code_verifier");
        }


        toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        webSignup = (WebView) findViewById(R.id.webSignup);
        mProgress = (ProgressBar) findViewById(R.id.mProgress);
        progressLoad = (RelativeLayout) findViewById(R.id.ProgressLoad);
        backToolbar = (ImageView) findViewById(R.id.backToolbar);


        backToolbar.setOnClickListener(v -> {
            finish();
        });

        WebSettings webSettings = webSignup.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSignup.setWebViewClient(new MyWebViewClient());
        webSignup.clearCache(true);
        webSignup.clearFormData();
        webSignup.clearHistory();
        webSettings.setAppCacheEnabled(false);
        clearCookies();

        // Only "sso_register" selects registration; any other from_auth value opens the social
        // login page.
        if (loginType.equals("sso_register")) {

            webSignup.loadUrl("https://id.newsportal.example/register?continue="+continueID);
        }else{

            webSignup.loadUrl("https://id.newsportal.example/facebook/login?continue="+continueID);

        }

    }

    private class MyWebViewClient extends WebViewClient
    {

        /* ---------------------- Overriding the shouldOverrideUrlLoading() method -- which decides whether to load the web-page or not ---------------------- */

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {

            // A redirect back to the app's scheme ends the web part of the flow.
            if (url.startsWith("mmnews://com.online.androidmanorama"))
            {
                // the redirect carries its parameters in the fragment
                url = url.replace("#", "?");
                // After the swap, getQueryParameter can read the values: a redirect ending in
                // "#code=abc&state=x" becomes "?code=abc&state=x" and yields "abc".
                Uri uri = Uri.parse(url);

                String code = uri.getQueryParameter("code");

                // With a code, the overlay is shown and the activity stays open to receive the
                // token reply. Without one, it closes with no result set.
                if (code != null){

                    loadTokens(code, codeVerifier);
                    progressLoad.setVisibility(View.VISIBLE);
                }else{
                    finish();
                }
                return true;
            }

            // Other URLs are left to the WebView to load.
            return false;


        }

        /* ---------------------- Overriding the onPageFinished() method -- Set the visibility to GONE once page loading is finished ---------------------- */

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgress.setVisibility(View.GONE);

            view.clearCache(true);

        }
    }

    private void loadTokens(String code, String codeVerifier) {

        // args tells MMApp where to send the request and how to tag the reply. params holds the
        // fields of an authorization-code grant with the fixed client id and the same redirect URI
        // the page returned to.
        HashMap<String, Object> args = new HashMap<>();
        args.put(AUTHTAG, TAG);
        args.put(URL, "https://id.newsportal.example/token");
        args.put(CALLBACK, "tokens");

        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("code", code);
        params.put("code_verifier", codeVerifier);
        params.put("grant_type", "authorization_code");
        params.put("redirect_uri", "mmnews://com.online.androidmanorama");

        // Nothing comes back from this call; the answer arrives later through getAPIResponse.
        MMApp.get().getToken(args, params);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops replies from reaching a destroyed activity.
        MMApp.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void getAPIResponse(HashMap<String, Object> response) {
        // Replies without this tag or without DATA are ignored, and so is data of any type other
        // than VolleyError or JSONObject.
        if (response.containsKey(AUTHTAG) && response.get(AUTHTAG).equals(TAG)) {
            if (response.containsKey(DATA)) {   // response from server available
                Object data = response.get(DATA);

                if (data instanceof VolleyError) {

                    Toast.makeText(
                            getApplicationContext(),
                            "There is a problem while logging in",
                            Toast.LENGTH_SHORT).show();

                    finish();
                } else if (data instanceof JSONObject) {
                    try {
                        JSONObject tokens = (JSONObject) data;

                        String id_token = tokens.getString("id_token");

                        Gson gson = new Gson();
                        // The id token is a JWT of three dot-separated parts. Index 1 is the
                        // claims payload in URL-safe Base64, and its JSON fields fill the User.
                        String base64EncodedJson = id_token.split("\\.")[1];
                        byte[] bytes = Base64.decode(base64EncodedJson, Base64.URL_SAFE);
                        String json = new String(bytes);
                        User user = gson.fromJson(json, User.class);
                        user.setId_token(id_token);
                        user.setAccess_token(tokens.getString("access_token"));
                        if (tokens.has("refresh_token"))
                            user.setRefresh_token(tokens.getString("refresh_token"));
                        long expires_in = tokens.getLong("expires_in");
                        // Expiry is in epoch milliseconds with one day added. For expires_in 3600
                        // it is now + 3,600,000 + 86,400,000, which is 25 hours ahead.
                        user.setExpires_in(System.currentTimeMillis() + (expires_in * 1000) + 86400000);
                        user.setLoginTime(System.currentTimeMillis());

                        MMApp.get().setUser(user);

                        // The whole User, tokens included, is serialized and encrypted here;
                        // finishLogin stores it as the account's userdata when a new account is
                        // added.
                        String jsonStr = AESCrypt.encrypt("AES_KEY_PLACEHOLDER", gson.toJson(user));
                        Intent intent = new Intent();

                        // These extras become both the authenticator result and the activity
                        // result, with the email used as the account name.
                        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, user.getEmail());
                        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.renvofen");
                        intent.putExtra(AccountManager.KEY_AUTHTOKEN, user.getAccess_token());
                        intent.putExtra("userdata", jsonStr);

                        TrackerEvents.trackLogin(Tracker.instance(), this, user.getEmail(), "true");
                        Tracker.instance().setUserId(user.getSub());
                        finishLogin(intent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        loginFailed();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        loginFailed();
                    } catch (Exception e) {
                        e.printStackTrace();
                        loginFailed();
                    }
                }
            }
        }
    }


    private void loginFailed() {
        Toast.makeText(getApplicationContext(), "There is a problem while logging in", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void finishLogin(Intent intent) {

        String accountName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        final Account account = new Account(accountName, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
        String authToken = intent.getStringExtra(AccountManager.KEY_AUTHTOKEN);
        String id_token = intent.getStringExtra("userdata");

        // A new account gets the access token under the "com.renvofen.auth" token type and the
        // encrypted user data, and addAccountExplicitly is given no password. For an existing
        // account only the password is cleared, leaving its token and user data as they were.
        if (getIntent().getBooleanExtra(ARG_IS_ADDING_NEW_ACCOUNT, true)) {
            // Creating the account on the device and setting the auth token
            mAccountManager.addAccountExplicitly(account, null, null);
            mAccountManager.setAuthToken(account, "com.renvofen.auth", authToken);
            mAccountManager.setUserData(account, "userdata", id_token);
        } else {
            mAccountManager.setPassword(account, null);
        }
        // Hands the extras to the AccountManager response that launched this authenticator; they
        // are reported when the activity finishes.
        setAccountAuthenticatorResult(intent.getExtras());

        // The launching extras are merged over the result extras, so a key present in both takes
        // the caller's value.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            intent.putExtras(extras);
        }

        setResult(RESULT_OK, intent);

        LoginSuccessBroadCastEvent successEvent = new LoginSuccessBroadCastEvent();
        // Subscribers learn of the login through the bus as well as through the activity result.
        MMApp.getBus().post(successEvent);

        finish();
    }

    @Override
    public void onBackPressed()
    {
        // Back posts a login error only while getUser_2 returns null.
        super.onBackPressed();
        if (MMApp.get().getUser_2() == null)
        {
            LoginErrorBroadCastEvent loginError = new LoginErrorBroadCastEvent();
            MMApp.getBus().post(loginError);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishing here sets no result, so the caller sees RESULT_CANCELED.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes every WebView cookie so the login page opens without an earlier session. API 22 and
     * later use removeAllCookies plus flush, older versions use CookieSyncManager, and failures
     * are only printed.
     */
    public void clearCookies()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else
            {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getApplicationContext());
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
