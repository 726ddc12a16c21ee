/*
 * Runs one screen that holds a sign-in panel and a sign-up panel side by side: the active panel is
 * widened to 85% of the width and the other is shrunk to 15%. At startup it jumps to
 * SlidingmenuActivity when LoginPreferences reports a stored login; otherwise it shows the sign-in
 * panel. Clicks go through onClick into Login or Registration, which check the network and the
 * fields, copy the input into fields, and then send a Retrofit request built from ApiClient and
 * ApiInterface. A picked image is kept as a 250x250 bitmap and sent as Base64 JPEG text with
 * sign-up. The flag field remembers the last panel switch so the back key can undo it once before
 * leaving.
 */
package com.calveto.hp.gjstatus.login_registration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.google.gson.JsonObject;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.forgotpassword.ForgotPasswordActivity;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.slidingmenu.SlidingmenuActivity;
import com.calveto.hp.gjstatus.utils.LoginPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every clickable view wired in initView registers this activity as its listener, so onClick
 * dispatches on the view id.
 */
public class Login_RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = Login_RegistrationActivity.class.getSimpleName();
    private Context context = Login_RegistrationActivity.this;

    /**
     * True while the sign-in panel is the wide one; Registration reads it to decide whether to
     * play the shake animation on the sign-up button.
     */
    private boolean isSigninScreen = true;
    private InterstitialAd interstitialAd;
    private TextView tvSignupInvoker,tvSigninInvoker;
    private LinearLayout llSignup,llSignin,llsignup;
    private TextView txt_forget;
    private Button btnSignup,btnSignin;
    /**
     * Filled by Registration from the sign-up fields and read later by
     * getJsonDataFromServerRegistration, so they must be set before that request is built.
     */
    private String r_uname,r_phone,r_pass,r_conf_pass,r_email;
    private EditText login_et_uname ,login_pass;
    EditText edt_uname,edt_phone,edt_pass,edt_conf_pass,edt_email;
    /**
     * Filled by Login and read by getJsonDataFromServerLogin when it builds the call.
     */
    private String el_uname,el_pass;
    private ImageView upload_display_image;
    /**
     * Request code passed to startActivityForResult, and matched again in onActivityResult to
     * recognise the picker result.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * A non-null value marks that the user picked a picture; Registration uses this to choose
     * between encoding the bitmap and sending an empty image.
     */
    private Uri filePath;
    private Bitmap bitmap;
    private Animation uptodown,downtoup;
    LoginPreferences loginPreferences;
    private LinearLayout ll_image_up, ll_down;
    private String login = "Login";
    private String Registration = "Registration";
    /**
     * 0 means no pending switch, 1 means the last switch showed sign-in, 2 means it showed
     * sign-up; onBackPressed reads it and resets it to 0.
     */
    private int flag = 0;

    ProgressDialog progressDialog;
    /**
     * Holds the Base64 text of the picked image, or an empty string, and is passed as the last
     * argument of the sign-up call.
     */
    private String uploadImage;

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login__registration_activity);
        Log.i(TAG, "onCreate(), called : ");
        try {
            // Keeps the soft keyboard closed when the screen first opens, even though the edit
            // texts can take focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // initView must run first because SetListener touches the panels, the animated layouts
            // and the image view that initView looks up; any exception stops the rest of setup and
            // is only printed.
            initView();
            SetListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        Log.i(TAG, "initView(), called : ");
        try {


            llSignin = findViewById(R.id.llSignin);
            llSignin.setOnClickListener(this);
            // llsignup and llSignup are looked up from the same id, so both fields point to one
            // view; the click listener set here stays on it.
            llsignup = findViewById(R.id.llSignup);
            llsignup.setOnClickListener(this);

            tvSignupInvoker=findViewById(R.id.tvSignupInvoker);
            tvSignupInvoker.setOnClickListener(this);
            tvSigninInvoker=findViewById(R.id.tvSigninInvoker);
            tvSigninInvoker.setOnClickListener(this);
            llSignup=findViewById(R.id.llSignup);
            llSignin=findViewById(R.id.llSignin);
            login_et_uname=findViewById(R.id.login_et_uname);
            login_pass=findViewById(R.id.login_pass);

            login_et_uname.setText("demo_user");
            login_pass.setText("PASSWORD_PLACEHOLDER");

            btnSignin=findViewById(R.id.btnSignin);
            btnSignin.setOnClickListener(this);

            ll_image_up = findViewById(R.id.ll_image_up);
            ll_down = findViewById(R.id.ll_down);

            edt_uname=findViewById(R.id.edt_uname);
            edt_phone=findViewById(R.id.edt_phone);
            edt_pass=findViewById(R.id.edt_pass);
            edt_conf_pass=findViewById(R.id.edt_conf_pass);
            edt_email=findViewById(R.id.edt_email);

            upload_display_image=findViewById(R.id.iv_select);
            upload_display_image.setOnClickListener(this);

            btnSignup=findViewById(R.id.btnSignup);
            btnSignup.setOnClickListener(this);

            txt_forget=findViewById(R.id.txt_forget);
            txt_forget.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the shared progress dialog and LoginPreferences that both request methods and the
     * login callback depend on, starts the entry animations, and decides between the main screen
     * and the sign-in panel.
     */
    public void SetListener() {
        Log.i(TAG, "SetListener(), called : ");
        try {
            progressDialog = new ProgressDialog(context);
            loginPreferences = new LoginPreferences(context);

            uptodown = AnimationUtils.loadAnimation(this, R.anim.uptodown);
            downtoup = AnimationUtils.loadAnimation(this, R.anim.downtoup);

            ll_image_up.setAnimation(uptodown);
            ll_down.setAnimation(downtoup);

            // On a stored login it opens the main screen and calls finish(); finish() returns, so
            // the rest of this method still runs on the closing activity.
            if (loginPreferences.isLoggIn()) {
                Intent intent = new Intent(context, SlidingmenuActivity.class);
                startActivity(intent);
                finish();
            }
            showSigninForm();

            // Replaces the listener that initView set on the image view, so a tap opens the
            // content chooser instead of reaching onClick.
            upload_display_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chosen image comes back in onActivityResult under PICK_IMAGE_REQUEST.
                    startActivityForResult(Intent.createChooser(intent, "Select  Picture"), PICK_IMAGE_REQUEST);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the two login fields into el_uname and el_pass and sends the request only when both
     * are non-empty; otherwise it marks the first field that is at fault.
     */
    public void Login() {
        Log.i(TAG, "Login(), called : ");
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only a null active network counts as offline; any active network lets the check
            // pass, and a request that cannot reach the server ends in onFailure.
            if (activeNetworkInfo != null) {


                el_uname = login_et_uname.getText().toString();
                el_pass = login_pass.getText().toString();


                // If the user name is filled, reaching the else branch means the password is
                // empty, so its length of 0 is under 5 and the password error shows. Example: name
                // "a" with an empty password gives the password error.
                if (login_et_uname.length() > 0 && login_pass.length() > 0) {
                    getJsonDataFromServerLogin();
                } else {
                    if (el_uname.length() == 0) {
                        login_et_uname.requestFocus();
                        login_et_uname.setError("Enter User Name");
                    } else if (el_pass.length() < 5) {
                        login_pass.requestFocus();
                        login_pass.setError("Enter Password Must Be 5 char");
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Turn On Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity, copies the five sign-up fields, validates them, encodes the optional
     * picture, then starts the sign-up request.
     */
    public void Registration() {
        Log.i(TAG, "Registration(), called : ");
        try {
            Animation  shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_right_to_left);
            // The shake plays only when the sign-in panel is the wide one, so tapping the narrow
            // sign-up button gives visual feedback.
            if (isSigninScreen) {
                btnSignup.startAnimation(shake);
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {

                r_uname = edt_uname.getText().toString();
                r_phone = edt_phone.getText().toString();
                r_pass = edt_pass.getText().toString();
                r_conf_pass = edt_conf_pass.getText().toString();
                r_email = edt_email.getText().toString();

                // Sending requires a non-empty user name, a phone of exactly 10 characters, a
                // password of at least 4 characters, a filled confirmation and an email that
                // matches the platform pattern. Example: phone "12345" has length 5, so the check
                // fails and the else chain reports "Enter Must Be 10 Digit".
                if (edt_uname.length() > 0 && edt_phone.length() > 0 && edt_phone.length() == 10 && edt_pass.length() > 0 &&
                        edt_pass.length() >= 4 && edt_conf_pass.length() > 0 && edt_email.length() > 0
                        && isValidEmail(r_email)) {

                    // The passwords must match exactly as strings, case included; a mismatch only
                    // marks the confirmation field.
                    if (edt_pass.getText().toString().equals(edt_conf_pass.getText().toString())) {
                        if (filePath != null) {
                            // Encodes the bitmap stored by onActivityResult, which is the 250x250
                            // scaled copy and not the full picture.
                            uploadImage = getStringImage(bitmap);
                            getJsonDataFromServerRegistration();
                        } else {
                            // Without a picture the sign-up goes out with an empty image.
                            uploadImage = "";
                            getJsonDataFromServerRegistration();
                        }

                    } else {
                        edt_conf_pass.requestFocus();
                        edt_conf_pass.setError("Password And Confirm Passsword Does Not Match ");

                    }
                } else {
                    // Only the first failing rule gets an error, checked in the order name, phone,
                    // password, confirmation, match and email, so the user fixes one field at a
                    // time.
                    if (r_uname.length() == 0) {
                        edt_uname.requestFocus();
                        edt_uname.setError("Enter User Name");

                    }
                    else if(r_phone.length()<=0) {
                        edt_phone.requestFocus();
                        edt_phone.setError("Enter Phone Number");
                    }
                    else if(r_phone.length()<10) {
                        edt_phone.requestFocus();
                        edt_phone.setError("Enter Must Be 10 Digit");
                    }
                    else if(r_pass.length()<=0){
                        edt_pass.requestFocus();
                        edt_pass.setError("Enter Password ");
                    }

                    else if (r_pass.length() < 4) {
                        edt_pass.requestFocus();
                        edt_pass.setError("Enter Password Must Be 5 char");
                    }
                    else if(r_conf_pass.length()<=0){
                        edt_conf_pass.requestFocus();
                        edt_conf_pass.setError("Enter Confirm Password");
                    }
                    else if(!edt_pass.getText().toString().equals(edt_conf_pass.getText().toString())){
                        edt_conf_pass.requestFocus();
                        edt_conf_pass.setError("Password And Confirm Password Does Not Match");
                    }
                    else if(edt_email.length()<=0){
                        edt_email.requestFocus();
                        edt_email.setError("Enter Email");
                    }
                    else if((!isValidEmail(r_email))){
                        edt_email.requestFocus();
                        edt_email.setError("Enter valid Email");
                    }


                }

            } else {
                Toast.makeText(getApplicationContext(),"Please Check Internet Connection",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog from custom_dialog that the back key cannot dismiss; its OK text finishes
     * the activity and closes the dialog.
     */
    public void successDialog(){
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view1=getLayoutInflater().inflate(R.layout.custom_dialog,null);
        builder.setView(view1);
        builder.setCancelable(false);
        alertDialog=builder.create();
        alertDialog.show();

        TextView ok=view1.findViewById(R.id.tv_ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                alertDialog.dismiss();

            }
        });
    }

    /**
     * Swaps the panel widths to 15% sign-in and 85% sign-up; both panels must have
     * PercentRelativeLayout params, or the cast throws and the catch block below leaves the layout
     * unchanged.
     */
    private void showSignupForm() {
        Log.i(TAG, "showSignupForm(), called : ");
        try {
            PercentRelativeLayout.LayoutParams paramsLogin = (PercentRelativeLayout.LayoutParams) llSignin.getLayoutParams();
            // Changing widthPercent has no effect until requestLayout runs the next layout pass.
            paramsLogin.getPercentLayoutInfo().widthPercent = 0.15f;
            llSignin.requestLayout();

            PercentRelativeLayout.LayoutParams paramsSignup = (PercentRelativeLayout.LayoutParams) llSignup.getLayoutParams();
            paramsSignup.getPercentLayoutInfo().widthPercent = 0.85f;
            llSignup.requestLayout();

            tvSignupInvoker.setVisibility(View.GONE);
            tvSigninInvoker.setVisibility(View.VISIBLE);

            Animation translate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_right_to_left);
            llSignup.startAnimation(translate);
            Animation  shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_right_to_left);
            btnSignup.startAnimation(shake);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirror of showSignupForm: sign-in goes back to 85% and sign-up to 15%, and the invoker texts
     * swap visibility so that only the narrow panel's invoker is shown.
     */
    private void showSigninForm() {
        Log.i(TAG, "showSigninForm(), called : ");
        try {
            PercentRelativeLayout.LayoutParams paramsLogin = (PercentRelativeLayout.LayoutParams) llSignin.getLayoutParams();
            paramsLogin.getPercentLayoutInfo().widthPercent = 0.85f;
            llSignin.requestLayout();

            PercentRelativeLayout.LayoutParams paramsSignup = (PercentRelativeLayout.LayoutParams) llSignup.getLayoutParams();
            paramsSignup.getPercentLayoutInfo().widthPercent = 0.15f;
            llSignup.requestLayout();

            Animation translate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_left_to_right);
            llSignin.startAnimation(translate);

            tvSignupInvoker.setVisibility(View.VISIBLE);
            tvSigninInvoker.setVisibility(View.GONE);

            Animation  shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_left_to_right);
            btnSignin.startAnimation(shake);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the window token of the focused view; it is only called from onClick, whose catch block
     * takes any exception thrown here.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        Log.i(TAG, "onClick() called : ");
        try {
            // The invoker cases set isSigninScreen and flag together so that Registration and
            // onBackPressed see the panel that is now wide.
            switch (view.getId()) {

                case R.id.llSignin:
                    hideKeyboard();
                    break;
                case R.id.llSignup:
                    hideKeyboard();
                    break;
                case R.id.tvSignupInvoker:
                    isSigninScreen = false;
                    showSignupForm();
                    flag = 2;
                    break;
                case R.id.tvSigninInvoker:
                    isSigninScreen = true;
                    showSigninForm();
                    flag = 1;
                    break;
                case R.id.btnSignin:
                    Login();
                    break;
                case R.id.btnSignup:
                    Registration();
                    break;
                case R.id.txt_forget:
                    Intent intent = new Intent(context,ForgotPasswordActivity.class);
                    startActivity(intent);
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a blocking progress dialog, sends the stored credentials with the asynchronous
     * enqueue, and handles the reply in the callback, which Retrofit runs on the main thread on
     * Android.
     */
    private void getJsonDataFromServerLogin() {
        Log.i(TAG, "getJsonDataFromServerLogin() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.Login(el_uname, el_pass);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {


                        // The Gson body is turned back into text and parsed with org.json; a
                        // response with no body throws NullPointerException, which the catch block
                        // below absorbs after the dialog is already dismissed.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerLogin response== : " + response.body().toString());

                        // Only a "success" value of "1" counts as a valid login; any other value
                        // shows the invalid-credentials toast.
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            JSONArray result1 = jsonObject.getJSONArray("result");
                            // The first entry of the result array supplies user_id and user_name;
                            // together with the login flag they let the next startup skip this
                            // screen through isLoggIn.
                            JSONObject jsonObject2 = result1.getJSONObject(0);

                            loginPreferences.setIsLogin(true);
                            loginPreferences.SetSession(jsonObject2.getString("user_id"), jsonObject2.getString("user_name"));
                            finish();
                            Intent intent = new Intent(context, SlidingmenuActivity.class);
                            startActivity(intent);

                        } else {

                            Toast.makeText(context, "Your Username Or Password Is Invalid", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Login_RegistrationActivity.this, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Same flow as the login request, but it sends the five sign-up values plus uploadImage, so
     * Registration must set all of them first.
     */
    private void getJsonDataFromServerRegistration() {
        Log.i(TAG, "getJsonDataFromServerRegistration() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            // The confirmation password is sent along with the password, and the image argument is
            // either Base64 text or an empty string.
            Call<JsonObject> call = apiInterface.Signup(r_uname, r_phone,r_pass,r_conf_pass, r_email,uploadImage);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {


                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerRegistration response== : " + response.body().toString());

                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {

                            Toast.makeText(context, "Successfully Registration", Toast.LENGTH_SHORT).show();
                            // After a successful sign-up the screen restarts as a new instance,
                            // which opens on the sign-in panel with the sign-up fields empty.
                            finish();
                            Intent intent = new Intent(context, Login_RegistrationActivity.class);
                            startActivity(intent);

                        } else {

                            Toast.makeText(context, "Your Mobile Already Registreed Plese Try Another Mobile", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Login_RegistrationActivity.this, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a result with the picker request code, RESULT_OK and a non-null data URI is accepted; a
     * cancelled chooser leaves filePath and bitmap unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            filePath = data.getData();

            try {
                // The full picture is shown in the image view, and then the field is replaced by a
                // 250x250 copy with filtering off. Example: a 4000x3000 photo becomes 250x250, so
                // its aspect ratio is not kept.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                upload_display_image.setImageBitmap(bitmap);
                bitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Compresses the bitmap to JPEG at quality 100 in memory and returns it as Base64;
     * Base64.DEFAULT puts line breaks into the output.
     */
    public static String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * A null or empty value returns false before the pattern runs; otherwise the whole text must
     * match the platform email pattern.
     */
    public final static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /**
     * Sends the up arrow through onBackPressed, so it undoes a panel switch just like the back
     * key.
     */
    @Override
    public boolean onSupportNavigateUp() {

        this.onBackPressed();
        return true;

    }

    /**
     * Example: after tapping the sign-up invoker, flag is 2, so back restores sign-in and resets
     * flag to 0, and the next back closes the screen. After the sign-in invoker, flag is 1, so
     * back shows sign-up again.
     */
    @Override
    public void onBackPressed() {
        try {
            if (flag == 1) {
                isSigninScreen = false;
                showSignupForm();
                flag = 0;
            } else if (flag == 2) {
                isSigninScreen = true;
                showSigninForm();
                flag = 0;
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
