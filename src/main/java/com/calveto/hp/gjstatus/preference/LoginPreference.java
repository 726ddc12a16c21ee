/*
 * Wraps the private "LoginPreference" SharedPreferences file as a login session: set_login_value
 * writes a logged-in flag with the user id and name, getUserDetails and isUserLoggedIn read them
 * back, and clear and logoutUser wipe the whole file. A single Editor made in the constructor
 * serves every write, and each write ends with a synchronous commit.
 */
package com.calveto.hp.gjstatus.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;
import com.calveto.hp.gjstatus.model.model_festival_selectedall_status;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginPreference {
    // Sharedpref file name
    private static final String PREFER_NAME = "LoginPreference";
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // All Shared Preferences Keys
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    // User name (make variable public to access from outside)
    public static String user_id = "u_id";
    /**
     * Both keys are public and not final, so reassigning either one changes where every later put
     * and get in this class looks.
     */
    public static String user_name = "u_name";


    // Constructor
    public LoginPreference(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void clear() {
        editor.clear();
        editor.commit();
    }

    public void set_login_value(String u_id, String u_name) {
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.putString(user_id, u_id);
        editor.putString(user_name, u_name);
        editor.commit(); // commit changes
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // Both keys are always present in the map, but their values are null until set_login_value
        // has run.
        user.put(user_id, pref.getString(user_id, null));
        user.put(user_name, pref.getString(user_name, null));
        return user;
    }

    public boolean isUserLoggedIn() {
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    /**
     * Returns true when it has just opened the login screen because the flag is false or absent;
     * returns false for a logged-in user.
     */
    public boolean checkLogin() {
        // Check login status
        if (!this.isUserLoggedIn()) {
            Intent i = new Intent(_context, Login_RegistrationActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK lets the start succeed when _context is not an Activity; CLEAR_TOP removes
            // activities stacked above an existing login screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
            return true;
        }
        return false;

    }

    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();
        Intent i = new Intent(_context, Login_RegistrationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }


    //This class For All Festival Selected Status
    public static class Festival_Status {
        /**
         * Static, so it is shared across the process and is not written to the preference file.
         */
        public static ArrayList<model_festival_selectedall_status.Festival_StatusAll> all_festival_status = new ArrayList<>();
    }
}
