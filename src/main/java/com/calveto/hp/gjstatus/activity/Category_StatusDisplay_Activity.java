/*
 * Shows the statuses of one sub-category, chosen by the id and name in the intent, in two
 * RecyclerViews. A connectivity receiver registered on the application context starts the load.
 * The first request asks for the sub-category's further divisions. If the server does not report
 * success, a second request fetches the sub-category's single list of statuses into the other
 * RecyclerView. isConnected limits this to one load per connected spell and is cleared when a
 * response can't be handled, so the next broadcast retries. A Facebook interstitial is loaded in
 * onCreate and shown as soon as it loads.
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.adepter.Recycler_StatusDisplay_Adepter;
import com.calveto.hp.gjstatus.adepter.Recyclerview_SubCategory_Display_adepter;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.model.model_festival_main_status;
import com.calveto.hp.gjstatus.model.model_single_category_status;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Category_StatusDisplay_Activity extends AppCompatActivity {
    private static final String TAG = "[Category_StatusDisplay_Activity]";
    /**
     * Holds the activity itself; the progress dialog, the Retrofit client and the toasts in both
     * callbacks are built from it.
     */
    private Context context = this;
    private String sub_category_named;
    private RecyclerView rv_festival_subcategory, rv_joke_category_single;
    private ProgressDialog progressDialog;
    private String sub_category_id, category_id;

    private AdView adView_subcategory;
    /**
     * Created and loaded in facebookFullScreenAds and destroyed in onDestroy.
     */
    private com.facebook.ads.InterstitialAd facebookinterstitialAd;

    private RelativeLayout snek_status_all_sub_cat;
    // array for festival Status fetch all image and text
    ArrayList all_sub_category_id = new ArrayList<>();
    ArrayList all_sub_user_id = new ArrayList<>();
    ArrayList all_sub_user_name = new ArrayList<>();
    ArrayList all_sub_item = new ArrayList<>();

    /**
     * True once a load has started on a connected network, so further broadcasts while connected
     * do nothing; set back to false when no network is up or when either response throws while
     * being handled.
     */
    private boolean isConnected = false;

    /**
     * Holds a reference to this activity, and the application context keeps it until onDestroy
     * unregisters it.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isNetworkAvailable(context);
        }
    };


    /**
     * Returns true when any network reports CONNECTED, and starts the request chain only if
     * isConnected was false; otherwise it shows a yellow-text snackbar and clears the flag.
     * Example: a response throws, the flag goes false, and the next broadcast on a live network
     * clears the four lists and fetches again.
     */
    private boolean isNetworkAvailable(Context context) {
        // Looked up on each call because the snackbar needs an anchor view from this layout.
        snek_status_all_sub_cat = findViewById(R.id.snek_status_all_sub_cat);
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
            if (netInfoArray != null) {
                for (int i = 0; i < netInfoArray.length; i++) {
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (!isConnected) {
                            try {
                                all_sub_category_id.clear();
                                all_sub_user_id.clear();
                                all_sub_user_name.clear();
                                all_sub_item.clear();
                                getJsonDataFromServerSubCategoryStatusDisplay();
                                // The request is asynchronous, so this marks a started load, not a
                                // successful one.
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
        // Reached when the manager or its network list is null, or when no entry is CONNECTED.
        Snackbar snackbar = Snackbar.make(snek_status_all_sub_cat, "No internet connection!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        isConnected = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_statusdisplay_activity);
        // Relies on the theme supplying an action bar; this call sits outside the try.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Log.i(TAG, "onCreate(), called : ");
        try {

            //region internet broadcast reciver
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // This activity has no swipe refresh, so broadcasts to this receiver are the only
            // thing that starts a load.
            getApplicationContext().registerReceiver(myReceiver, intentFilter);
            //endregion

            //fpr appbar background
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            }
            //call initView
            initView();
            //call facebook full screen id
            facebookFullScreenAds();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //initView
    public void initView() {
        Log.i(TAG, "initView(), called : ");
        try {
            Intent intent = getIntent();
            // The id is sent with both requests; the name becomes the title and is also handed to
            // the single-status adapter.
            sub_category_id = intent.getStringExtra("sub_category_id");
            sub_category_named = intent.getStringExtra("sub_category_name");
            category_id = intent.getStringExtra("category_id");
            getSupportActionBar().setTitle(sub_category_named);
            progressDialog = new ProgressDialog(context);
            rv_festival_subcategory = findViewById(R.id.rv_festival_subcategory);
            rv_joke_category_single = findViewById(R.id.rv_joke_category_single);
            // Each RecyclerView gets its own one-column layout manager, because a LayoutManager
            // can't be attached to two RecyclerViews.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            rv_festival_subcategory.setLayoutManager(gridLayoutManager);
            rv_festival_subcategory.setItemAnimator(new DefaultItemAnimator());
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(), 1);
            rv_joke_category_single.setLayoutManager(gridLayoutManager1);
            rv_joke_category_single.setItemAnimator(new DefaultItemAnimator());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


// facebook full screen
    /**
     * facebook implementation of FULL SCREEN AD
     */
    public void facebookFullScreenAds() {
        Log.i(TAG, "facebookFullScreenAds(), called : ");
        try {
            // Placement id from the string resources; the ad loads in the background and its
            // listener decides when it appears.
            facebookinterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_fullscreen_id));

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.i(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.i(TAG, "Interstitial ad dismissed.");
                }

                // A load error is only logged, and the lists work without the interstitial.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.i(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.i(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    facebookinterstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.i(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.i(TAG, "Interstitial ad impression logged!");
                }
            };
            facebookinterstitialAd.setAdListener(interstitialAdListener);

            facebookinterstitialAd.loadAd();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //getJsonDataFromServerSubCategoryStatusDisplay() data form server
    private void getJsonDataFromServerSubCategoryStatusDisplay() {
        // Shows the shared progress dialog and enqueues status_sub_all_readal for the sub-category
        // id. The callbacks run later, and the response branch may start
        // getJsonDataFromServerStatusDisplay as a second request.
        Log.i(TAG, "getJsonDataFromServerSubCategoryStatusDisplay() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            Call<model_festival_main_status> call = apiInterface.status_sub_all_readal(sub_category_id);
            call.enqueue(new Callback<model_festival_main_status>() {
                @Override
                public void onResponse(Call<model_festival_main_status> call, Response<model_festival_main_status> response) {
                    // Dismissed first, so a fallback request can show the same dialog again.
                    progressDialog.dismiss();
                    try {
                        Log.i(TAG, "getJsonDataFromServerSubCategoryStatusDisplay response== : " + response.body().toString());
                        // Only a success equal to 1 fills the sub-category list; any other value
                        // starts the fallback, while a null body or null success throws into the
                        // catch.
                        if (response.body().getSuccess().equals(1)) {
                            // A successful reply with a null or empty result shows nothing and
                            // starts no fallback.
                            if ((response.body().getResult() != null) && (response.body().getResult().size() > 0)) {
                                rv_festival_subcategory.setAdapter(new Recyclerview_SubCategory_Display_adepter(response.body().getResult()));
                            }
                        } else {
                            // no sub categories: show the single category statuses instead
                            // The single-status list is made visible only on the fallback path.
                            rv_joke_category_single.setVisibility(View.VISIBLE);
                            getJsonDataFromServerStatusDisplay();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Cleared so that the next connected broadcast loads the lists again.
                        isConnected = false;
                        Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<model_festival_main_status> call, Throwable t) {
                    // Unlike the catch branches, a transport failure leaves isConnected true, so
                    // nothing retries until the network drops and returns.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //getJsonDataFromServerStatusDisplay() data form server
    private void getJsonDataFromServerStatusDisplay() {
        // Same dialog and client setup as the first request, but it calls
        // single_category_status_readall with the same sub-category id.
        Log.i(TAG, "getJsonDataFromServerStatusDisplay() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            Call<model_single_category_status> call = apiInterface.single_category_status_readall(sub_category_id);
            call.enqueue(new Callback<model_single_category_status>() {
                @Override
                public void onResponse(Call<model_single_category_status> call, Response<model_single_category_status> response) {
                    progressDialog.dismiss();
                    try {
                        // A missing body throws here and the catch asks to try again, leaving both
                        // lists as they were.
                        Log.i(TAG, "getJsonDataFromServerStatusDisplay response== : " + response.body().toString());
                        // Only a success equal to 1 can fill the single-status list; any other
                        // value shows "No Details Found".
                        if (response.body().getSuccess().equals(1)) {
                            // A successful reply with a null or empty result leaves the list as it
                            // was, with no message.
                            if ((response.body().getResult() != null) && (response.body().getResult().size() > 0)) {
                                // The adapter receives the sub-category name together with the
                                // returned statuses.
                                rv_joke_category_single.setAdapter(new Recycler_StatusDisplay_Adepter(response.body().getResult(), sub_category_named));
                            }
                        } else {
                            Toast.makeText(context, "No Details Found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Cleared so that the next connected broadcast loads the lists again.
                        isConnected = false;
                        Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<model_single_category_status> call, Throwable t) {
                    // As with the first request, isConnected stays true after a transport failure.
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
        // The action bar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy; a dialog left open by a pending request is dismissed
        // here.
        super.onDestroy();
        progressDialog.dismiss();
        // Null only if facebookFullScreenAds threw before creating the ad.
        if (facebookinterstitialAd != null) {
            facebookinterstitialAd.destroy();
        }
        try {
            // Wrapped in a try because unregistering a receiver that isn't registered throws
            // IllegalArgumentException.
            getApplicationContext().unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
