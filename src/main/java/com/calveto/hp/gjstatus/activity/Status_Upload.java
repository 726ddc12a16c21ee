/*
 * Lets a user pick a language, a category and, where one exists, a sub-category from server lists,
 * type a status, and submit it, after which a message says it will appear once approved. The lists
 * load in a cascade. A connectivity receiver loads languages. Choosing a language loads categories
 * and looks up lang_id, choosing a category loads sub-categories and looks up fest_id, and
 * choosing a sub-category looks up fest_sub_id. Every request is an asynchronous Retrofit call
 * whose callback fills shared lists and fields, so the ids sent on submit are whatever the latest
 * responses left behind. The sub-category response sets status_type, which decides whether submit
 * takes the path without a sub-category or the one with it.
 */
package com.calveto.hp.gjstatus.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.helper.ApiClient;
import com.calveto.hp.gjstatus.helper.ApiInterface;
import com.calveto.hp.gjstatus.utils.LoginPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Status_Upload extends AppCompatActivity {

    /**
     * Prefix for every Log.i call in this activity.
     */
    private static final String TAG = "[Status_Upload]";
    private Context context = this;
    /**
     * Backing lists for the three spinners. Each one is cleared and reseeded with a placeholder at
     * index 0, and the submit checks rely on that placeholder sitting at position 0.
     */
    private ArrayList<String> language_list,category_list,sub_category_list;
    /**
     * category_name holds the selected language text, category_name1 the selected category text
     * and category_name2 the selected sub-category text. lang_name and lang_category_id are
     * overwritten for each language parsed, so they end up holding the last one.
     */
    private String cat_lang,category_name,category_name1,category_name2,lang_category_id,lang_name,sub_item,cat_joke,lang_id;
    /**
     * Ids filled by the lookups selected_fest_id and selected_fest_sub_id and sent with a
     * submission; fest_id is reset to null each time a category is chosen.
     */
    public String fest_id,fest_sub_id;
    /**
     * approve is sent unchanged with every submission and is assigned nowhere else.
     * status_type is the submit-path flag set by the sub-category request.
     */
    private int approve=0,status_type=0;
    private InterstitialAd interstitialAd;
    /**
     * Shown as the action bar title in onCreate.
     */
    private String title_name = "Upload Status";
    /**
     * One dialog instance is shared by the list loads and both submissions, so settings made by
     * one call carry over to the next and the first response to arrive dismisses it for all.
     */
    ProgressDialog progressDialog;
    /**
     * Supplies the user id and name sent with each submission; checkLogin also decides in onCreate
     * whether the activity finishes.
     */
    LoginPreferences loginPreferences;
    /**
     * Festival
     */
    private String cat_lang1,cat_fest1,cat_sub1;
    private Spinner spn_language,spn_category,spn_sub_category_festival;
    private EditText edt_status;
    private Button btn_status_submit;
    /**
     * snack bar
     */
    private boolean isConnected = false;
    private LinearLayout snek_status_upload;
    /**
     * Handles connectivity-change broadcasts; registered in onCreate and unregistered in
     * onDestroy, both on the application context.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast re-checks the network, but the language reload runs only on a change
            // from not connected to connected.
            isNetworkAvailable(context);
        }
    };

    private com.google.android.gms.ads.InterstitialAd mInterstitial;
    private AdView adViewStatusUpload;

    /**
     * Returns true as soon as any network reports CONNECTED; otherwise it shows a warning snackbar
     * and returns false.
     */
    private boolean isNetworkAvailable(Context context) {
        // Looked up on every call because the snackbar below needs an anchor view from this
        // layout.
        snek_status_upload=findViewById(R.id.snek_status_upload);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager the loop is skipped and the method falls through to the
        // no-connection snackbar.
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (isConnected == false) {
                            try {
                                // Clearing first keeps the lists from growing on each reconnect;
                                // without it, losing and regaining the network would append every
                                // language a second time.
                                language_list.clear();
                                category_list.clear();
                                sub_category_list.clear();
                                // Reseeds the placeholder that the language load appends real
                                // entries after.
                                language_list.add("Select Language");
                                getJsonDataFromServerSpeenSelectLanguage();
                                // Set only after the request is queued without throwing; if
                                // anything above throws, isConnected stays false and the next
                                // broadcast retries.
                                isConnected = true;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // Returns on the first connected network, so later entries are not
                        // examined.
                        return true;
                    }
        }
        // Reached when no network is CONNECTED or there is no ConnectivityManager.
        Snackbar snek = Snackbar.make(snek_status_upload, "No internet connection!", Snackbar.LENGTH_LONG);
        View sbView = snek.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snek.show();
        // Resetting here lets the next connected broadcast trigger a full reload.
        isConnected = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status__upload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG,"onCreate(), called : ");
        try {
            // The same drawable is used for the action bar and, on Lollipop and later, for the
            // window background.
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            }
            getSupportActionBar().setTitle(title_name);
            // Created before any request can run, since every loader and submitter calls show on
            // it.
            progressDialog = new ProgressDialog(context);
            loginPreferences = new LoginPreferences(context);
            // finish does not leave onCreate, so the receiver registration and view setup below
            // still run for this instance.
            if (loginPreferences.checkLogin()) {
                finish();
            }
            // Registration goes through the application context, and onDestroy must unregister
            // through the same context.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getApplicationContext().registerReceiver(myReceiver, intentFilter);
            // initView must run before SetListener, which attaches listeners to the views it finds
            // and creates the lists the receiver later clears.
            initView();
            SetListener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the three spinners, the status text box and the submit button from the layout.
     */
    public void initView() {
        Log.i(TAG,"initView(), called : ");
        try {
            spn_language=findViewById(R.id.spn_language);

            spn_category=findViewById(R.id.spn_category);
            spn_sub_category_festival=findViewById(R.id.spn_sub_category_festival);

            edt_status=findViewById(R.id.edt_status);
            btn_status_submit=findViewById(R.id.btn_status_submit);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //status_type: JOKE==1 , FESTIVAL==0
    public void SetListener() {
        Log.i(TAG,"SetListener(), called : ");
        try{
            // The lists are created here, after the receiver is registered, and isNetworkAvailable
            // catches any exception around its clearing.
            language_list = new ArrayList<String>();
            category_list = new ArrayList<String>();
            sub_category_list = new ArrayList<String>();
            language_list.add("Select Language");
            // Selecting any language, including the placeholder, restarts the chain below it:
            // categories are reloaded and lang_id is looked up again.
            spn_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        // The visible label, not an id, is what the category and lang_id requests
                        // send.
                        category_name = spn_language.getSelectedItem().toString();
                        // Dropping the previous language's categories before the new response
                        // appends keeps the two sets from mixing.
                        category_list.clear();
                        category_list.add("Select Category");
                        // Runs alongside the category fetch. Its only effect is to store the
                        // language id in lang_id for later lookups and for submit.
                        selected_lang_id();
                        getJsonDataFromServerSpeenSelectCategory();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Selecting a category clears and reloads the sub-category list and looks up fest_id
            // for it.
            spn_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                    try{
                        category_name1 = spn_category.getSelectedItem().toString();
                        // Same reset pattern as the language listener, for the sub-category list.
                        sub_category_list.clear();
                        sub_category_list.add("Select Sub Category");
                        // Sends lang_id as it stands right now, so it relies on the response to
                        // selected_lang_id having already arrived.
                        selected_fest_id();
                        getJsonDataFromServerSpeenSelectSubCategory();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Selecting a sub-category triggers only the id lookup, with no list reload.
            spn_sub_category_festival.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    try {
                        category_name2 = spn_sub_category_festival.getSelectedItem().toString();
                        // Only looks up the id of the chosen sub-category into fest_sub_id; no
                        // further list is loaded.
                        selected_fest_sub_id();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            btn_status_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Only checks that there is an active network; if getActiveNetworkInfo
                        // returns null, the click does nothing and shows no message.
                        ConnectivityManager connMgr = (ConnectivityManager) Status_Upload.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            // status_type picks the submit path. It is reset to 0 whenever a
                            // sub-category request starts and set to 1 only when that request
                            // reports no sub-categories, so until the response arrives the
                            // festival path with its three checks is used.
                            if(status_type==1) {
                                cat_lang = spn_language.getSelectedItem().toString();
                                cat_joke = spn_category.getSelectedItem().toString();
                                // Passes only when both spinners show something other than their
                                // placeholders and the text is non-empty; for example, a chosen
                                // language and category with "Hello" typed goes straight to
                                // Status_Submit_joke.
                                if (!"Select Language".equals(cat_lang) && !"Select Category".equals(cat_joke) && edt_status.length() > 0) {
                                    Status_Submit_joke();
                                } else if (spn_language.getSelectedItemPosition() == 0) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(Status_Upload.this).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Select Language");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }else if (spn_category.getSelectedItemPosition() == 0) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(Status_Upload.this).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Select Category");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                } else if (edt_status.length() <= 0) {
                                    edt_status.requestFocus();
                                    edt_status.setError("Enter Status");
                                }
                            }else {
                                cat_lang1 = spn_language.getSelectedItem().toString();
                                cat_fest1 = spn_category.getSelectedItem().toString();
                                cat_sub1 = spn_sub_category_festival.getSelectedItem().toString();
                                // Same idea as the other path, with the sub-category also required
                                // to be off its placeholder.
                                if (!"Select Language".equals(cat_lang1) && !"Select Category".equals(cat_fest1) && !"Select Sub Category".equals(cat_sub1) && edt_status.length() > 0) {
                                    Status_Submit_festival();
                                } else if (spn_language.getSelectedItemPosition() == 0) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(Status_Upload.this).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Select Language");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                } else if (spn_category.getSelectedItemPosition() == 0) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(Status_Upload.this).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Select Category");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                } else if (spn_sub_category_festival.getSelectedItemPosition() == 0) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(Status_Upload.this).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Select Sub Category");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                } else if (edt_status.length() <= 0) {
                                    edt_status.requestFocus();
                                    edt_status.setError("Enter Status");
                                }
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //Select Language
    private void getJsonDataFromServerSpeenSelectLanguage() {
    // Loads the language list; it is called only from isNetworkAvailable after the network comes
    // back.
    Log.i(TAG,"getJsonDataFromServerSpeenSelectLanguage() called : ");
        try{
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            // The user may cancel the dialog with back, but not by touching outside it.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            // The call is enqueued, so the method returns at once and the lists are filled later
            // in the callback.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).spin_language_readal();
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Status_Upload.this.progressDialog.dismiss();
                    try {
                        // A null body, as Retrofit gives for a non-success response, throws
                        // NullPointerException here, which the catch below absorbs.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerSpeenSelectLanguage response== : " + response.body().toString());
                        // The server's success flag is compared case-insensitively with "1"; any
                        // other value only shows a toast.
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            int lenth=0;
                            JSONArray result = jsonObject.getJSONArray("result");
                            while (lenth<result.length()){
                                JSONObject jobj = result.getJSONObject(lenth);
                                // The language label comes from the category_name key of each
                                // result.
                                lang_name=jobj.getString("category_name");
                                lang_category_id=jobj.getString("category_id");
                                language_list.add(lang_name);
                                lenth++;
                            }
                        }
                        else {
                            Toast.makeText(context, "Please Try Again", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Runs even after a parse failure or an unsuccessful response, so the spinner
                    // always ends up with at least the placeholder entry.
                    ArrayAdapter<String> spineerAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1,language_list);
                    spn_language.setAdapter(spineerAdapter);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Status_Upload.this.progressDialog.dismiss();
                    Log.i(TAG, t.toString());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //Select Category
    private void getJsonDataFromServerSpeenSelectCategory() {
        Log.i(TAG,"getJsonDataFromServerSpeenSelectCategory() called : ");
        try{
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            // The request is keyed by the selected language label stored in category_name.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).spin_subcategory_language_readal(category_name);
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Status_Upload.this.progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerSpeenSelectCategory response== : " + response.body().toString());
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            int lenth=0;
                            JSONArray result = jsonObject.getJSONArray("result");
                            while (lenth<result.length()){
                                JSONObject jobj = result.getJSONObject(lenth);
                                category_list.add(jobj.getString("sub_category_name"));
                                // Set inside the loop, so the category spinner becomes visible
                                // only when at least one result came back.
                                spn_category.setVisibility(View.VISIBLE);
                                lenth++;
                            }
                        }
                        else {
                            Status_Upload.this.progressDialog.dismiss();
                            // Both dependent spinners are cleared and hidden when the server
                            // reports no categories.
                            spn_category.setAdapter(null);
                            spn_sub_category_festival.setAdapter(null);
                            spn_category.setVisibility(View.INVISIBLE);
                            spn_sub_category_festival.setVisibility(View.INVISIBLE);

                        }

                    } catch (JSONException | NullPointerException e) {
                    }
                    // The adapter is set after the try whatever the outcome, so even after the
                    // else branch the spinner gets a list holding at least the placeholder.
                    ArrayAdapter<String> spineerAdapterCategory = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1,category_list);
                    spn_category.setAdapter(spineerAdapterCategory);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Status_Upload.this.progressDialog.dismiss();
                    Log.i(TAG, t.toString());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //Select Sub Category
    private void getJsonDataFromServerSpeenSelectSubCategory() {
        Log.i(TAG,"getJsonDataFromServerSpeenSelectSubCategory() called : ");
        try{
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            // Reset before the request, so until this response arrives the submit handler uses the
            // path that requires a sub-category.
            status_type=0;
            // The request is keyed by the selected category label stored in category_name1.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).spin_subcategory_festival_readal(category_name1);
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Status_Upload.this.progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerSpeenSelectSubCategory response== : " + response.body().toString());
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            int lenth=0;
                            JSONArray result = jsonObject.getJSONArray("result");
                            while (lenth<result.length()){
                                JSONObject jobj = result.getJSONObject(lenth);
                                sub_item=jobj.getString("all_sub_item");
                                // Shown once any sub-category is present, unless it has the
                                // category's own name.
                                if(category_name1.equals(sub_item)){
                                    // Visibility is reapplied for each item, so the last item
                                    // decides; with items "A" and "B" under category "B" the
                                    // spinner ends up hidden.
                                    spn_sub_category_festival.setVisibility(View.INVISIBLE);
                                } else {
                                    spn_sub_category_festival.setVisibility(View.VISIBLE);
                                }
                                // Every item is added to the list whether or not it matches the
                                // category name.
                                sub_category_list.add(sub_item);
                                lenth++;
                            }
                        }
                        else {
                            Status_Upload.this.progressDialog.dismiss();
                            spn_sub_category_festival.setAdapter(null);
                            spn_sub_category_festival.setVisibility(View.INVISIBLE);
                            // A response without success marks the category as having no
                            // sub-categories, which switches submit to the path that needs no
                            // sub-category.
                            status_type=1;
                        }

                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Always applied after the response, as with the category list, so the
                    // placeholder remains selectable.
                    ArrayAdapter<String> spineerAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1,sub_category_list);
                    spn_sub_category_festival.setAdapter(spineerAdapter);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Status_Upload.this.progressDialog.dismiss();
                    Log.i(TAG, t.toString());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

//    Upload joke Status
    private void Status_Submit_joke() {
        Log.i(TAG,"getJsonDataFromServerStatus_Submit_joke() called : ");
        try{
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            // lang_id and fest_id are sent as the lookups left them; fest_id is null if its lookup
            // has not answered or found nothing.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).status_add_joke_insert(loginPreferences.getUserID(),loginPreferences.getName(),lang_id,fest_id,edt_status.getText().toString(),
                    String.valueOf(approve));
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Status_Upload.this.progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "getJsonDataFromServerStatus_Submit_joke response== : " + response.body().toString());
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            // On success the confirmation dialog also resets the form when OK is
                            // pressed.
                            AlertDialog alertDialog = new AlertDialog.Builder(Status_Upload.this).create();
                            alertDialog.setMessage("Thank You For Your Status\nYour Status Will Uploads After Admin Approved");
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // If the language was not already at position 0, this
                                    // selection change runs the language listener, which clears
                                    // and reloads the category list.
                                    spn_language.setSelection(0);
                                    spn_category.setVisibility(View.INVISIBLE);
                                    edt_status.setText("");
                                }
                            });
                            alertDialog.show();

                        }
                        else {
                            // Repeated dismissal; the dialog was already dismissed at the top of
                            // onResponse.
                            Status_Upload.this.progressDialog.dismiss();
                            Toast.makeText(context, "Sorry Status Not Submit plase Try Ageain", Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException | NullPointerException e) {
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Status_Upload.this.progressDialog.dismiss();
                    // Only this submitter shows a toast on network failure.
                    Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    Log.i(TAG, t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //Upload Festival Status
    private void Status_Submit_festival() {
        Log.i(TAG,"Status_Submit_festival() called : ");
        try{
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            progressDialog.setCancelable(true);
            // Festival submission adds fest_sub_id, the sub-category id. Otherwise it sends the same
            // fields as the joke submission.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).status_add_festival_insert(loginPreferences.getUserID(),loginPreferences.getName(),lang_id,fest_id,
                   fest_sub_id,edt_status.getText().toString(),String.valueOf(approve));
            // Handled like the joke submission, except that a network failure is only logged.
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Status_Upload.this.progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                            Log.i(TAG, "Status_Submit_festival response== : " + response.body().toString());
                            if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                                AlertDialog alertDialog = new AlertDialog.Builder(Status_Upload.this).create();
                                alertDialog.setMessage("Thank You For Your Status\nYour Status Will Uploads After Admin Approved");
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        spn_language.setSelection(0);
                                        spn_category.setVisibility(View.INVISIBLE);
                                        // Also hides the sub-category spinner, since this path
                                        // showed it.
                                        spn_sub_category_festival.setVisibility(View.INVISIBLE);
                                        edt_status.setText("");
                                    }
                                });
                                alertDialog.show();

                            } else {
                                Status_Upload.this.progressDialog.dismiss();
                                Toast.makeText(context, "Sorry Status Not Submit plase Try Ageain", Toast.LENGTH_LONG).show();
                            }

                    } catch (JSONException | NullPointerException e) {
                    }
                }

                    @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Status_Upload.this.progressDialog.dismiss();
                    Log.i(TAG, t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

//check language and category
    private void selected_lang_id() {
        Log.i(TAG,"selected_lang_id() called : ");
        try {
            // Keyed by the language label in category_name, the same text the category request
            // sends.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).spin_subcategory_language_readal2(category_name);
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "selected_lang_id response== : " + response.body().toString());
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            int lenth = 0;
                            JSONArray result = jsonObject.getJSONArray("result");
                            while (lenth < result.length()) {
                                JSONObject jobj = result.getJSONObject(lenth);
                                // Each pass overwrites lang_id, so with several results the last
                                // category_id is kept, and with none the previous value stays.
                                lang_id = jobj.getString("category_id");
                                lenth++;
                            }
                        }
                    } catch (JSONException | NullPointerException e) {
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.i(TAG, t.toString());
                }
            });

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up fest_id for the selected category, scoped by the current lang_id.
     */
    private void selected_fest_id() {
        Log.i(TAG,"selected_fest_id() called : ");
        try {
            // Cleared first, so no earlier category's id is sent while this one is unknown.
            fest_id = null;
            // The category label is paired with lang_id so that categories with the same name
            // under different languages resolve to different ids.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).spin_get_festival_ids(lang_id,category_name1);
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "selected_fest_id response== : " + response.body().toString());
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            int lenth = 0;
                            JSONArray result = jsonObject.getJSONArray("result");
                            while (lenth < result.length()) {
                                JSONObject jobj = result.getJSONObject(lenth);
                                // Same rule: the last sub_category_id is kept, and an empty result
                                // leaves fest_id null.
                                fest_id = jobj.getString("sub_category_id");
                                lenth++;
                            }
                        }
                    } catch (JSONException | NullPointerException e) {
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.i(TAG, t.toString());
                }
            });

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up fest_sub_id from all three selections: lang_id, fest_id and the sub-category label.
     */
    private void selected_fest_sub_id() {
        Log.i(TAG,"selected_fest_sub_id() called : ");
        try {
            // If fest_id is still null from the reset in selected_fest_id, null is what gets sent
            // here.
            Call<JsonObject> login = ApiClient.getClient(context).create(ApiInterface.class).spin_get_festival_sub_ids(lang_id,fest_id,category_name2);
            login.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.i(TAG, "selected_fest_sub_id response== : " + response.body().toString());
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            int lenth = 0;
                            JSONArray result = jsonObject.getJSONArray("result");
                            while (lenth < result.length()) {
                                JSONObject jobj = result.getJSONObject(lenth);
                                // The last all_sub_category_id is kept, and an empty result leaves
                                // fest_sub_id unchanged.
                                fest_sub_id = jobj.getString("all_sub_category_id");
                                lenth++;
                            }
                        }
                    } catch (JSONException | NullPointerException e) {
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.i(TAG, t.toString());
                }
            });

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the shared dialog is not left attached to a destroyed window.
        progressDialog.dismiss();
        try {
            // Must use the application context used in onCreate; the catch absorbs the exception
            // thrown if the receiver is not registered.
            getApplicationContext().unregisterReceiver(myReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
