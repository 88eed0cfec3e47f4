/*
 * Shows the activity_instream_test layout and has no other behaviour.
 */
package com.online.AndroidJalratix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InstreamTestActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instream_test);
    }
}
