package com.online.AndroidJalratix.accountmanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the system's account manager the older sign-in's authenticator, for its account type (com.renvofen): the
 * sign-in stores its account under that type, and the profile signs out through it.
 */
public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new AccountAuthenticator(this).getIBinder();
    }
}
