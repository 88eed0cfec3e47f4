/*
 * Runs the login screen that turns a successful token login into an AccountManager account. Tokens
 * arrive by one of two paths: the inherited Authtoken callback, or the web flow, where a redirect
 * carries an authorization code that loadTokens exchanges and whose reply reaches getAPIResponse
 * as an event bus map. Both paths decode the ID token's payload into a User, store it in MMApp,
 * encrypt its JSON and pass an intent to finishLogin. finishLogin writes the account, token and
 * user data, sets RESULT_OK and posts a success event. Failures post an error event and close the
 * screen. The bus registration made in onCreate is removed in onDestroy.
 */
package com.online.AndroidJalratix.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.miteria.ssolib.Model.SignupListener;
import com.miteria.ssolib.UI.Activity.Login.LoginActivity;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.miteria.ssolib.Util.AESCrypt;
import com.miteria.ssolib.Util.CountryCodePicker;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.game.service.events.LoginErrorBroadCastEvent;
import com.online.AndroidJalratix.game.service.events.LoginSuccessBroadCastEvent;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticatorActivity extends LoginActivity implements SignupListener {

    Button mBtnSignIn;
    ProgressBar mProgressBar;
    RelativeLayout mLayoutSignIn;
    Button mBtnRegister;
    TextView mForgotPassword;
    private AccountManager mAccountManager;
    // Getting this value from the game dialog
    public static final String IS_FROM_GAME_DLG = "from_game_dlg";
    // Is this an add account request?
    public static final String ARG_IS_ADDING_NEW_ACCOUNT = "isAddingNewAccount";
    // Set when created intent for this activity.
    public static final  String ARG_ACCOUNT_TYPE = "accountType";
    public static final  String ARG_AUTH_TOKEN_TYPE = "authTokenType";
    public static final  String PARAM_USER_PASSWORD = "password";
    public static final  String TAG = "AuthenticatorActivity";
    public static final  String AUTHTAG = "authtag";
    public static final  String CALLBACK = "authcallback";
    public static final  String RESULT = "authresult";
    public static final  String DATA = "authdata";
    public static final  String URL = "urlauth";
    public static final  String LOGIN_TYPE = "login_type";
    public static final  String USER_DETAILS = "lkjlkj";
    public static final String CONTINUETAG ="continue_tag";
    public static final String FROM = "from_auth";

    /**
     * Weak reference to this activity, used as the dialog context in showProgressDialog.
     */
    private  WeakReference<AuthenticatorActivity> mReference;
    private Dialog mProgressDialog;
    public static final String CODE_VERIFIER = "code_verifier";
    private SharedPreferences prefs;
    private boolean isMobile = false;
    private boolean isFromGameDialog;
    LoginPresenter presenter;

    TextInputLayout mTextInputLayoutEmail;

    TextInputLayout mTextInputLayoutPassword;

    TextInputEditText mEditTextEmail;

    TextInputEditText mEditTextPassword;

    CountryCodePicker mEditTextCountryCode;

    private Gson gson;
    /**
     * PKCE code verifier, first set in onCreate and replaced in oldLogin just before the challenge
     * is built. The redirect handler passes the current value to loadTokens, so it must stay the
     * same between loading the login page and the redirect.
     */
    private String mRandomString;
    private String mLoginUrl;

        @Override
        public void onCreate(Bundle savedInstanceState) {

                super.onCreate(savedInstanceState);

        isFromGameDialog = getIntent().getBooleanExtra(IS_FROM_GAME_DLG, false);

                mReference = new WeakReference<AuthenticatorActivity>(this);

                mAccountManager = AccountManager.get(getBaseContext());
                // Registration is what lets getAPIResponse receive token replies. onDestroy
                // removes it.
                MMApp.getBus().register(this);

                // Opens the private preferences file named by USER_DETAILS.
                prefs = getSharedPreferences(USER_DETAILS, Context.MODE_PRIVATE);

                mRandomString = UUID.randomUUID().toString();
    }

    /**
     * Runs after the superclass has handled the tokens. The ID token is split on dots, and its
     * second part (the JWT payload) is URL-safe Base64 decoded and parsed into a User. Unlike
     * getAPIResponse, expiryTime is stored as parsed, e.g. "3600" becomes 3600, not added to the
     * clock. Any failure ends in failLogin: an ID token without a dot, a non-numeric expiryTime, a
     * null argument, or a null email rejected by the Account constructor.
     */
    @Override
    public void Authtoken(String accesstoken,String expiryTime,String id_token) {
        super.Authtoken(accesstoken,expiryTime,id_token);

        try {
            byte[] data;
            Gson gson = new Gson();

            String split = id_token.split("\\.")[1];

            data = Base64.decode(split, Base64.URL_SAFE);
            User user = gson.fromJson(new String(data), User.class);
            user.setId_token(id_token);
            MMApp.get().setAccesstokenSSO(id_token);
            user.setAccess_token(accesstoken);
            long tokenExpiry = System.currentTimeMillis();
            user.setExpires_in(Long.parseLong(expiryTime));
            user.setLoginTime(System.currentTimeMillis());
            MMApp.get().setUser(user);
            MMApp.get().setRefreshTokenExpiryForLoginPageOnceShows(false);
            String userDetails = gson.toJson(user);
            // finishLogin stores this encrypted JSON as the account's "userdata" and the access
            // token as its auth token.
            String encryptedUserDetails = AESCrypt.encrypt("AES_KEY_PLACEHOLDER", userDetails);

            final Intent res = new Intent();
            res.putExtra(AccountManager.KEY_ACCOUNT_NAME, user.getEmail());
            res.putExtra(AccountManager.KEY_ACCOUNT_TYPE, AccountUtils.ACCOUNT_TYPE);
            res.putExtra(AccountManager.KEY_AUTHTOKEN, user.getAccess_token());
            res.putExtra("userdata", encryptedUserDetails);

            //Sending Login Tracker
            TrackerEvents.trackLogin(Tracker.instance(), this, user.getEmail(), "true");

            //Identifying User to Tracker
            Tracker.instance().setUserId(user.getSub());

            finishLogin(res);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            failLogin();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            failLogin();
        }catch (Exception e) {
            e.printStackTrace();
            failLogin();
        }
    }

    /**
     * Logs an analytics "login" event with the parameter login=1. onLoginClicked calls it.
     */
    private void trackLogin() {

        Bundle bundle = new Bundle();
        bundle.putString("login", "1");
        MMApp.getFirebaseAnalytics().logEvent("login", bundle);
    }

    /**
     * Sets up the embedded web view for the authorization-code flow. It clears cache and cookies
     * when no user is stored, builds the authorization URL with a fresh PKCE challenge, and
     * intercepts the redirect to exchange the returned code.
     */
    private void oldLogin() {

        CookieManager cookieManager = CookieManager.getInstance();

                cookieManager.setAcceptCookie(true);

                WebView mWebsiteWebView = findViewById(R.id.webView);

        WebSettings webSettings = mWebsiteWebView.getSettings();
        try {
            if (MMApp.get().getUser_2()==null) {
                mWebsiteWebView.clearCache(true);
                cookieManager.removeAllCookie();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Regenerated here, so the challenge in the URL and the verifier later passed to
            // loadTokens come from the same value.
            mRandomString = UUID.randomUUID().toString();

            // PKCE code challenge: URL-safe Base64 of the SHA-256 digest, without padding
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(mRandomString.getBytes("UTF-8"));
            // SHA-256 gives 32 bytes, which Base64 encodes as 44 characters ending in one '='.
            // After the two character swaps and removing padding, the challenge is 43 characters.
            String codeChallenge = Base64.encodeToString(digest, Base64.NO_WRAP);
            codeChallenge = codeChallenge.replace("/", "_");
            codeChallenge = codeChallenge.replace("+", "-");
            codeChallenge = codeChallenge.replace("=", "");
            mLoginUrl = "https://id.news-portal.example/authorize?scope=email+openid+profile+offline_access&response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=mmnews://com.online.androidmanorama&nonce=123456&prompt=consent&code_challenge_method=S256&code_challenge=" + codeChallenge;

            }
            catch (NoSuchAlgorithmException e) {
            // If either exception is thrown, mLoginUrl is not assigned here and keeps its previous
            // value.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        mWebsiteWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                try {
                    // At full progress the dialog is cancelled and set to null, so the next
                    // showProgressDialog builds a new one.
                    if (progress == 100) {
                        if (null != mProgressDialog && mProgressDialog.isShowing()) {
                            mProgressDialog.cancel();
                            mProgressDialog = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mWebsiteWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mmnews://com.online.androidmanorama")) {
                    showFullScreenProgressDialog();
                    url = url.replace("#", "?");
                    Uri loginUri = Uri.parse(url);
                    String loginCode = loginUri.getQueryParameter("code");
                    if (loginCode != null) {
                        loadTokens(loginCode, mRandomString);
                    } else {
                        finish();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        mWebsiteWebView.loadUrl(mLoginUrl);
    }


    public void showFullScreenProgressDialog(){

    }

    /**
     * The dialog is created once, with the weak self-reference as its context, and shown only if
     * it is not already showing. Exceptions from showing it are swallowed.
     */
    public void showProgressDialog() {
        if (null == mProgressDialog) {
            mProgressDialog = new Dialog(mReference.get(), R.style.MyDialogTheme);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.progressdialog);
        }
        try {
            if (null != mProgressDialog) {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.setCancelable(true);
                    mProgressDialog.show();
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Builds two maps for MMApp.getToken. The first holds AUTHTAG=TAG, the token URL and a
     * callback name; getAPIResponse handles only maps whose AUTHTAG is TAG. The second is the
     * authorization-code grant form, carrying the PKCE verifier that matches the challenge sent in
     * the authorization URL.
     */
    private void loadTokens(String code, String codeVerifier) {

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put(AUTHTAG,TAG);
        paramMap.put(URL,"https://id.news-portal.example/token");
        paramMap.put(CALLBACK,"tokens");

        HashMap<String, String> paramStringMap = new HashMap<>();
        paramStringMap.put( "client_id","YOUR_CLIENT_ID");
        paramStringMap.put("code", code);
        paramStringMap.put( "code_verifier", codeVerifier);
        paramStringMap.put("grant_type","authorization_code");
        paramStringMap.put("redirect_uri","mmnews://com.online.androidmanorama") ;
        MMApp.get().getToken(paramMap ,paramStringMap);
    }

    /**
     * The bus hands any posted HashMap to this subscriber, so it sorts by key. Maps whose AUTHTAG
     * equals TAG carry a token reply under DATA, either a VolleyError or a JSONObject. Maps with
     * CONTINUETAG carry a continue-ID reply.
     */
    @Subscribe
    @SuppressWarnings("unchecked")
    public void getAPIResponse(HashMap<String, Object> paramMap) {
        //GET TOKEN CALL
        if (paramMap.containsKey(AUTHTAG)) {
            if (paramMap.get(AUTHTAG).equals(TAG)) {
                if (paramMap.containsKey(DATA)) {
                    Object obj = paramMap.get(DATA);
                    if (obj instanceof VolleyError) {
                        VolleyError volleyError = (VolleyError) obj;
                        try {

                            // The error body must be JSON with both "error" and
                            // "error_description", and the toast shows the description. If "error"
                            // is missing, getString throws and no toast appears. Errors in this
                            // branch leave the screen open.
                            if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                                String responseBody = new String(volleyError.networkResponse.data, "utf-8");
                                JSONObject errorObj = new JSONObject(responseBody);
                                String errorCode = errorObj.getString("error");
                                errorCode = errorObj.getString("error_description");
                                Toast.makeText(this, errorCode, Toast.LENGTH_LONG).show();
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (obj instanceof JSONObject) {
                        try {

                            JSONObject resObj = (JSONObject) obj;

                            // The reply must contain id_token, access_token, refresh_token and
                            // expires_in; otherwise getString or getLong throws and failLogin
                            // runs.
                            String id_token = resObj.getString("id_token");

                            byte[] data;

                            Gson gson = new Gson();

                            String split = id_token.split("\\.")[1];

                            data = Base64.decode(split, Base64.URL_SAFE);

                            User user = gson.fromJson(new String(data), User.class);
                            user.setId_token(id_token);
                            MMApp.get().setAccesstokenSSO(id_token);
                            user.setAccess_token(resObj.getString("access_token"));
                            user.setRefresh_token(resObj.getString("refresh_token"));
                            long tokenExpiry = System.currentTimeMillis();
                            // The stored expiry is an absolute time in milliseconds: now, plus
                            // expires_in seconds, plus one day (86400000 ms). For expires_in 3600
                            // that is now + 3,600,000 + 86,400,000 = now + 90,000,000 ms.
                            tokenExpiry = tokenExpiry + ((resObj.getLong("expires_in") * 1000)+86400000);
                            user.setExpires_in(tokenExpiry);
                            user.setLoginTime(System.currentTimeMillis());
                            MMApp.get().setUser(user);
                            MMApp.get().setRefreshTokenExpiryForLoginPageOnceShows(false);
                            String userDetails = gson.toJson(user);
                            String encryptedUserDetails = AESCrypt.encrypt("AES_KEY_PLACEHOLDER", userDetails);

                            final Intent res = new Intent();
                            res.putExtra(AccountManager.KEY_ACCOUNT_NAME, user.getEmail());
                            res.putExtra(AccountManager.KEY_ACCOUNT_TYPE, AccountUtils.ACCOUNT_TYPE);
                            res.putExtra(AccountManager.KEY_AUTHTOKEN, user.getAccess_token());
                            res.putExtra("userdata", encryptedUserDetails);

                            //Sending Login Tracker
                            TrackerEvents.trackLogin(Tracker.instance(), this, user.getEmail(), "true");

                            //Identifying User to Tracker
                            Tracker.instance().setUserId(user.getSub());

                            finishLogin(res);

                        }catch (NumberFormatException  e) {
                            e.printStackTrace();
                            failLogin();
                        }
                        catch (NullPointerException e)
                        {
                            e.printStackTrace();
                            failLogin();
                        } catch (Exception e) {
                            e.printStackTrace();
                            failLogin();
                        }
                    }
                }
            }
        }
    //CONTINUE ID CALL
        else if (paramMap.containsKey(CONTINUETAG)) {
                // Both branches only read the result. A JSON reply without continueId makes
                // getString throw, which is only logged, and a LOGIN_TYPE value that is not a
                // String fails the cast.
                Object obj = paramMap.get(DATA);
                String loginType = (String) paramMap.get(LOGIN_TYPE);
                if (obj instanceof VolleyError) {
                        VolleyError volleyError = (VolleyError) obj;
                        Throwable throwable = volleyError.getCause();
                } else if (obj instanceof JSONObject) {
                        try {
                            JSONObject resObj = (JSONObject) obj;
                             String continueId = resObj.getString("continueId");

                        } catch (Exception e) {
                                e.printStackTrace();
                        }
                }
        }
    }

    /**
     * The error event is posted before finishing so bus listeners learn of the failure. No
     * activity result is set on this path.
     */
    private void failLogin() {
        MMApp.getBus().post(new LoginErrorBroadCastEvent());
        finish();
    }

    private void finishLogin(Intent intent) {
        String accountName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // Account needs a non-empty name and type. A user whose email is missing makes this
        // constructor throw, and both callers' catch blocks turn that into failLogin.
        final Account account = new Account(accountName, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
        String accountPassword = intent.getStringExtra(AccountManager.KEY_AUTHTOKEN);

        String userData = intent.getStringExtra("userdata");

        // Defaults to true when the extra is missing, so a launch without it adds the account. New
        // accounts get no password. Otherwise the access token is stored as both the password and
        // the auth token.
        if (getIntent().getBooleanExtra(ARG_IS_ADDING_NEW_ACCOUNT, true)) {
            String authtoken = intent.getStringExtra(AccountManager.KEY_AUTHTOKEN);
            String authtokenType = AccountUtils.AUTH_TOKEN_TYPE;
            // Creating the account on the device and setting the auth token we got
            // (Not setting the auth token will cause another call to the server to authenticate the user)
            mAccountManager.addAccountExplicitly(account, null, null);
            // If the account already exists, addAccountExplicitly returns false, but the token and
            // user data below are still written to it.
            mAccountManager.setAuthToken(account, authtokenType, authtoken);
            mAccountManager.setUserData(account, "userdata", userData);
        } else {
            mAccountManager.setPassword(account, accountPassword);
            mAccountManager.setAuthToken(account, AccountUtils.AUTH_TOKEN_TYPE, accountPassword);
            mAccountManager.setUserData(account, "userdata", userData);
        }
        // Copying the launch extras into the result intent passes back what the caller supplied,
        // including any authenticator response put there by AccountAuthenticator.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        setResult(RESULT_OK, intent);

        /**
         * Login Success broadcast
         */
        LoginSuccessBroadCastEvent loginSuccessBroadCastEvent = new LoginSuccessBroadCastEvent();
        MMApp.getBus().post(loginSuccessBroadCastEvent);
        /**
         * move to main activity if its not from other activity
        */
        if(isTaskRoot()){
            startActivity(new Intent(this, MainActivity.class));

        }
        finish();
    }

    @Override
    protected void onStop(){
        super.onStop();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (null == MMApp.get().getUser_2()) {
            LoginErrorBroadCastEvent loginErrorBroadCastEvent = new LoginErrorBroadCastEvent();
            MMApp.getBus().post(loginErrorBroadCastEvent);
        }

        MMApp.get().setRefreshTokenExpiryForLoginPageOnceShows(false);
    }

    @Override
    public void onDestroy()
    {
        // Unregistering before super keeps bus events from reaching this activity while it is
        // being destroyed.
        MMApp.getBus().unregister(this);
        super.onDestroy();
        MMApp.get().setRefreshTokenExpiryForLoginPageOnceShows(false);
    }

    /**
     * SignupListener callback that only logs an analytics "sign_up" event with sign_up=1.
     */
    @Override
    public void onSignUpClicked() {

        Bundle bundle = new Bundle();
        bundle.putString("sign_up", "1");
        MMApp.getFirebaseAnalytics().logEvent("sign_up", bundle);
    }

    @Override
    public void onLoginClicked() {

        trackLogin();
    }
}
