/*
 * Sets up a two-column grid and registers a connectivity receiver on the application context. Each
 * broadcast runs isNetworkAvailable, which starts the server load only when the state changes from
 * not connected to connected; isConnected tracks that change. The load sends the category id to
 * readall. A success reply with a non-empty result installs a new adapter. A lost connection shows
 * a yellow snackbar and clears isConnected, so the next connection loads again. onDestroy
 * dismisses the dialog and unregisters the receiver.
 */
package com.calveto.hp.gjstatus.imageactivity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.adepter.Recyclerview_CategoryDisplay_Image_adepter;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.model.model_selected_category_image;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the images of one image category. The category id ("id") and name ("img_name") come from
 * the launching intent; the list loads from the connectivity receiver like the other list screens.
 */
public class CategoryDisplay_Image_Activity extends AppCompatActivity {
    private static final String TAG = "[CategoryDisplay_Image_Activity]";
    private Context context = this;
    private RecyclerView rv_display_image;
    private ProgressDialog progressDialog;
    private String category_idd, img_name;
    private RelativeLayout snek_status_display_image;
    /**
     * True once a load has started on a connection, and set back to false when no network is
     * connected.
     */
    private boolean isConnected = false;

    /**
     * Registered on the application context, which outlives this activity, so onDestroy must
     * unregister it.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isNetworkAvailable(context);
        }
    };

    private boolean isNetworkAvailable(Context context) {
        // Looked up again on each call, because the snackbar needs a view inside this layout to
        // attach to.
        snek_status_display_image = findViewById(R.id.snek_status_display_image);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // The first network found CONNECTED ends the scan with true; later entries are not
            // checked.
            NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
            if (netInfoArray != null) {
                for (NetworkInfo networkInfo : netInfoArray) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        // Example: the first broadcast while connected loads the list and sets the
                        // flag. Another broadcast while still connected does not load again. A
                        // broadcast with no connection shows the snackbar and clears the flag, so
                        // the next connected broadcast loads again.
                        if (!isConnected) {
                            getJsonDataFromServerImage();
                            isConnected = true;
                        }
                        return true;
                    }
                }
            }
        }
        // Reached when there is no manager, no network array, or no connected network.
        Snackbar snackbar = Snackbar.make(snek_status_display_image, "No internet connection!", Snackbar.LENGTH_LONG);
        // snackbar_text is the id of the Material snackbar's message view, so its colour can be
        // changed here.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        isConnected = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_display_image_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG, "onCreate(), called : ");
        try {
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));

            Intent intent = getIntent();
            category_idd = intent.getStringExtra("id");
            img_name = intent.getStringExtra("img_name");
            getSupportActionBar().setTitle(img_name);

            progressDialog = new ProgressDialog(context);
            rv_display_image = findViewById(R.id.rv_display_image);
            rv_display_image.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            rv_display_image.setItemAnimator(new DefaultItemAnimator());

            // The sticky CONNECTIVITY_ACTION delivered after registering starts the first load.
            getApplicationContext().registerReceiver(myReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getJsonDataFromServerImage() {
        Log.i(TAG, "getJsonDataFromServerImage() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            // Back can close the dialog but a tap outside cannot; either way the request keeps
            // running.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            Call<model_selected_category_image> call = apiInterface.readall(category_idd);
            call.enqueue(new Callback<model_selected_category_image>() {
                @Override
                public void onResponse(Call<model_selected_category_image> call, Response<model_selected_category_image> response) {
                    progressDialog.dismiss();
                    try {
                        // A null body throws here into the catch below, which only logs the
                        // exception.
                        if (response.body().getSuccess().equals(1)) {
                            // A success reply with a null or empty result sets no adapter and
                            // shows no toast.
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // Each load creates a new adapter and passes the category name
                                // through to it.
                                rv_display_image.setAdapter(new Recyclerview_CategoryDisplay_Image_adepter(response.body().getResult(), img_name));
                            }
                        } else {
                            Toast.makeText(context, "No Details Found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<model_selected_category_image> call, Throwable t) {
                    // Reached only when no HTTP response arrives. An error status goes to
                    // onResponse instead.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        try {
            // Unregistering a receiver that is not registered throws, so the try keeps onDestroy
            // from failing in that case.
            getApplicationContext().unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
