/*
 * Answers the system account framework's requests for this app's accounts. addAccount always
 * returns a bundle holding an intent for AuthenticatorActivity. getAuthToken does the same only
 * when AccountManager has no cached token. Because the bundle carries KEY_INTENT, the framework
 * launches the login screen rather than getting a result directly. getAuthToken first checks
 * AccountManager's cache and returns a stored token at once. The other callbacks return null and
 * do no work.
 */
package com.online.AndroidJalratix.accountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class AccountAuthenticator extends AbstractAccountAuthenticator
{
	// Authentication Service context
	private Context mContext;

	/**
	 * The context is kept so that addAccount and getAuthToken can build explicit intents to
	 * AuthenticatorActivity and get the AccountManager instance.
	 */
	public AccountAuthenticator(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {

		// The AccountAuthenticatorResponse is put into the intent under the standard key so the
		// login activity has the pending request. ARG_IS_ADDING_NEW_ACCOUNT set to true makes
		// finishLogin create the account rather than update an existing one.
		final Intent intent = new Intent(mContext, AuthenticatorActivity.class);
		intent.putExtra(AuthenticatorActivity.ARG_ACCOUNT_TYPE, accountType);
		intent.putExtra(AuthenticatorActivity.ARG_AUTH_TOKEN_TYPE, authTokenType);
		intent.putExtra(AuthenticatorActivity.ARG_IS_ADDING_NEW_ACCOUNT, true);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	@Override
	public Bundle confirmCredentials(
					AccountAuthenticatorResponse response,
					Account account, Bundle options)
					throws NetworkErrorException {
		// Returning null gives the framework no result bundle. Confirming credentials, editing
		// properties, token labels, feature checks and credential updates all take this path.
		return null;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response,
	                             String accountType) {
		return null;
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		return null;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response,
	                          Account account, String[] features) throws NetworkErrorException {
		return null;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response,
	                                Account account, String authTokenType, Bundle options)
					throws NetworkErrorException {
		return null;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {

		final AccountManager am = AccountManager.get(mContext);
		// peekAuthToken only reads the token cached for this account and type and never calls a
		// server. A null or empty value skips the early return and falls through to the login
		// intent.
		String authToken = am.peekAuthToken(account, authTokenType);
		if (!TextUtils.isEmpty(authToken)) {
			final Bundle result = new Bundle();
			result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			return result;
		}
		// No ARG_IS_ADDING_NEW_ACCOUNT extra is set here, so finishLogin reads its default of
		// true. It then goes through addAccountExplicitly even for this already known account
		// name.
		final Intent intent = new Intent(mContext, AuthenticatorActivity.class);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		intent.putExtra(AuthenticatorActivity.ARG_ACCOUNT_TYPE, account.type);
		intent.putExtra(AuthenticatorActivity.ARG_AUTH_TOKEN_TYPE, authTokenType);
		intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}
}
