/*
 * The screen is built in code from one TextView rather than a layout, and the current user is read
 * from the app object once, in onCreate.
 */
package com.online.AndroidJalratix.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.beans.User;

/**
 * The settings' token check: shows the signed-in user's SSO tokens and their expiry.
 */
public class TokenDebugActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Selectable so the shown values can be copied.
        text.setTextIsSelectable(true);
        User user = MMApp.get().getUser_2();
        // With no user, only the sign-in notice shows; otherwise each value is printed as its
        // getter returns it, with blank lines between them.
        text.setText(user == null ? "Not signed in" : "ID token: " + user.getId_token() + "\n\nAccess token: "
                + user.getAccess_token() + "\n\nRefresh token: " + user.getRefresh_token() + "\n\nExpires: " + user.getExpires_in());
        setContentView(text);
    }
}
