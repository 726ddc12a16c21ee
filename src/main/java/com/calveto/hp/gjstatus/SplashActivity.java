/*
 * Shows the splash layout with the action bar hidden. After SPLASH_TIME_OUT it starts the login
 * screen and finishes itself, so pressing Back from login does not return to the logo.
 */
package com.calveto.hp.gjstatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;

/**
 * Launcher: shows the app logo briefly, then the login screen, which forwards a signed-in user to
 * the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "[SplashActivity]";
    /**
     * In milliseconds for postDelayed, so 2000 is two seconds.
     */
    private static final int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        Log.i(TAG, "onCreate(), called : ");
        getSupportActionBar().hide();

        // The main looper runs the Runnable on the UI thread, where activities are started.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, Login_RegistrationActivity.class));
                // Removes the splash screen from the back stack.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
