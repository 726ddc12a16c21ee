/*
 * Fills the form from the launching intent and shows the current photo. A tap on the photo opens
 * an image picker, and Save validates the fields before sending one of two update calls. Only the
 * `bitmap` field decides which call is sent: it is set when a pick succeeds, and while it is null
 * the stored URL in user_image is sent back unchanged. A reply whose "success" reads "1" opens the
 * profile screen and closes this one. Any other reply leaves the form open with a toast, so the
 * user can edit and save again.
 */
package com.calveto.hp.gjstatus.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.login_registration.Login_RegistrationActivity;
import com.calveto.hp.gjstatus.utils.LoginPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the signed-in user's profile. Display_Profile passes the current values as "user_name1",
 * "user_mobile_no1", "user_email1" and "user_image1". A new photo is sent in Base64 as sign-up
 * sends it; without one the current photo URL is sent back.
 */
public class Update_profile extends AppCompatActivity {
    private static final String TAG = "[Update_profile]";
    private Context context = this;
    private String title_name = "Update Profile";
    private EditText edt_update_name, edt_update_mobile, edt_update_email;
    private CircleImageView circle_image_update;
    private Button btn_update_save;
    /**
     * The photo URL from "user_image1"; it is sent back as is when no new photo has been picked.
     */
    private String user_image;
    /**
     * Null until a pick succeeds. Once set, it stays set for the life of this screen, so every
     * later save sends the picked image.
     */
    private Bitmap bitmap;
    /**
     * The request code that onActivityResult matches. Any value works, as long as both places use
     * this field.
     */
    private int PICK_IMAGE_REQUEST = 1;
    ProgressDialog progressDialog;
    LoginPreferences loginPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_profile_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG, "onCreate(), called : ");
        // If any step in this block throws, the rest of the setup is skipped, including the click
        // listeners, and the exception is only printed.
        try {
            getSupportActionBar().setTitle(title_name);
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            progressDialog = new ProgressDialog(context);
            loginPreferences = new LoginPreferences(context);

            edt_update_name = findViewById(R.id.edt_update_name);
            edt_update_mobile = findViewById(R.id.edt_update_mobile);
            edt_update_email = findViewById(R.id.edt_update_email);
            circle_image_update = findViewById(R.id.circle_image_update);
            btn_update_save = findViewById(R.id.btn_update_save);

            Intent intent = getIntent();
            edt_update_name.setText(intent.getStringExtra("user_name1"));
            edt_update_mobile.setText(intent.getStringExtra("user_mobile_no1"));
            edt_update_email.setText(intent.getStringExtra("user_email1"));
            user_image = intent.getStringExtra("user_image1");
            // An empty URL becomes null, so Picasso loads nothing and leaves the applogo
            // placeholder in the view.
            Picasso.with(getApplicationContext()).load(user_image.isEmpty() ? null : user_image).placeholder(R.drawable.applogo).into(circle_image_update);

            circle_image_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The result comes back to onActivityResult under PICK_IMAGE_REQUEST.
                    startActivityForResult(Intent.createChooser(intent, "Select  Picture"), PICK_IMAGE_REQUEST);
                }
            });
            btn_update_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateProfile();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields the way sign-up does, first failing field first, then sends the update.
     */
    private void updateProfile() {
        String name = edt_update_name.getText().toString();
        String mobile = edt_update_mobile.getText().toString();
        String email = edt_update_email.getText().toString();
        if (name.length() == 0) {
            edt_update_name.requestFocus();
            edt_update_name.setError("Enter User Name");
        } else if (mobile.length() != 10) {
            edt_update_mobile.requestFocus();
            edt_update_mobile.setError("Enter Must Be 10 Digit");
        } else if (!Login_RegistrationActivity.isValidEmail(email)) {
            edt_update_email.requestFocus();
            edt_update_email.setError("Enter valid Email");
        } else {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            // The dialog is shown before the call is enqueued, and both callbacks dismiss it.
            progressDialog.show();
            // ApiClient builds its Retrofit instance once, so the context matters only on the
            // first call.
            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            Call<JsonObject> call;
            if (bitmap != null) {
                call = apiInterface.update_user_Data(loginPreferences.getUserID(), name, mobile, email,
                        Login_RegistrationActivity.getStringImage(bitmap));
            } else {
                call = apiInterface.update_user_without_imageselect_Data(loginPreferences.getUserID(), name, mobile, email, user_image);
            }
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progressDialog.dismiss();
                    try {
                        // Re-parses the body with org.json to read "success" as a string, so a
                        // numeric 1 and a string "1" both pass. A null body throws
                        // NullPointerException, which is caught below: the screen stays open and
                        // the error is only logged.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "updateProfile response== : " + response.body().toString());
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            Toast.makeText(context, "Profile Updated Successfully", Toast.LENGTH_SHORT).show();
                            // Back to a fresh profile screen, which loads the new values.
                            Intent intent = new Intent(context, Display_Profile.class);
                            // If a Display_Profile is already in the task, CLEAR_TOP also removes
                            // the screens above it, this one included.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(context, "Profile Not Updated Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no data, leaves any earlier bitmap untouched.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // The preview shows the full-size image; only the copy kept for upload is scaled.
                circle_image_update.setImageBitmap(bitmap);
                // The image is forced to 250x250 whatever its shape, so a 4000x3000 photo is
                // squeezed to a square. false turns off filtering.
                bitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, so the existing previous screen resumes instead of a new one being
        // created.
        onBackPressed();
        return true;
    }
}
