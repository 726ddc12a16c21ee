/*
 * Shared values for the app: a token field, a messaging topic name, preference key names and
 * support email strings.
 */
package com.calveto.hp.gjstatus.utils;

/**
 * Contains constants that will be used commonly by multiple other classes
 */

public class Constants {

    /**
     * This field is not final, so any class can reassign it at runtime, and it starts empty.
     */
    public static String FIREBASE_TOKEN = "";

    public static class Firebase {
        public static String TOPIC = "WpStatus 2019";
    }

    /**
     * These are compile-time constants, so they can be read without an instance even though the
     * class is not static.
     */
    public class Preferences {
        public static final String PREF_LOGIN_DONE = "login_done";
        public static final String PREF_USER_NAME = "ic_username";
        public static final String PREF_EMAIL = "email";
        public static final String PREF_USER_ID = "userid";
        public static final String PREF_IS_APP_RUNNING = "is_app_running";
    }

    public class ACRA {
        public static final String CRASH_REPORT_EMAIL_ID = "support@app.example";
       
    }

    public class EMAIL {
        public static final String MAIL_ID = "support@app.example";
        public static final String CHOOSE_EMAIL_CLIENT_TITLE = "Choose an Email client:";
    }
}
