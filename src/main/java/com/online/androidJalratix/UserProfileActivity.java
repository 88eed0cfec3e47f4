/*
 * Shows the signed-in user's name, email and picture, passed in by the caller, and links to
 * profile editing, the contest dashboard and settings. Logout asks AccountManager for the auth
 * token of the matching account, invalidates it, signs out of SSO, removes the account and clears
 * the user's stored data before closing the screen. If any step throws, the rest of the logout is
 * skipped.
 */
package com.online.AndroidJalratix;

import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.miteria.ssolib.SSO;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.CircleTransform;
import com.online.AndroidJalratix.accountmanager.AccountUtils;
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.DashBoardActivityNew;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.picasso.Picasso;

public class UserProfileActivity extends A4TActivity {
    TextView mTitle, txtName, txtEmail;
    ImageView imageProfile;
    RelativeLayout contest, settings;
    ActionBar actionBar;
    Toolbar mToolbar;
    Button btnEdit, btnLogOut;
    String email, profileImage, name;
    boolean isSpecialPage;
    private AccountManager mAccountManager;
    private SharedPreferences prefs, gameSharedPreferences;
    /**
     * Name of the preferences file that logout clears.
     */
    private static final String USER_DETAILS = "lkjlkj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        mAccountManager = AccountManager.get(this);
        prefs = getSharedPreferences(USER_DETAILS, Context.MODE_PRIVATE);
        gameSharedPreferences = getSharedPreferences("game_pref", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        // The toolbar id comes from the com.renvofen.election R class, not this package's R.
        mToolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Values come only from the intent; nothing is loaded here, so missing extras show as
        // empty text.
        name = intent.getStringExtra("name");
        email = intent.getStringExtra("email");
        profileImage = intent.getStringExtra("profile_image");
        // Forwarded only to settings, and only when true.
        if (intent.hasExtra("specialpage")) {
            isSpecialPage = intent.getBooleanExtra("specialpage", false);
        }
        // initUI must run first, because setValues uses the views it looks up.
        initUI();
        setValues();
    }

    private void setValues() {
        mTitle.setText("My Account");
        actionBar.setTitle("");//setting empty string to prevent 'app-name' from showing
        txtEmail.setText(email);
        txtName.setText(name);
        // Loads the round user picture from the URL; the default user drawable shows while loading
        // and on error.
        Picasso.get().load(profileImage)
                .transform(new CircleTransform())
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .into(imageProfile);
        // Editing the profile opens an in-app web page through SpecialPromoActivity.
        btnEdit.setOnClickListener(view -> {
            Intent mIntent = new Intent(this, SpecialPromoActivity.class);
            mIntent.putExtra("type", "web_url");
            mIntent.putExtra("url",
                    "https://id.newsportal.example/user/edit");
            startActivity(mIntent);
        });
        contest.setOnClickListener(view -> goToUserProfile());
        settings.setOnClickListener(view -> goToSettings());
        btnLogOut.setOnClickListener(view -> logoutAccountmanager());
    }

    private void initUI() {
        imageProfile = (ImageView) findViewById(R.id.user_pic_profile);
        txtName = (TextView) findViewById(R.id.txt_user_name);
        txtEmail = (TextView) findViewById(R.id.txt_user_email);
        btnEdit = (Button) findViewById(R.id.btn_edit);
        contest = (RelativeLayout) findViewById(R.id.rel_contest_dashboard);
        settings = (RelativeLayout) findViewById(R.id.rel_app_settings);
        mTitle = (TextView) findViewById(R.id.txtTitle);
        btnLogOut = (Button) findViewById(R.id.btn_logout);
    }

    public void goToUserProfile() {
        Intent intent = new Intent(UserProfileActivity.this, DashBoardActivityNew.class);
        startActivity(intent);
    }

    public void goToSettings() {
        Intent intent = new Intent(UserProfileActivity.this, SettingsActivity.class);
        if (isSpecialPage) {
            intent.putExtra("specialpage", true);
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void logoutAccountmanager() {
        // Fetches the token for account type "com.renvofen" and token type "com.renvofen.auth".
        // Passing this activity lets AccountManager show its own picker or sign-in screens. The
        // callback runs on the main thread because no handler is given.
        mAccountManager.getAuthTokenByFeatures(
                "com.renvofen",
                "com.renvofen.auth",
                null,
                UserProfileActivity.this,
                null,
                null,
                future -> {
                    try {
                        // getResult throws if the user cancelled or the request failed; the catch
                        // then leaves the account, preferences and user untouched.
                        Bundle bnd = future.getResult();
                        String authToken = bnd.getString(AccountManager.KEY_AUTHTOKEN);
                        Account account = AccountUtils.getAccount(this, bnd.getString(AccountManager.KEY_ACCOUNT_NAME));
                        // The token is invalidated before the account is removed, so it is dropped
                        // from AccountManager's cache.
                        mAccountManager.invalidateAuthToken("com.renvofen", authToken);
                        // Both callbacks are empty; the cleanup below does not depend on the SSO
                        // result.
                        SSO.getSsoConfig().logoutWithCallBack(new com.miteria.ssolib.Model.LogoutCallback() {
                    public void success() { }

                    public void failure() { }
                });
                        // No callback is given, so removal is not awaited before the local state
                        // is cleared.
                        mAccountManager.removeAccount(account, null, null);
                        MMApp.get().setUser(null);
                        // Both the user-details and the game preference files are emptied.
                        prefs.edit().clear().apply();
                        gameSharedPreferences.edit().clear().apply();
                        Toast.makeText(this, "You have logged out successfully", Toast.LENGTH_LONG).show();
                        TrackerEvents.trackLogout(Tracker.instance(), this, null, null);
                        // The logout event is logged before the tracker's user id is cleared.
                        Tracker.instance().setUserId(null);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                null
        );
    }
}
