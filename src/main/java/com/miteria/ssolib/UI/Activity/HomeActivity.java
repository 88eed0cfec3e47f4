/*
 * Hosts the registration, password-reset and verification screens inside one card, choosing the
 * first screen from the launching intent's extras. onCreate reads the extras, marks the register
 * flow, then either calls openFragment, which sets the card margins first, or builds verification
 * fragments directly. Every screen goes through addFragment, which uses the class name as both tag
 * and back-stack name so that a screen is never stacked twice. onBackPressed closes the activity
 * when one screen remains, returning an "exit1" result in the register flow.
 */
package com.miteria.ssolib.UI.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miteria.ssolib.Model.SsoUi.ModelssoUI;
import com.miteria.ssolib.R;
import com.miteria.ssolib.UI.Activity.Base.BaseActivity;
import com.miteria.ssolib.BaseFragment;
import com.miteria.ssolib.ForgotPasswordFragment;
import com.miteria.ssolib.CryptoUtils;
import com.miteria.ssolib.RegistrationFragment;
import com.miteria.ssolib.EmailVerificationFragment;
import com.miteria.ssolib.UpdateEmailFragment;
import com.miteria.ssolib.OtpVerificationFragment;
import com.miteria.ssolib.MobileVerificationFragment;

public class HomeActivity extends BaseActivity {
    public String fromScreen;

    public CardView cardView;

    public Bundle extras = null;

    /**
     * Set whenever the "isregister" key is present, whatever its value; onBackPressed reads it.
     */
    public boolean isRegisterFlow = false;

    /**
     * Code 0 opens registration with 10dp margins and code 2 opens forgot password with 60dp
     * margins. Codes 3 and 4 open email and OTP verification with the default 20dp. Any other
     * code, including 1, returns before margins or fragments change.
     */
    public final void openFragment(int it) {
        BaseFragment fragment = null;
        // card margin in dp, applied to top and bottom
        int margin = 20;
        switch (it) {
            case 0:
                fragment = new RegistrationFragment();
                margin = 10;
                break;
            case 2:
                fragment = new ForgotPasswordFragment();
                margin = 60;
                break;
            case 3:
                fragment = new EmailVerificationFragment();
                fragment.setArguments(null);
                break;
            case 4:
                fragment = new OtpVerificationFragment();
                fragment.setArguments(null);
                break;
            default:
                return;
        }
        setCardMargins(margin, margin);
        addFragment(fragment);
    }

    @Override
    public final void onBackPressed() {
        // Popping the last entry would leave the container empty, so the activity finishes
        // instead.
        if((getSupportFragmentManager().getBackStackEntryCount() == 1)) {
            if(isRegisterFlow) {
                // Only the register flow reports RESULT_OK with "exit1" set to true; the other
                // branch finishes without setting a result here.
                Intent intent = new Intent();
                intent.putExtra("exit1", true);
                setResult(RESULT_OK, intent);
                finish();
            }
            else{
                finish();
            }
        }
        else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sso_activity_home);

        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        cardView = (CardView) findViewById(R.id.card);

        extras = getIntent().getExtras();
        if((extras != null && extras.containsKey("isregister"))){
            isRegisterFlow = true;
        }
        loadSettings(getApplicationContext());
        if (extras != null) {
            if (extras.containsKey("from")) {
                fromScreen = extras.getString("from");
                //eg of from screen
                //forgotPass
                //verify
                //ssologin
                if (fromScreen.equalsIgnoreCase("forgotPass")) {
                    openFragment(2);
                } else if (fromScreen.equalsIgnoreCase("ssologin")) {
                    openFragment(0);
                } else if (fromScreen.equalsIgnoreCase("verify")) {
                    boolean isMobile = extras.getBoolean("is_mobile");
                    boolean isEmail = extras.getBoolean("is_email");
                    String data = extras.getString("data");
                    String userId = extras.getString("userId");
                    boolean isSocial = extras.getBoolean("is_social");
                    extras.getBoolean("is_google");
                    // For a non-social user with both flags set, the email screen is added first
                    // and the mobile screen replaces it. The email screen then stays beneath it on
                    // the back stack. With neither flag set, nothing is added.
                    if (!isSocial) {
                        if (isEmail) {
                            //goto email verification first
                            UpdateEmailFragment fragment = new UpdateEmailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            bundle.putString("masked", data);
                            bundle.putBoolean("is_from_social", false);
                            fragment.setArguments(bundle);
                            addFragment(fragment);
                        }
                        if (isMobile) {
                            //goto mobile verification
                            MobileVerificationFragment mobileVerificationFragment = MobileVerificationFragment.Factory.newInstance(userId, data, false);
                            addFragment(mobileVerificationFragment);
                        }

                    } else {
                        // Social users always get mobile verification with the social flag on,
                        // whatever is_email and is_mobile say.
                        MobileVerificationFragment mobileVerificationFragment = MobileVerificationFragment.Factory.newInstance(userId, data, isSocial);
                        addFragment(mobileVerificationFragment);
                    }
                }
            } else {
                openFragment(0);
            }
        } else {
            openFragment(0);
        }
    }

    /**
     * Side margins are fixed at 8dp, and the dp values are converted to pixels. For example,
     * openFragment(2) gives 60dp top and bottom. requestLayout makes the changed params take
     * effect.
     */
    public final void setCardMargins(int topMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        params.setMargins((int) CryptoUtils.dpToPx(8.0f, this), (int) CryptoUtils.dpToPx(topMargin, this), (int) CryptoUtils.dpToPx(8.0f, this), (int) CryptoUtils.dpToPx(bottomMargin, this));
        cardView.requestLayout();
    }

    @Override
    public final void onSettingsLoaded(ModelssoUI settings) {

    }

    public final void addFragment(final BaseFragment fragment) {
        final String canonicalName = fragment.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        // If an entry with this name is already on the stack, popping with flag 0 returns to it
        // and keeps it, returning true, so no new transaction is made. Otherwise the fragment is
        // added only when no fragment already carries this tag.
        if (!fm.popBackStackImmediate(canonicalName, 0) && (fm.findFragmentByTag(canonicalName) == null)) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment, canonicalName);
            ft.addToBackStack(canonicalName);
            // Allows committing even after the activity state is saved, though the transaction may
            // be lost if the state is later restored.
            ft.commitAllowingStateLoss();
        }
    }
}
