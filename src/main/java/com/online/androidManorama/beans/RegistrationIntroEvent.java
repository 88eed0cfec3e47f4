/*
 * Carries an Android Intent given at construction. The setter can replace it, and the getter
 * returns it unchanged.
 */
package com.online.AndroidJalratix.beans;

import android.content.Intent;

public class RegistrationIntroEvent {

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    Intent intent;

    public RegistrationIntroEvent(Intent intent) {
        this.intent=intent;

    }
}
