/*
 * Validates login input and starts token requests through MMApp on behalf of a LoginContract.View.
 * ssoLogin checks the username and then the password, reporting each result to the view. If both
 * pass, it disables the login button and sends a password-grant form with package-name and
 * certificate-fingerprint headers. getContinueId builds an authorization-code form whose PKCE
 * challenge is derived from its second argument.
 */
package com.online.AndroidJalratix.accountmanager;

import android.util.Base64;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.Util.Utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;

    String mRandomString;

    @Inject
    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
    }


    @Override
    public void ssoLogin(String emailPhone, String password, String mSelectedCountryCode, boolean isMobile) {

        // Validation stops at the first failure, so an invalid username leaves the password
        // field's error state unchanged and sends no request.
        if (!isValidUserName(emailPhone, isMobile))
            return;

        if (!isValidPassword(password))
            return;

        password = Utils.replaceSpecialCharacters(password);

        HashMap<String, String> headerMap = new HashMap<>();
        String fingerPrint = Utils.getCertificateSHA1Fingerprint(MMApp.get().getApplicationContext());
        headerMap.put("X-Certificate-Fingerprint", fingerPrint);
        headerMap.put("X-Package-Name", MMApp.get().getApplicationContext().getPackageName());
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");

        HashMap paramMap = new HashMap<>();

        paramMap.put("client_id", "YOUR_CLIENT_ID");
        // For mobile logins the country code is prefixed with no separator, e.g. "91" and
        // "9876543210" give "919876543210".
        if (isMobile) {
            paramMap.put("username", mSelectedCountryCode + emailPhone);
        } else {
            paramMap.put("username", emailPhone);
        }
        paramMap.put("password", password);
        paramMap.put("grant_type", "password");
        paramMap.put("scope", "email openid profile offline_access mobile");

        mView.disableLoginButton();

        MMApp.get().ssoLogin(headerMap, paramMap, "https://id.news-portal.example/token");


    }


    @Override
    public void getContinueId(String emailPhoneSocial, String loginType) {

        String codeChallenge = null;
        // The second argument is the PKCE verifier. Its challenge is the unpadded URL-safe Base64
        // of the SHA-256 digest, 43 characters long. If hashing throws, code_challenge is put into
        // the form as null.
        String codeVerifier = loginType;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(codeVerifier.getBytes("UTF-8"));
            codeChallenge = Base64.encodeToString(digest, Base64.NO_WRAP);
            codeChallenge = codeChallenge.replace("/", "_");
            codeChallenge = codeChallenge.replace("+", "-");
            codeChallenge = codeChallenge.replace("=", "");
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        HashMap<String, String> headerMap = new HashMap<>();
        String fingerPrint = Utils.getCertificateSHA1Fingerprint(MMApp.get().getApplicationContext());
        headerMap.put("X-Certificate-Fingerprint", fingerPrint);
        headerMap.put("X-Package-Name", MMApp.get().getApplicationContext().getPackageName());
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");


        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("client_id", "YOUR_CLIENT_ID");
        paramMap.put("redirect_uri", "mmnews://com.online.androidmanorama");
        paramMap.put("scope", "email openid profile offline_access mobile");
        paramMap.put("response_type", "code");
        paramMap.put("code_challenge", codeChallenge);
        paramMap.put("code_challenge_method", "S256");
        paramMap.put("grant_type", "authorization_code");
        paramMap.put("nonce", "123456");

        MMApp.get().getContinueId(headerMap, paramMap, "https://id.news-portal.example/continue_id?prompt=consent", emailPhoneSocial);
    }

    @Override
    public boolean isValidUserName(String userName, boolean isMobile) {

        boolean validUserName = true;


        // The view receives true when the value is valid and false otherwise. An empty string
        // fails before the format check; a null string throws.
        if (!isMobile) {
            if (userName.isEmpty() || !Utils.isValidEmail(userName))
                validUserName = false;

            mView.errorEmail(validUserName);
        } else {
            if (userName.isEmpty() || !Utils.isValidMobile(userName))
                validUserName = false;

            mView.errorMobile(validUserName);
        }

        return validUserName;
    }

    @Override
    public boolean isValidPassword(String password) {
        boolean valid = true;

        // Only emptiness is checked, so a whitespace-only password passes.
        if (password.isEmpty())
            valid = false;

        mView.errorPassword(valid);

        return valid;
    }
}
