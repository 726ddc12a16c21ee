/*
 * Runs a two-step password reset screen. The first button click checks for a 10-character mobile
 * number and a valid email, then asks the server through ApiInterface to match them. A success
 * value of "1" calls new_confirm_password, which locks both fields, shows the new-password layout
 * and swaps the button's listener. The second click checks the new and confirm passwords and sends
 * all four fields to the update endpoint. On success the activity finishes and opens
 * Login_RegistrationActivity. Both requests share one ProgressDialog and report problems with
 * toasts.
 */
package com.calveto.hp.gjstatus.forgotpassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonObject;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    private static final String TAG = "[ForgotPasswordActivity]";
    /**
     * The field initializer runs at construction, so this is the activity itself and can be used
     * inside the callbacks.
     */
    private Context context = this;
    private String title_name = "Forgot Password";
    private EditText edt_forget_number ,edt_forget_email,edt_forget_new_pass,edt_forget_confirm_pass;
    /**
     * Email text captured at click time and used only for validation.
     */
    private String r_email;
    private LinearLayout ly_new_pass;
    ProgressDialog progressDialog;
    private Button btn_forget;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);

        Log.i(TAG, "onCreate(), called : ");

        // If any step throws, for example when there is no action bar, the rest of this block is
        // skipped, including initView and SetListener.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            overridePendingTransition(R.anim.downtoup, R.anim.uptodown);
            getSupportActionBar().setTitle(title_name);
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));

            initView();
            SetListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void initView() {
        Log.i(TAG, "initView(), called : ");

        try {

            // Created once here and reused by both requests.
            progressDialog = new ProgressDialog(context);
            edt_forget_number = findViewById(R.id.edt_forget_number);
            edt_forget_email = findViewById(R.id.edt_forget_email);
            ly_new_pass = findViewById(R.id.ly_new_pass);
            edt_forget_new_pass = findViewById(R.id.edt_forget_new_pass);
            edt_forget_confirm_pass = findViewById(R.id.edt_forget_confirm_pass);
            btn_forget = findViewById(R.id.btn_forget);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetListener() {
        Log.i(TAG, "SetListener(), called : ");

        try {
            // This listener covers only the first step; new_confirm_password replaces it after the
            // server accepts the number and email.
            btn_forget.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ConnectivityManager cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    // Any non-null active network counts as online. The request can still fail,
                    // and onFailure reports that.
                    NetworkInfo nInfo = cManager.getActiveNetworkInfo();
                    if (nInfo != null) {
                        r_email = edt_forget_email.getText().toString();
                        if (edt_forget_number.length() > 0 && edt_forget_number.length() == 10 && edt_forget_email.length() > 0 && isValidEmail(r_email)) {

                            getJsonDataFromServerForgotPassword();

                        }else if (edt_forget_number.length() <= 0) {

                            edt_forget_number.requestFocus();
                            edt_forget_number.setError("Enter Mobile No");


                        }
                        else if (edt_forget_number.length() < 10) {

                            edt_forget_number.requestFocus();
                            edt_forget_number.setError("Mobile No Must Be 10 Digits");

                        }
                        else if (edt_forget_email.length() <= 0) {

                            edt_forget_email.requestFocus();
                            edt_forget_email.setError("Enter Email");

                        }
                        else if (!isValidEmail(r_email)) {

                            edt_forget_email.requestFocus();
                            edt_forget_email.setError("Enter valid Email");


                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Plase Check Internet Connection", Toast.LENGTH_SHORT).show();

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * True only for non-empty text that matches the platform EMAIL_ADDRESS pattern; null and ""
     * return false.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    public void new_confirm_password() {
        Log.i(TAG, "new_confirm_password() called : ");
        try {
          // Removing the key listeners stops editing, so the second request sends the same number
          // and email the server already matched.
          edt_forget_number.setKeyListener(null);
          edt_forget_email.setKeyListener(null);
            ly_new_pass.setVisibility(View.VISIBLE);

            // Replaces the first-step listener, so later clicks go to password checking instead of
            // sending the match request again.
            btn_forget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new password needs at least 4 characters and must equal the
                    // confirmation. For example, "abcd"/"abcd" is sent, "abc" flags the new field,
                    // and "abcd"/"abce" flags a mismatch on the confirm field.
                    if (edt_forget_new_pass.length() > 0 && edt_forget_new_pass.length() >= 4 &&edt_forget_confirm_pass.length() > 0 && edt_forget_confirm_pass.length() > 0 && edt_forget_new_pass.getText().toString().equals(edt_forget_confirm_pass.getText().toString())) {

                        getJsonDataFromServerForgotNewPassword();

                    } else if (edt_forget_new_pass.length() <= 0) {


                        edt_forget_new_pass.requestFocus();
                        edt_forget_new_pass.setError("Enter  Password");

                    } else if (edt_forget_new_pass.length() < 4) {


                        edt_forget_new_pass.requestFocus();
                        edt_forget_new_pass.setError("Password Must Be Include 5 Character");

                    } else if (edt_forget_confirm_pass.length() <= 0) {

                        edt_forget_confirm_pass.requestFocus();
                        edt_forget_confirm_pass.setError("Enter Password");


                    } else if (edt_forget_confirm_pass.length() < 4) {

                        edt_forget_confirm_pass.requestFocus();
                        edt_forget_confirm_pass.setError("Enter Confirm Password");


                    } else if (!edt_forget_new_pass.getText().toString().equals(edt_forget_confirm_pass.getText().toString())) {

                        edt_forget_confirm_pass.requestFocus();
                        edt_forget_confirm_pass.setError("Password and Confirm Password Does Not Macth");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getJsonDataFromServerForgotPassword() {
        Log.i(TAG, "getJsonDataFromServerForgotPassword(), called : ");

        try {
            // The dialog can be dismissed with back but not by touching outside it. Both callbacks
            // close it before doing anything else.
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            ApiInterface apiService = ApiClient.getClient(context).create(ApiInterface.class);
            // The raw text of both fields is sent. The call is asynchronous, and on Android
            // Retrofit delivers the callbacks on the main thread, so they can update the UI.
            Call<JsonObject> call = apiService.forget_password_insertData(edt_forget_number.getText().toString(),edt_forget_email.getText().toString());
            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        // response.body() is null for non-2xx responses, and getString throws when
                        // "success" is missing. Both cases land in the catch below and show
                        // "Please Try Again".
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerForgotPassword response== : " + response.body().toString());

                        // Only "1" (case ignored) counts as success; any other value is reported
                        // as a number and email mismatch.
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            new_confirm_password();
                            Toast.makeText(context, "Enter Your New Password", Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(context, "Your Mobile Number And Email Address Not Mached", Toast.LENGTH_SHORT).show();



                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getJsonDataFromServerForgotNewPassword() {
        Log.i(TAG, "getJsonDataFromServerForgotPassword(), called : ");

        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            ApiInterface apiService = ApiClient.getClient(context).create(ApiInterface.class);
            // Sends the number, email, new password and confirmation; the listener in
            // new_confirm_password has already checked that the last two are equal.
            Call<JsonObject> call = apiService.update_password_new_insertData(edt_forget_number.getText().toString(),edt_forget_email.getText().toString(),edt_forget_new_pass.getText().toString(),edt_forget_confirm_pass.getText().toString());
            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerForgotPassword response== : " + response.body().toString());

                        // Same success rule as the first request.
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            Toast.makeText(context, "Successfully updated", Toast.LENGTH_SHORT).show();
                            // finish() only schedules this activity's end, so the login screen
                            // still starts and this screen does not stay in the back stack.
                            finish();
                            Intent iForget = new Intent(context, Login_RegistrationActivity.class);
                            startActivity(iForget);

                        } else {

                            Toast.makeText(context, "Your Password Not Set Plase Try Ageain", Toast.LENGTH_SHORT).show();



                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /*
    animation when leaving the activity
     */
    @Override
    public void onBackPressed() {
        // Applied after super so the exit uses the same animation pair as the entry.
        super.onBackPressed();
        overridePendingTransition(R.anim.downtoup, R.anim.uptodown);
    }

    /*
     toolbar up button goes back
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up button through onBackPressed so it closes the screen with the same
        // animation; returning true marks the navigation as handled.
        this.onBackPressed();

        return true;
    }



}
