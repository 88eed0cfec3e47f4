package com.online.AndroidJalratix.mlkit;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain stand-in for the QR-code scanner (a camera preview read by ML Kit's barcode scanner): no camera can be had
 * here, so the screen says so.
 */
public class LivePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("QR code scanning needs a camera");
        setContentView(text);
    }
}
