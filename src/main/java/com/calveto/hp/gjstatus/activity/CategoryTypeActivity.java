/*
 * Shows the sub-categories of one category, whose id and name arrive as intent extras, in a
 * one-column RecyclerView with a Facebook banner below it. A connectivity receiver registered on
 * the application context drives loading. Each broadcast runs isNetworkAvailable, which fetches
 * the list through Retrofit once per connected spell and shows a snackbar when no network is up. A
 * swipe refresh fetches again at any time. The fetch relies on the progress dialog, category id
 * and RecyclerView that initView sets, and onDestroy unregisters the receiver from the same
 * application context.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.adepter.Recyclerview_CategoryType_adepter;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.model.model_category;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryTypeActivity extends AppCompatActivity {
    private static final String TAG = "[CategoryTypeActivity]";
    /**
     * Holds the activity itself; the progress dialog, the Retrofit client and the toasts in the
     * callbacks are all built from it.
     */
    private Context context = this;
    private RecyclerView rv_categorytype_fes;
    private ProgressDialog progressDialog;
    private String category_id, category_name;


    /**
     * True once a fetch has started on a connected network, so repeated broadcasts while still
     * connected don't fetch again; isNetworkAvailable sets it back to false when no network is
     * connected, so the next connection loads afresh.
     */
    private boolean isConnected = false;
    private RelativeLayout snek_status_sub_main;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Cleared before every fetch, on both the connectivity path and the swipe refresh; the fetch
     * puts the server result straight into a new adapter instead.
     */
    ArrayList sub_category_id = new ArrayList<>();
    ArrayList sub_category_name = new ArrayList<>();

    //googl ads
    private InterstitialAd googleInterstitialAd;
    /**
     * Initial action bar title, replaced by the category name from the intent once initView runs.
     */
    private String title_name = "Profile Display";
    //facebook
    private com.facebook.ads.InterstitialAd interstitialAd;
    private AdView adViewFB;

    /**
     * As an anonymous inner class it keeps a reference to this activity, and the application
     * context keeps it until onDestroy unregisters it.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isNetworkAvailable(context);
        }
    };

    /**
     * Returns true as soon as any network reports CONNECTED, and starts a fetch on the way only
     * when isConnected was false. Example: Wi-Fi drops, no entry is CONNECTED, so the snackbar
     * shows and the flag goes false; when Wi-Fi returns, the lists are cleared, one fetch runs and
     * the flag becomes true; later broadcasts while connected just return true.
     */
    private boolean isNetworkAvailable(Context context) {
        // Looked up on each call because the snackbar needs an anchor view from this layout.
        snek_status_sub_main = findViewById(R.id.snek_status_sub_main);
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
            if (netInfoArray != null) {
                for (int i = 0; i < netInfoArray.length; i++) {
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (!isConnected) {
                            try {
                                sub_category_id.clear();
                                sub_category_name.clear();
                                getJsonDataFromServerCategory();
                                // The request is asynchronous, so the flag records that a load was
                                // started, not that it succeeded.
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
        Snackbar snackbar = Snackbar.make(snek_status_sub_main, "No internet connection!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        // Recolours the snackbar's own message view, found by its snackbar_text id.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        isConnected = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_type_activity);
        // Relies on the theme supplying an action bar; this call sits outside the try.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.i(TAG, "onCreate(), called : ");
        try {
            //for appbar title
            getSupportActionBar().setTitle(title_name);
            //for appbar background
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar_baground, null));
            }

            //region internet broadcast reciver
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Apart from a swipe refresh, broadcasts to this receiver are the only thing that
            // starts a load; onCreate never calls the fetch itself.
            getApplicationContext().registerReceiver(myReceiver, intentFilter);
            //endregion
            //call initView
            initView();
            //call SetListener
            SetListener();
            //call BannerView
            BannerViewFB();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        Log.i(TAG, "initView(), called : ");
        try {
            Intent intent = getIntent();
            // A missing extra leaves a null id, which is passed unchanged to the request, and a
            // null title.
            category_id = intent.getStringExtra("category_id");
            category_name = intent.getStringExtra("category_name");
            getSupportActionBar().setTitle(category_name);
            progressDialog = new ProgressDialog(context);
            swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
            rv_categorytype_fes = findViewById(R.id.rv_categorytype_fes);
            // A span count of 1 makes the grid a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            rv_categorytype_fes.setLayoutManager(gridLayoutManager);
            rv_categorytype_fes.setItemAnimator(new DefaultItemAnimator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetListener() {
        Log.i(TAG, "SetListener(), called : ");
        try {
            // implement setOnRefreshListener event on SwipeRefreshLayout
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    sub_category_id.clear();
                    sub_category_name.clear();
                    getJsonDataFromServerCategory();
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implementation of FACEBOOK BANNER ADS
     */
    public void BannerViewFB() {
        Log.i(TAG, "BannerView(), called : ");
        try {
            // Banner placement id from the string resources, at the 50dp banner height.
            adViewFB = new com.facebook.ads.AdView(this, getResources().getString(R.string.fb_baner_id), AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.bannerfb_category_type);

            // Add the ad view to your activity layout
            adContainer.addView(adViewFB);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.i(TAG, "MyViewPagerAdapter, onError(): " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    Log.i(TAG, "MyViewPagerAdapter, onAdLoaded: " + ad);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            adViewFB.setAdListener(adListener);

            // Request an ad
            adViewFB.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the Google interstitial if it has finished loading
     */
    private void showInterstitialGoogle() {
        if (googleInterstitialAd.isLoaded()) {
            googleInterstitialAd.show();
        }
    }

    //getJsonDataFromServerCategory() data form server
    private void getJsonDataFromServerCategory() {
        // Shows a cancelable progress dialog, builds the ApiInterface from ApiClient and enqueues
        // status_sub_readal with the category id. Retrofit runs the callbacks later, so this
        // method returns before any data arrives.
        Log.i(TAG, "getJsonDataFromServerCategory() called : ");
        try {
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            // Back can cancel the dialog but a touch outside it can't; cancelling only hides it
            // and does not stop the request.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            Call<model_category> call = apiInterface.status_sub_readal(category_id);
            call.enqueue(new Callback<model_category>() {
                @Override
                public void onResponse(Call<model_category> call, Response<model_category> response) {
                    progressDialog.dismiss();
                    try {
                        // A missing body, such as from a non-2xx response, throws here. The catch
                        // asks to try again, and the previous list stays on screen.
                        Log.i(TAG, "getJsonDataFromServerCategory response== : " + response.body().toString());
                        // Only a success equal to 1 can update the list; any other value shows "No
                        // Details Found", and a null success throws into the catch.
                        if (response.body().getSuccess().equals(1)) {
                            // A successful reply with a null or empty result changes nothing and
                            // shows no message, so the previous adapter stays.
                            if ((response.body().getResult() != null) && (response.body().getResult().size() > 0)) {
                                // Each successful load installs a new adapter over the returned
                                // list rather than updating the old one.
                                rv_categorytype_fes.setAdapter(new Recyclerview_CategoryType_adepter(response.body().getResult()));
                            }
                        } else {
                            Toast.makeText(context, "No Details Found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<model_category> call, Throwable t) {
                    // isConnected stays true after a transport failure, so only a swipe refresh,
                    // or a disconnect followed by a reconnect, fetches again.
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
    protected void onDestroy() {
        // Null only if BannerViewFB threw before creating the banner.
        if (adViewFB != null) {
            adViewFB.destroy();
        }
        super.onDestroy();
        // Closes a dialog that a pending fetch may have left open.
        progressDialog.dismiss();
        // Must use the application context the receiver was registered on; unregistering a
        // receiver that isn't registered throws IllegalArgumentException.
        getApplicationContext().unregisterReceiver(myReceiver);
    }
}
