/*
 * Holds the account type and auth token type strings used with AccountManager, and looks up a
 * registered account of that type by name.
 */
package com.online.AndroidJalratix.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class AccountUtils {

    public static final String ACCOUNT_TYPE = "com.renvofen";
    public static final String AUTH_TOKEN_TYPE = "com.renvofen.auth";

    public static Account getAccount(final Context context, final String accountName) {

        final AccountManager manager = AccountManager.get(context);
        final Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
        for (final Account account : accounts) {

            if (account.name.equalsIgnoreCase(accountName)) {
                return account;
            }
        }
        return null;
    }
}
