/*
 * Shows the signed-in user's profile: it fetches the user's details from the server, fills the
 * name, mobile and email fields and the round photo, and opens the update screen with those
 * values. The fetch is started by the connectivity receiver registered in onCreate, not by
 * onCreate itself. isNetworkAvailable uses the isConnected flag so a fetch runs only when the
 * network goes from down to up. SetListener must run before any broadcast is handled, because it
 * creates the progress dialog and the LoginPreferences that the receiver path uses.
 */
package com.calveto.hp.gjstatus.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.utils.LoginPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Display_Profile extends AppCompatActivity {

    private static final String TAG = "[Display_Profile]";
    private AdView adView;
    private TextView txt_username, txt_mobile, txt_email;
    private Button btn_update;
    private CircleImageView circle_image_up12;
    /**
     * Initialised at construction with the activity itself, so it can be passed wherever a Context
     * is needed, including inside the anonymous callbacks.
     */
    private Context context = this;
    LoginPreferences loginPreferences;
    ProgressDialog progressDialog;
    private LinearLayout snek_update_user_profile;
    private InterstitialAd mInterstitial;
    private String user_name, user_mobile_no, user_email, user_image_url12;
    /**
     * Remembers whether the last connectivity check found a network. A fetch runs only on a change
     * from false to true.
     */
    private boolean isConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display__profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.i(TAG, "onCreate(), called : ");
        try {
            // title_name is an instance field initialised at construction, so it already holds its
            // value here even though it is declared further down.
            getSupportActionBar().setTitle(title_name);

            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            }
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // Registered on the application context and removed in onDestroy. onReceive is
            // dispatched on the main thread, so it cannot run until onCreate has returned and
            // initView and SetListener have set up the fields it uses.
            getApplicationContext().registerReceiver(myReceiver, intentFilter);

            initView();
            SetListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //check Internet
    private boolean isNetworkAvailable(Context context) {
        // Looked up on every call because this method is the first to need it as the Snackbar
        // anchor.
        snek_update_user_profile = findViewById(R.id.snek_update_user_profile);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        // For example, broadcasts reporting connected, connected, disconnected,
                        // connected give fetches on the first and fourth only. The second sees
                        // isConnected already true and returns at once.
                        if (!isConnected) {//there was no connection, but now there is one

                            try {
                                // When checkLogin() returns true, finish() is called. Execution
                                // still goes on to the isLoggIn() check, because finish() does not
                                // return early.
                                if (loginPreferences.checkLogin()) {
                                    finish();
                                }
                                if (loginPreferences.isLoggIn()) {
                                    getJsonDataFromServerProfile();
                                }
                                // Set only after the fetch has been started. If anything above
                                // throws, the flag stays false and the next broadcast tries again.
                                isConnected = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                }
            }
        }
        // Showing Alert Message
        if (loginPreferences.checkLogin()) {
            finish();
        }

        Snackbar snackbar = Snackbar.make(snek_update_user_profile, "No internet connection!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        // Cleared so that the next connected broadcast counts as a reconnect and fetches again.
        isConnected = false;
        return false;
    }

    public void initView() {
        Log.i(TAG, "initView(), called : ");

        try {
            txt_username = findViewById(R.id.txt_username);
            txt_mobile = findViewById(R.id.txt_mobile);
            txt_email = findViewById(R.id.txt_email);
            btn_update = findViewById(R.id.btn_update);
            circle_image_up12 = findViewById(R.id.circle_image_up12);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like Back. Returning true tells the support library the
        // event was handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private String title_name = "Profile Display";

    public void SetListener() {
        Log.i(TAG, "SetListener(), called : ");
        try {
            progressDialog = new ProgressDialog(context);
            // Created here rather than in initView, so the receiver path that calls checkLogin()
            // and isLoggIn() depends on this method having run.
            loginPreferences = new LoginPreferences(context);

            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Only checks that an active network exists. It does not re-fetch the profile.
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        // Sends the last fetched values. Until a fetch succeeds, all four fields
                        // are still null.
                        Intent intent = new Intent(getApplicationContext(), Update_profile.class);
                        intent.putExtra("user_name1", user_name);
                        intent.putExtra("user_mobile_no1", user_mobile_no);
                        intent.putExtra("user_email1", user_email);
                        intent.putExtra("user_image1", user_image_url12);
                        startActivity(intent);
                    } else {
                        Toast.makeText(Display_Profile.this, "Turn On Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isNetworkAvailable(context);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // progressDialog is created in SetListener, so onDestroy relies on that method having run.
        progressDialog.dismiss();
        getApplicationContext().unregisterReceiver(myReceiver);
    }



    /**
     * Shows a progress dialog and asks the server for the current user's details. The call is
     * asynchronous, so the fields and views are filled later in onResponse on the main thread.
     */
    private void getJsonDataFromServerProfile() {

        Log.i(TAG, "getJsonDataFromServerProfile() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            ApiInterface apiService = ApiClient.getClient(context).create(ApiInterface.class);

            Call<JsonObject> call =
                    apiService.status_user_detailread(loginPreferences.getUserID());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Dismissed before parsing so the dialog closes even when parsing throws
                    // below.
                    progressDialog.dismiss();
                    try {
                        // A null body, for example on an HTTP error status, raises a
                        // NullPointerException here. The multi-catch below swallows it and leaves
                        // the views unchanged.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerProfile response== : " + response.body().toString());

                        // The success flag is read as a string and compared case-insensitively
                        // with "1". A missing key throws JSONException, which is caught below.
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");

                            // Only the first entry of result is used. An empty array throws
                            // JSONException and no field is updated.
                            JSONObject jsonObjectA = jsonArray.getJSONObject(0);

                            // The fields are assigned before the views are set. A missing key
                            // stops at that point, leaving the earlier fields updated and the
                            // views untouched.
                            user_name = jsonObjectA.getString("user_name");
                            user_mobile_no = jsonObjectA.getString("user_mobile_no");
                            user_email = jsonObjectA.getString("user_email");
                            user_image_url12 = jsonObjectA.getString("user_image");

                            // applogo is shown while the image loads, and stays when the user has
                            // no image.
                            Picasso.with(getApplicationContext())
                                    .load(user_image_url12.isEmpty() ? null : user_image_url12)
                                    .placeholder(R.drawable.applogo)
                                    .into(circle_image_up12);

                            txt_username.setText(user_name);
                            txt_mobile.setText(user_mobile_no);
                            txt_email.setText(user_email);
                        } else {
                            Toast.makeText(context, "No Details Found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    // Called on transport failures such as no network or a timeout, not on HTTP
                    // error statuses.
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
