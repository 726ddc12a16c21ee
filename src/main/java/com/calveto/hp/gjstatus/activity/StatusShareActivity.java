/*
 * Shows a swipeable pager of status texts passed in as JSON, and lets the user step through, share
 * or copy the current one. onCreate reads two preference flags and the intent extras, decoding
 * them with Gson into one of two lists; then initView binds the views, SetListener builds the
 * adapter and wires every control, and BannerViewFB loads a banner. Both lists are shared fields,
 * and every handler checks the festival list first and falls back to the single-category list, so
 * a non-empty festival list wins. Each page change rewrites the "n/total" counter and the relative
 * date through getTimeAgo, and sharing also loads a full-screen ad.
 */
package com.calveto.hp.gjstatus.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.CubeInTransformer;
import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.adepter.StatusViewPagerAdapter;
import com.calveto.hp.gjstatus.customebaground.CustomeBagroundActivity;
import com.calveto.hp.gjstatus.customebaground.CustomeTextActivity;
import com.calveto.hp.gjstatus.model.model_festival_selectedall_status;
import com.calveto.hp.gjstatus.model.model_single_category_status;
import com.calveto.hp.gjstatus.setting.SettingActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StatusShareActivity extends AppCompatActivity {

    /**
     * Prefix for every Log.i call in this class, so its output can be filtered in logcat.
     */
    private static final String TAG="[StatusShareActivity]";

    private ImageView iv_latest_privies,iv_latest_next,iv_share,iv_copy;
    private TextView txt_total,txt_date;
    /**
     * Status holds the text most recently picked by the share or copy handler; pos is the raw
     * "position" extra before parsing.
     */
    private  String Status,pos;
    /**
     * position is the page to open on. lastPosition is written by handleSetNextItem inside the
     * page listener.
     */
    private int mScrollState,position,mCurrentPosition, lastPosition;
    /**
     * Decoded from the "SelectedStatusArray" extra; used only when the festival list is null or
     * empty.
     */
    private ArrayList<model_single_category_status.Single_Status> SelectedStatusArray;
    /**
     * Decoded from the "status_festivalArray" extra; when it is non-empty, every counter, date,
     * share and copy reads from it.
     */
    private  ArrayList<model_festival_selectedall_status.Festival_StatusAll> status_festivalArray;
    private ViewPager viewPager;
    private AdView adViewFB;
    private InterstitialAd facebookinterstitialAd;
    /**
     * Read only by showInterstitialGoogle, which shows it only after isLoaded reports true.
     */
    private com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    private com.google.android.gms.ads.AdView adView_share;
    private StatusViewPagerAdapter statusViewPagerAdapter;
    private SharedPreferences pref1;
    /**
     * Read once in onCreate, so a change made on the settings screen takes effect in this menu
     * only after the activity is created again.
     */
    private boolean switch_fonttype, switch_bgtype;
    private SharedPreferences prf;
    /**
     * Assigned when the activity object is constructed; the menu handler uses it to build its
     * intents.
     */
    private Context context = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in initView or BannerViewFB.
        setContentView(R.layout.text_status_view_pager_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG,"onCreate(), called : ");

        try {

            // Toolbar and window share the same drawable so the status area and the action bar
            // match.
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground, null));

            //window background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground, null));
            }

            // Both flags come from separate preference files under the same "isStart" key, and
            // both default to false when nothing was saved.
            pref1 = getSharedPreferences("Setting_font", Context.MODE_PRIVATE);
            switch_fonttype = pref1.getBoolean("isStart", false);

            //get the switch state saved in preferences.
            prf = getSharedPreferences("Setting_baground", Context.MODE_PRIVATE);
            switch_bgtype = prf.getBoolean("isStart", false);

            // Both extras are decoded in separate try blocks, so a failure in one leaves the other
            // list intact. An absent extra makes Gson return null for that list.
            try {
                // FestivalArray
                Intent in = getIntent();
                String FestivalArray = in.getStringExtra("status_festivalArray");

                Gson gson = new Gson();
                status_festivalArray = gson.fromJson(FestivalArray, new TypeToken<ArrayList<model_festival_selectedall_status.Festival_StatusAll>>() {
                }.getType());

                String  sub_category_named = in.getStringExtra("sub_category_named");

                pos = in.getStringExtra("position");
                // A missing or non-numeric "position" extra throws here, skipping the title;
                // position then keeps its default 0 unless the second block parses it.
                position = Integer.parseInt(pos);

                //toolbar
                getSupportActionBar().setTitle(sub_category_named);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Repeats the title and position read, so they are still set when only this extra was
            // sent.
            try {
                // SelectedStatusArray
                Intent in = getIntent();
                String VerArray = in.getStringExtra("SelectedStatusArray");

                Gson gson = new Gson();
                SelectedStatusArray = gson.fromJson(VerArray, new TypeToken<ArrayList<model_single_category_status.Single_Status>>() {
                }.getType());

                String  sub_category_named = in.getStringExtra("sub_category_named");

                pos = in.getStringExtra("position");
                // If neither block parses a position, the pager opens on page 0.
                position = Integer.parseInt(pos);

                //toolbar
                getSupportActionBar().setTitle(sub_category_named);

            } catch (Exception e) {
                e.printStackTrace();
            }

            //call initView
            initView();

            //call SetListener
            SetListener();

            //bannar View facebook
            BannerViewFB();

        } catch (Exception e) {
            // Any exception in the setup chain is only logged, so the screen still opens, possibly
            // without listeners or a banner.
            e.printStackTrace();
        }
    }

    //bannar View facebook
    public void BannerViewFB() {
        Log.i(TAG,"BannerView(), called : ");
        try {
            // Builds a 50dp-high banner from the id in string resources; it is added to the
            // bannerfb_share container before loadAd, and the listener only logs the outcome.
            adViewFB = new AdView(this, getResources().getString(R.string.fb_baner_id), AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.bannerfb_share);

            // Add the ad view to your activity layout
            adContainer.addView(adViewFB);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i(TAG,"MyViewPagerAdapter, onError(): "+adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.i(TAG,"MyViewPagerAdapter, onAdLoaded: "+ad);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            adViewFB.setAdListener(adListener);

            // Request an ad
            adViewFB.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //facebook ad
    public void facebookFullScreenAds() {
        Log.i(TAG,"facebookFullScreenAds(), called : ");
        try {
            // Destroys the previous interstitial before making a new one, so repeated share taps
            // keep at most one ad object alive.
            if (facebookinterstitialAd != null) {
                facebookinterstitialAd.destroy();
            }
            facebookinterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_fullscreen_id));

            // Set listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.i(TAG,"Interstitial ad displayed.");
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.i(TAG,"Interstitial ad dismissed.");
                }
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i(TAG,"Interstitial ad failed to load: " + adError.getErrorMessage());
                }
                // The ad is shown as soon as it finishes loading, so it can appear after the share
                // chooser has already opened.
                @Override
                public void onAdLoaded(Ad ad) {
                    Log.i(TAG,"Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    facebookinterstitialAd.show();
                }
                @Override
                public void onAdClicked(Ad ad) {
                    Log.i(TAG,"Interstitial ad clicked!");
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.i(TAG,"Interstitial ad impression logged!");
                }
            };
            // The listener must be attached before loadAd so that onAdLoaded, which calls show, is
            // received.
            facebookinterstitialAd.setAdListener(interstitialAdListener);

            facebookinterstitialAd.loadAd();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showInterstitialGoogle() {
        if (googleInterstitialAd.isLoaded()) {
            googleInterstitialAd.show();
        }
    }

    /**
     * Binds the views that SetListener and getTimeAgo write to; it must run after setContentView
     * and before SetListener.
     */
    public void initView() {
        Log.i(TAG,"initView(), called : ");
        try {
            viewPager = findViewById(R.id.view_pager);
            iv_latest_privies = findViewById(R.id.iv_latest_privies);
            iv_share = findViewById(R.id.iv_share);
            iv_copy = findViewById(R.id.iv_copy);
            iv_latest_next = findViewById(R.id.iv_latest_next);
            txt_total = findViewById(R.id.txt_total);
            txt_date=findViewById(R.id.txt_date);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void SetListener() {
        Log.i(TAG,"SetListener(), called : ");
        try {
            // The adapter gets both lists; the counter logic below uses the festival list when it
            // is non-empty.
            statusViewPagerAdapter = new StatusViewPagerAdapter(getApplicationContext(), SelectedStatusArray,status_festivalArray);
            viewPager.setAdapter(statusViewPagerAdapter);

            // Applied right after setAdapter, so the index is checked against the new adapter's
            // page count.
            viewPager.setCurrentItem(position);
            viewPager.setPageTransformer(true, new CubeInTransformer());
            // A second setPageTransformer call replaces the first, so CubeOutTransformer is the
            // one that takes effect.
            viewPager.setPageTransformer(true, new CubeOutTransformer());

            //call txt_total
            if (status_festivalArray != null && status_festivalArray.size() > 0) {
                // The page index is 0-based, so opening at position 4 of 10 items shows "5/10".
                txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + status_festivalArray.size());
                getTimeAgo(status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());
                Log.i(TAG,"SetListener(), called for txt_total : "+txt_total);
                Log.i(TAG,"SetListener(), called for getTimeAgo : "+status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());
            } else {
                // This branch needs SelectedStatusArray to be non-null; if both lists are missing,
                // the exception lands in the outer catch and no click listener is set.
                txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + SelectedStatusArray.size());
                getTimeAgo(SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());
                Log.i(TAG,"SetListener(), called for txt_total : "+txt_total);
                Log.i(TAG,"SetListener(), called for getTimeAgo : "+SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());
            }

            //iv_share
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Loads a full-screen ad on every share tap, then copies the current
                        // page's text into Status.
                        if (status_festivalArray != null && status_festivalArray.size() > 0) {
                            facebookFullScreenAds();
                            Status = status_festivalArray.get(viewPager.getCurrentItem()).getAdd_status();
                            Log.i(TAG,"SetListener(),iv_share called for Status : "+Status);
                        } else {
                            facebookFullScreenAds();
                            Status = SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status();
                            Log.i(TAG,"SetListener(),iv_share called for Status : "+Status);
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The intent is sent even if the lookup above failed; Status then still holds
                    // the text from the last successful share or copy, or null.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Status);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            });

            //iv_copy
            iv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Both branches copy the current page's text to the clipboard. Only the
                        // single-category branch also adds the text itself to the toast.
                        if (status_festivalArray != null && status_festivalArray.size() > 0) {
                            Status = status_festivalArray.get(viewPager.getCurrentItem()).getAdd_status();
                            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(Status);
                            Toast.makeText(getApplicationContext(), "Copied to clipboard" , Toast.LENGTH_SHORT).show();
                        } else {
                            Status = SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status();
                            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(Status);
                            Toast.makeText(getApplicationContext(), "Copied to clipboard"+Status, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            });

            //iv_latest_privies
            iv_latest_privies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ViewPager clamps the index, so tapping back on page 0 stays on page 0 and
                    // the counter below simply repeats.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    try {
                        if (status_festivalArray != null && status_festivalArray.size() > 0) {

                            // This runs after setCurrentItem has returned, so getCurrentItem gives
                            // the new page. onPageSelected also fires for the same change and
                            // writes the same text.
                            txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + status_festivalArray.size());
                            getTimeAgo(status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());
                            Log.i(TAG,"SetListener(),iv_latest_privies called for txt_total : "+String.valueOf(txt_total));
                            Log.i(TAG,"SetListener(),iv_latest_privies called for getTimeAgo : "+status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());

                        } else {
                            txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + SelectedStatusArray.size());

                            getTimeAgo(SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());
                            Log.i(TAG,"SetListener(),iv_latest_privies called for txt_total : "+String.valueOf(txt_total));
                            Log.i(TAG,"SetListener(), iv_latest_privies called for getTimeAgo : "+SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());

                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }

            }
            });

            iv_latest_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Past the last page the pager stays on the last page, so the counter stays at
                    // "n/n".
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    try {
                        if (status_festivalArray != null && status_festivalArray.size() > 0) {
                            txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + status_festivalArray.size());
                            getTimeAgo(status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());
                            Log.i(TAG,"SetListener(),iv_latest_next called for txt_total : "+String.valueOf(txt_total));
                            Log.i(TAG,"SetListener(),iv_latest_next called for getTimeAgo : "+status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());

                        } else {
                            txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + SelectedStatusArray.size());
                            getTimeAgo(SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());
                            Log.i(TAG,"SetListener(),iv_latest_next called for txt_total : "+String.valueOf(txt_total));
                            Log.i(TAG,"SetListener(),iv_latest_next called for getTimeAgo : "+SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());

                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //call ViewPager swipe listener
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    // Fires for swipes as well as for the arrow buttons, so swiping keeps the
                    // counter and date in step with the visible page.
                    try {
                        if (status_festivalArray != null && status_festivalArray.size() > 0) {

                            txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + status_festivalArray.size());
                            getTimeAgo(status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());
                            Log.i(TAG,"SetListener(), viewPager called for txt_total : "+String.valueOf(txt_total));
                            Log.i(TAG,"SetListener(), viewPager called for getTimeAgo : "+status_festivalArray.get(viewPager.getCurrentItem()).getStatus_date());

                        } else {

                            txt_total.setText(viewPager.getCurrentItem() + 1 + "/" + SelectedStatusArray.size());
                            getTimeAgo(SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());
                            Log.i(TAG,"SetListener(), viewPager called for txt_total : "+String.valueOf(txt_total));
                            Log.i(TAG,"SetListener(), viewPager called for getTimeAgo : "+SelectedStatusArray.get(viewPager.getCurrentItem()).getSingle_status_dat());

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Calls handleSetNextItem only when the recorded scroll state is not
                // SCROLL_STATE_SETTLING.
                private void setNextItemIfNeeded() {
                    if (!isScrollStateSettling()) {
                        handleSetNextItem();
                    }
                }

                private boolean isScrollStateSettling() {
                    return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
                }

                private void handleSetNextItem() {
                    // With 10 pages, lastPosition is 9. Position 0 jumps to 9 and position 9 jumps
                    // to 0, with no animation because of the false argument.
                    lastPosition = viewPager.getAdapter().getCount() - 1;
                    if (mCurrentPosition == 0) {
                        viewPager.setCurrentItem(lastPosition, false);
                    } else if (mCurrentPosition == lastPosition) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
                @Override
                public void onPageScrollStateChanged(int state) {}
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //get time ago
    public void getTimeAgo(String s_date) {
        // Parses a "yyyy-MM-dd HH:mm:ss" stamp and writes a relative label to txt_date. For an
        // unparsable string, date stays null, the next getTime throws, the outer catch logs it,
        // and the previous label stays on screen.
        Log.i(TAG,"getTimeAgo(String), called : "+s_date);
        try {
            // HH is the 0-23 hour field the dates are stamped in. The device's default time zone
            // applies.
            SimpleDateFormat Date_formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = Date_formate.parse(s_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long input_date = date.getTime();
            // The gap is taken as an absolute value, so a stamp in the future gets the same label
            // as one equally far in the past.
            int timeDistanceInMinutes = getTimeDistanceInMinutes(input_date);

            //call ago
            if (timeDistanceInMinutes == 0) {
                txt_date.setText("just now");
            } else if (timeDistanceInMinutes == 1) {
                txt_date.setText("1 minute ago");
            } else if (timeDistanceInMinutes >= 2 && timeDistanceInMinutes <= 59) {
                txt_date.setText(timeDistanceInMinutes + " minutes ago");
            } else if (timeDistanceInMinutes >= 60 && timeDistanceInMinutes <= 89) {
                // From 60 to 89 minutes the label is "1 hour ago"; 89 itself matches this branch
                // first, because branches are tested in order.
                txt_date.setText("1 hour ago");
            } else if (timeDistanceInMinutes >= 89 && timeDistanceInMinutes <= 1439) {
                // Divides by 60f so the hours round to nearest: 150 minutes gives 2.5, which
                // rounds to "3 hours ago".
                txt_date.setText(Math.round(timeDistanceInMinutes / 60f) + " hours ago");
            } else if (timeDistanceInMinutes >= 1440 && timeDistanceInMinutes <= 43199) {
                // This is int division, so whole days are cut off before rounding: 2000 minutes
                // gives 2000 / 1440 = 1, shown as "1 days".
                txt_date.setText(Math.round(timeDistanceInMinutes / 1440) + " days");
            } else if (timeDistanceInMinutes >= 43200 && timeDistanceInMinutes <= 86399) {
                txt_date.setText("1 month ago");
            } else if (timeDistanceInMinutes >= 86400 && timeDistanceInMinutes <= 525599) {
                // Also int division by 43200 minutes (30 days): 100000 minutes gives "2 months".
                txt_date.setText(Math.round(timeDistanceInMinutes / 43200) + " months");
            } else if (timeDistanceInMinutes >= 525600 && timeDistanceInMinutes <= 655199) {
                // 525600 minutes is 365 days. The next two fixed bands cover about 1.25 to 1.74
                // years and 1.74 to 2 years.
                txt_date.setText("1 year");
            } else if (timeDistanceInMinutes >= 655200 && timeDistanceInMinutes <= 914399) {
                txt_date.setText("1.5 year");
            } else if (timeDistanceInMinutes >= 914400 && timeDistanceInMinutes <= 1051199) {
                txt_date.setText("almost 2 years");
            } else {
                // Reached from 1051200 minutes, about two years, and also for negative gaps; int
                // division by 525600 truncates to whole years.
                txt_date.setText(Math.round(timeDistanceInMinutes / 525600) + " years");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the current time from a default-zone Calendar, so its millisecond value matches
     * System.currentTimeMillis.
     */
    public static Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    private static int getTimeDistanceInMinutes(long time) {
        long timeDistance = currentDate().getTime() - time;
        // Milliseconds become whole minutes by long division: a gap of 150000 ms gives 150 s, then
        // 2 minutes. The long is widened to float for Math.round, which returns the int.
        return Math.round(Math.abs(timeDistance) / 1000 / 60);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sliding_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The handlers below only start activities; the result still comes from the superclass,
        // which handles ids not matched here.
        int id = item.getItemId();

        try {
            // When the saved flag is on, the background item opens the custom-background editor;
            // otherwise it opens the settings screen instead.
            if (id == R.id.nav_setting_baground) {
                if (switch_bgtype) {
                    startActivity(new Intent(context, CustomeBagroundActivity.class));
                } else {
                    startActivity(new Intent(context, SettingActivity.class));
                }
            } else if (id == R.id.action_setting_font) {
                // Same pattern for fonts: the custom-text editor when the saved flag is set,
                // otherwise the settings screen.
                if (switch_fonttype) {
                    startActivity(new Intent(context, CustomeTextActivity.class));
                } else {
                    startActivity(new Intent(context, SettingActivity.class));
                }
            } else if (id == R.id.action_share) {
                // Shares a fixed promotional text through the system chooser, separate from the
                // status text on screen.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nHey check out my app at: https://play.google.com/store/apps/details?id=com.calveto.hp.gjstatus");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the toolbar's up arrow act like the back button instead of navigating to a parent
     * activity.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are released before the activity is torn down. Either may still be null
        // if its setup never ran or the share button was never tapped.
        if (adViewFB != null) {
            adViewFB.destroy();
        }
        if (facebookinterstitialAd != null) {
            facebookinterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
