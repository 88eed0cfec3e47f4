/*
 * Defines the view and presenter pair for the credential login screen. The presenter validates
 * input and starts requests; it reports field validity, button state and results back through the
 * view's methods.
 */
package com.online.AndroidJalratix.accountmanager;

import com.online.AndroidJalratix.beans.User;

public class LoginContract {

    interface View {

        void showErrorMessage(String s);

        void errorEmail(boolean b);

        void errorMobile(boolean b);

        void errorPassword(boolean b);

        void enableLoginButton();

        void disableLoginButton();

        void openRegisterPage(String emailOrMobile, String password);

        void verifyAccount();

        void finishLoginScreen(User user);
    }

    interface Presenter {

        void ssoLogin(String emailPhone, String password, String selectedCountryCode, boolean isMobile);

        /**
         * LoginPresenter names these parameters differently and hashes the second argument as the
         * PKCE verifier.
         */
        void getContinueId(String continueId, String codeVerifier);

        boolean isValidUserName(String userName, boolean isMobile);

        boolean isValidPassword(String password);
    }
}
