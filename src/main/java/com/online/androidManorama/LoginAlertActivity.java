/*
 * Shows the custom_login layout as an activity and routes each control: the cancel button and both
 * social icons open AuthenticatorActivity, the save button opens RegisterPage, and the close
 * button finishes. Both targets are started for a result with request code 1 and receive the
 * caller's funtioname extra unchanged.
 */
package com.online.AndroidJalratix;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;

/**
 * Asks the user to log in or register
 */
public class LoginAlertActivity extends AppCompatActivity {

    private String callingMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_login);
        // This is null when the launching intent has no such extra, and it is passed on as it is.
        callingMethod = getIntent().getStringExtra("funtioname");

        findViewById(R.id.cancel).setOnClickListener(view -> navigateToAuthenticatorActivity());

        findViewById(R.id.save).setOnClickListener(view -> {
            Intent in = new Intent(LoginAlertActivity.this, RegisterPage.class);
            in.putExtra("funtioname", callingMethod);
            startActivityForResult(in, 1);
        });

        findViewById(R.id.closeButton).setOnClickListener(v -> {
            finish();
        });

        ImageView btnFb = findViewById(R.id.fb_icon);
        ImageView btnGp = findViewById(R.id.gp_icon);

        btnFb.setOnClickListener(v -> navigateToAuthenticatorActivity());

        btnGp.setOnClickListener(v -> navigateToAuthenticatorActivity());
    }

    private void navigateToAuthenticatorActivity() {
        Intent in = new Intent(LoginAlertActivity.this, AuthenticatorActivity.class);
        in.putExtra("funtioname", callingMethod);
        startActivityForResult(in, 1);
    }
}
