/*
 * Lists the statuses of one festival sub-category, whose id and title arrive as intent extras.
 * Data comes from a single server call, which runs when the connectivity receiver sees the network
 * come back or when the user swipes to refresh. Each successful non-empty response replaces the
 * RecyclerView adapter with a fresh one. The isConnected flag makes repeated "connected"
 * broadcasts fetch only once per reconnect.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.adepter.Recycler_SubCategory_StatusDisplay_Adepter;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.model.model_festival_selectedall_status;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Festival_Sub_StatusDisplay_Activity extends AppCompatActivity {
    private static final String TAG = "[Festival_Sub_StatusDisplay_Activity]";
    private Context context = this;
    private RecyclerView rv_sub_status_display;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These four raw lists are cleared before each fetch but are not filled anywhere in this
     * class.
     */
    ArrayList user_id = new ArrayList();
    ArrayList main_status_id = new ArrayList();
    ArrayList add_status = new ArrayList();
    ArrayList user_name = new ArrayList();
    private String  all_sub_category_id, all_sub_item;
    private ProgressDialog progressDialog;
    private RelativeLayout snek_status_main;
    /**
     * Starts false, so the first broadcast reporting a connected network triggers the initial
     * load.
     */
    private boolean isConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festival_sub_status_display_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG, "onCreate(), called : ");

        try {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // Registered before initView has created progressDialog. onReceive runs on the main
            // thread, so it cannot run until onCreate has finished, and the dialog exists by then.
            getApplicationContext().registerReceiver(myReceiver, intentFilter);

            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            }
            initView();
            SetListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isNetworkAvailable(Context context) {
        // Looked up here because it is needed only as the anchor for the offline Snackbar.
        snek_status_main = findViewById(R.id.snek_status_main);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {

                        // For example, connected, connected, disconnected, connected broadcasts
                        // fetch twice: on the first and fourth. The repeats just return true.
                        if (!isConnected) {//there was no connection, but now there is one

                            try {
                                main_status_id.clear();
                                user_id.clear();
                                add_status.clear();
                                user_name.clear();
                                getJsonDataFromServerSubCategory_StatusDisplay();
                                // Set only after the request has been started, so an exception
                                // above leaves it false and the next broadcast retries.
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
        Snackbar snackbar = Snackbar.make(snek_status_main, "No internet connection!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        // Reset so that the next connected broadcast is treated as a reconnect and reloads the
        // list.
        isConnected = false;
        return false;
    }

    public void initView() {
        Log.i(TAG, "initView(), called : ");

        try {
            progressDialog = new ProgressDialog(context);
            swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
            Intent intent = getIntent();
            // The sub-category id is sent as the request parameter. The title is shown in the
            // action bar and also handed to the adapter.
            all_sub_category_id = intent.getStringExtra("all_sub_category_id");
            all_sub_item = intent.getStringExtra("all_sub_item");
            getSupportActionBar().setTitle(all_sub_item);
            rv_sub_status_display = findViewById(R.id.rv_sub_status_display);
            // A span count of 1 makes the grid a single-column list.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            rv_sub_status_display.setLayoutManager(layoutManager);
            rv_sub_status_display.setItemAnimator(new DefaultItemAnimator());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void SetListener() {
        Log.i(TAG, "SetListener(), called : ");
        try {
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            main_status_id.clear();
                            user_id.clear();
                            add_status.clear();
                            user_name.clear();
                            getJsonDataFromServerSubCategory_StatusDisplay();
                            // The spinner is stopped as soon as the request is queued, not when it
                            // returns. The progress dialog covers the wait instead.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the progress dialog and asynchronously requests all statuses for all_sub_category_id.
     * The result arrives on the main thread in onResponse or onFailure, and both paths dismiss the
     * dialog.
     */
    private void getJsonDataFromServerSubCategory_StatusDisplay() {

        Log.i(TAG, "getJsonDataFromServerSubCategory_StatusDisplay() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            ApiInterface apiService = ApiClient.getClient(context).create(ApiInterface.class);

            Call<model_festival_selectedall_status> call =
                    apiService.festival_all_readal(
                            all_sub_category_id);
            call.enqueue(new Callback<model_festival_selectedall_status>() {
                @Override
                public void onResponse(Call<model_festival_selectedall_status> call, Response<model_festival_selectedall_status> response) {
                    // Dismissed first so the dialog closes even if reading the body throws below.
                    progressDialog.dismiss();
                    try {
                        // A null body makes this line throw. The broad catch below swallows it and
                        // leaves the list as it was.
                        Log.i(TAG, "getJsonDataFromServerSubCategory_StatusDisplay response== : " + response.body().toString());
                        // getSuccess() is compared with the integer 1 through equals, so any other
                        // value, or a null body, does not count as success.
                        if (response.body().getSuccess().equals(1)) {

                            // The list is replaced only when the result is non-empty. An empty
                            // result leaves the previously shown adapter in place and shows no
                            // toast.
                            if (response.body().getResult().size() > 0 && response.body().getResult() != null) {
                                rv_sub_status_display.setAdapter(
                                        new Recycler_SubCategory_StatusDisplay_Adepter(response.body().getResult(), all_sub_item));
                            }
                        } else {

                            Toast.makeText(context, "No Details Found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<model_festival_selectedall_status> call, Throwable t) {
                    progressDialog.dismiss();
                    // Called on transport failures such as no network or a timeout. HTTP error
                    // statuses go to onResponse instead.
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
        // Up navigation behaves like Back. Returning true marks the event as handled.
        onBackPressed();
        return true;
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
        // Dismissed here because a request still in flight when the activity closes could
        // otherwise leave the dialog attached to the window.
        progressDialog.dismiss();
        // Pairs with the registration in onCreate. The same application context must be used for
        // both.
        getApplicationContext().unregisterReceiver(myReceiver);
    }
}
