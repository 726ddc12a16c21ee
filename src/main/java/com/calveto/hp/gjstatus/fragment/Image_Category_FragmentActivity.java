/*
 * Fragment that shows image categories from the server in a two-column grid, loading them when a
 * connectivity broadcast reports a connected network. onCreateView inflates the layout, registers
 * a receiver for connectivity changes and builds the grid and progress dialog through initView.
 * Each broadcast goes through isNetworkAvailable, which starts getJsonDataFromServerImage only
 * while the isConnected flag is false. The Retrofit callback fills the grid with a new adapter or
 * reports the outcome in a toast, and its catch path clears the flag so a later broadcast tries
 * again.
 */
package com.calveto.hp.gjstatus.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.adepter.Recyclerview_Category_image_adepter;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.model.model_category_image;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Image_Category_FragmentActivity extends Fragment {
    private static final String TAG = "[Image_Category_FragmentActivity]";

    private AdapterView.AdapterContextMenuInfo info;

    ProgressDialog progressDialog;
    private View view;

    ArrayList id = new ArrayList();
    ArrayList name = new ArrayList();
    ArrayList img_name = new ArrayList();
    private RecyclerView rv_imageallcategory;
    private Recyclerview_Category_image_adepter mAdapter;
    private RelativeLayout snek_status_image;

    /**
     * Set once a load has been started on a connected network, and cleared when no network is
     * connected or the response cannot be handled; while it is true, further CONNECTED broadcasts
     * fetch nothing.
     */
    private boolean isConnected = false;
    // Reloads the list when connectivity comes back, or shows a snackbar when it is lost
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isNetworkAvailable(context);
        }
    };



    /**
     * Scans each network the system reports and stops at the first in CONNECTED state. Example:
     * for [mobile DISCONNECTED, wifi CONNECTED] with isConnected false, index 1 clears the lists,
     * starts the request, sets the flag and returns true; a second broadcast in the same state
     * returns true without a request. If no entry is connected, or the manager or array is null, a
     * snackbar is shown and false is returned.
     */
    private boolean isNetworkAvailable(final Context context) {
        // Looked up from the current view on each call, because the snackbar below must be
        // anchored to a view inside this layout.
        snek_status_image = view.findViewById(R.id.snek_status_image);

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();

            if (netInfoArray != null) {
                for (int i = 0; i < netInfoArray.length; i++) {
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {

                        if (isConnected == false) {

                            try {


                                id.clear();
                                name.clear();
                                img_name.clear();

                                getJsonDataFromServerImage();
                                // Set as soon as the request is enqueued, not when it finishes, so
                                // broadcasts arriving while it is in flight do not start a second
                                // one.
                                isConnected = true;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return true;
                    }

                }
            }
        }

        // Reached only when no entry was CONNECTED; clearing the flag below makes the next
        // connected broadcast load the list again.
        Snackbar snackbar = Snackbar
                .make(snek_status_image, "No internet connection!", Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
        isConnected = false;

        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.image_category_fragment_activity_layout, container, false);

        Log.i(TAG, "onCreate(), called : ");

        try {

            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // A new view has no list yet, so the next CONNECTED broadcast loads it.
            isConnected = false;
            // Receiver callbacks run on the main thread, which is busy with this method, so
            // initView below finishes before any broadcast reaches isNetworkAvailable and uses the
            // dialog and grid.
            getActivity().registerReceiver(myReceiver, filter);

            initView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }
    public void initView()
    {

        Log.i(TAG, "initView(), called : ");

        try
        {
            progressDialog=new ProgressDialog(getActivity());

            rv_imageallcategory = view.findViewById(R.id.rv_imageallcategory);


            // Two cells per row; the language screen uses one.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);

            rv_imageallcategory.setLayoutManager(mLayoutManager);
            rv_imageallcategory.setItemAnimator(new DefaultItemAnimator());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void getJsonDataFromServerImage() {

        Log.i(TAG, "getJsonDataFromServerImage() called : ");
        try {
            // The dialog is created in initView, so this method relies on initView having run
            // first; the back key can cancel it, a touch outside cannot.
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            ApiInterface apiService = ApiClient.getClient(getActivity()).create(ApiInterface.class);
            Call<model_category_image> call = apiService.readData_image();
            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, so they can touch the views directly.
            call.enqueue(new Callback<model_category_image>() {
                @Override
                public void onResponse(Call<model_category_image> call, Response<model_category_image> response) {
                    progressDialog.dismiss();
                    try {
                        // Retrofit returns a null body for unsuccessful responses, so such a reply
                        // throws here and ends in the catch below.
                        Log.i(TAG, "getJsonDataFromServerImage response== : " + response.body().toString());
                        // Only a success value equal to the integer 1 fills the grid; any other
                        // value shows "No Details Found".
                        if (response.body().getSuccess().equals(1)) {
                            if (response.body().getResult().size() > 0 && response.body().getResult() != null) {

                                // A new adapter replaces any earlier one, so a reload shows just
                                // the latest result instead of appending to it.
                                rv_imageallcategory.setAdapter(new Recyclerview_Category_image_adepter(response.body().getResult()));




                            }
                        } else {
                            Toast.makeText(getActivity(), "No Details Found", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Cleared so that the next CONNECTED broadcast loads the list again.
                        isConnected = false;
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<model_category_image> call, Throwable t) {
                    progressDialog.dismiss();
                    // The screen may be gone by now, and then there is no one to tell.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                    Log.i(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; registering on each view creation and
        // unregistering here keeps one receiver per view.
        getActivity().unregisterReceiver(myReceiver);
        // Closes the dialog if a request is still pending, so it does not stay on screen after the
        // view is gone.
        progressDialog.dismiss();
    }
}
