/*
 * Stores and reads typed key-value pairs in the app's default shared preferences through static
 * methods, so the values survive an app restart. setApplicationContext must be called first,
 * because it fills the static context and preferences that every other method uses. Before that
 * call, the writers throw a NullPointerException that is caught and printed, so nothing is saved,
 * and getFromPreference returns null. setToPreference picks the put method from the runtime type
 * of the value, while getFromPreference picks the getter from a FieldType name, so callers must
 * pass the type name that matches what was stored.
 */
package com.calveto.hp.gjstatus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Class to save application session related information to preferences. It can be retrieved or cleared from anywhere in the application and even after reopening the application
 */
public class ApplicationSession {

    private static String TAG = "[ApplicationSession] : ";
    private static Context context;
    private static SharedPreferences preferences;

    /**
     * The field argument of getFromPreference is compared against these names with equals, so any
     * other string makes it return null.
     */
    public class FieldType {
        public static final String STRING = "String";
        public static final String LONG = "Long";
        public static final String INTEGER = "Integer";
        public static final String FLOAT = "Float";
        public static final String BOOLEAN = "Boolean";
    }

    public static void setApplicationContext(Context cntx) {
        try {
            context = cntx;
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static void setToPreference(String prefKey, Object object) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            // A value of any other type, such as Double or null, matches no branch, so the commit
            // below writes nothing for the key.
            if (object instanceof String) {
                editor.putString(prefKey, object.toString());
            } else if (object instanceof Integer) {
                editor.putInt(prefKey, (Integer) object);
            } else if (object instanceof Long) {
                editor.putLong(prefKey, (Long) object);
            } else if (object instanceof Float) {
                editor.putFloat(prefKey, (Float) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(prefKey, (Boolean) object);
            }
            // commit writes to storage synchronously, so the value can be read back as soon as
            // this method returns.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing keys return defaults: null for String, 0 for the number types and false for Boolean,
     * so a stored 0 or false looks the same as an absent key. If the key holds a different type,
     * the getter's ClassCastException is caught and null is returned.
     */
    public static Object getFromPreference(final String prefKey, String field) {
        Object returnObject = null;
        try {
            if (field.equals(FieldType.STRING)) {
                returnObject = preferences.getString(prefKey, null);
            } else if (field.equals(FieldType.INTEGER)) {
                returnObject = preferences.getInt(prefKey, 0);
            } else if (field.equals(FieldType.LONG)) {
                returnObject = preferences.getLong(prefKey, 0);
            } else if (field.equals(FieldType.FLOAT)) {
                returnObject = preferences.getFloat(prefKey, 0);
            } else if (field.equals(FieldType.BOOLEAN)) {
                returnObject = preferences.getBoolean(prefKey, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnObject;
    }

    /**
     * Remove key from Preference
     *
     * @param prefKey Preference key
     */
    public static void clearPreference(final String prefKey) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(prefKey);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear All Preference
     */
    public static void clearAllPreferences() {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            // This removes every key in the default preferences file, not just the keys written
            // through this class.
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
