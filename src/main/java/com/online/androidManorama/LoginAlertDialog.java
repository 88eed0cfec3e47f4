/*
 * Shows the custom_login layout as a full-screen dialog over an Activity and sends the user on to
 * login or registration. The cancel button and the first social icon start AuthenticatorActivity,
 * and the save button starts RegisterPage; each is launched through the host activity for a result
 * with request code 1, and the dialog is then dismissed. The second icon opens a fixed web
 * address. Dismissal finishes the host activity when the caller tag is gameDlg.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;

import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;

/**
 * Asks the user to log in or register
 */
public class LoginAlertDialog extends Dialog implements DialogInterface.OnDismissListener {
    Activity con;
    String callingMethod;
    String lang;

    public LoginAlertDialog(Context context, String callingMethod) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        // The context must be an Activity, because results are routed through it and it may be
        // finished on dismiss.
        con = (Activity) context;
        this.callingMethod = callingMethod;
    }

    /**
     * Leaves callingMethod null, so the forwarded extra is null and dismissal never finishes the
     * host.
     */
    public LoginAlertDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        con = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_login);

        ImageView mmnews_logo = (ImageView) findViewById(R.id.mmnews_logo);
        ImageView btnFb = (ImageView) findViewById(R.id.fb_icon);
        ImageView btnGp = (ImageView) findViewById(R.id.gp_icon);

        lang = MMApp.get().lang;
        Resources r = con.getResources();
        float current_default_dimen = 0;
        // The logo height depends on the language: 90dp for "us", 65dp otherwise. Example: at
        // screen density 2.0, 90dp converts to 180.0, and the cast stores 180 as the height in
        // pixels.
        if (lang.equals("us"))
            current_default_dimen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, r.getDisplayMetrics());
        else
            current_default_dimen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, r.getDisplayMetrics());
        mmnews_logo.getLayoutParams().height = (int) current_default_dimen;

        findViewById(R.id.cancel).setOnClickListener(view -> navigateToAuth());

        findViewById(R.id.save).setOnClickListener(view -> {
            Intent in = new Intent(con, RegisterPage.class);
            in.putExtra("funtioname", callingMethod);
            con.startActivityForResult(in, 1);
            dismiss();
        });
        btnFb.setOnClickListener(v -> navigateToAuth());

        btnGp.setOnClickListener(v -> {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://id.newsportal.example/facebook"));
            con.startActivity(in);
        });
        this.setOnDismissListener(this);
    }

    private void navigateToAuth() {
        Intent in = new Intent(con, AuthenticatorActivity.class);
        in.putExtra("funtioname", callingMethod);
        con.startActivityForResult(in, 1);
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callingMethod != null) {
            if (callingMethod.equals("gameDlg")) {
                con.finish();
            }
        }
    }
}
