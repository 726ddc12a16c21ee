/*
 * Handles Firebase instance-ID token refreshes. onTokenRefresh fetches the current token, logs it
 * and passes it to sendRegistrationToServer, which only keeps it in the static
 * Constants.FIREBASE_TOKEN field and makes no network call. Exceptions in either step are printed
 * and dropped.
 */
package com.calveto.hp.gjstatus.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.calveto.hp.gjstatus.utils.Constants;

/*
 * Stores the refreshed Firebase token.
 */
public class FirebaseIDService extends FirebaseInstanceIdService {
    private static final String TAG = "[FirebaseIDService] : ";

    @Override
    public void onTokenRefresh() {
        Log.i(TAG,"onTokenRefresh() called ");

        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.i(TAG, "onTokenRefresh() : " +"Refreshed token:" + refreshedToken);
            sendRegistrationToServer(refreshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRegistrationToServer(String token) {

            Log.i(TAG,"sendRegistrationToServer(String) called for token "+token);
        try {
            // Each refresh overwrites the previous value in this shared static field.
            Constants.FIREBASE_TOKEN = token;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
