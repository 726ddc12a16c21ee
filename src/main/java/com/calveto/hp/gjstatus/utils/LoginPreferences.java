package com.calveto.hp.gjstatus.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;

/**
 * Each instance holds one editor. Edits staged through it reach storage only when a later commit
 * on the same instance runs.
 */
public class LoginPreferences {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "NeomiFashionUser";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "user_name";

    // Email address (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";

    // Mobile number (make variable public to access from outside)
    public static final String KEY_MOBILE = "mobile";


    // user id (make variable public to access from outside)
    public static final String KEY_ID = "user_id";


    // Constructor
    public LoginPreferences(Context context){
        this._context = context;
        // Uses its own named file, so this data is separate from ApplicationSession's default
        // preferences.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    //Create login session
    public void SetSession(String userId, String user_name){

        // Storing user id in pref
        editor.putString(KEY_ID, userId);

        // Storing name in pref
        editor.putString(KEY_NAME, user_name);

        editor.commit();
    }

    /**
     * Get stored login status
     * */
    public boolean isLoggIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }


    public void setIsLogin(Boolean IsLogin){
        editor.putBoolean(IS_LOGIN, IsLogin);
    }

    public String getName(){
        return pref.getString(KEY_NAME, null);
    }


    public String getUserID(){
        return pref.getString(KEY_ID, null);
    }


    /**
     * Check login method wil check user login status
     * If false it will redirect user to login page
     * Else won't do anything
     * */
    public boolean checkLogin(){
        // Check login status
        if(!this.isLoggIn()){
            // user is not logged in redirect him to Login Activity
            Intent i = new Intent(_context, Login_RegistrationActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Staring Login Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);

            // true means the login screen was launched, so the caller should stop its own flow.
            return true;
        }
        return false;
    }

    /**
     * Clear session details
     * */
    public void logoutUser(){

        // Clears the whole named file, including the login flag, before leaving for the login
        // screen.
        editor.clear();
       editor.commit();
        Intent i = new Intent(_context, Login_RegistrationActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);

    }

}
