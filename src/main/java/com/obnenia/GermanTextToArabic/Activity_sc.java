/*
 * Splash screen that shows its layout and starts crash reporting, then waits 900 ms on a
 * background thread before launching MainActivity. It finishes itself afterwards, so Back does not
 * return here.
 */
package com.obnenia.GermanTextToArabic;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class Activity_sc  extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sc);
        // If the sleep is interrupted, the catch only logs the exception, so MainActivity is never
        // started and the splash stays on screen.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(900);
                    Intent i = new Intent(getApplicationContext() , MainActivity.class);
                    startActivity(i); finish();
                } catch (InterruptedException e) { e.printStackTrace();}
            }
        };
        thread.start();
    }
}
