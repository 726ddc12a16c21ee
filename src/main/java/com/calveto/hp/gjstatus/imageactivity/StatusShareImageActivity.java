/*
 * Shows a swipeable pager of category images received as a JSON intent extra, with previous and
 * next buttons, an "n/total" counter and a relative-time label for the current image, plus actions
 * to save or share it. onCreate parses the extras, then init looks up the views and SetListener
 * wires the adapter and listeners, so init must run before SetListener. Sharing downloads the
 * image on a background thread, writes it as a PNG to app-specific storage and hands a
 * FileProvider URI to a chooser on the UI thread. Saving passes the URL to the system
 * DownloadManager. A banner ad and on-demand interstitials are loaded alongside the pager and
 * destroyed in onDestroy.
 */
package com.calveto.hp.gjstatus.imageactivity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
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
import com.calveto.hp.gjstatus.adepter.ViewPagerAdapter;
import com.calveto.hp.gjstatus.model.model_selected_category_image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StatusShareImageActivity extends AppCompatActivity {
    private ImageView iv_privies,iv_next,iv_share,iv_save;
    private Context context=this;
    /**
     * Parsed from the intent extra in onCreate; pager page i shows element i, and the counter,
     * date label, save and share actions all index it with the pager's current item.
     */
    private ArrayList<model_selected_category_image.SelectedCategoryImage>SelectedImageArray;
    private ViewPagerAdapter displayAdapter;
    private ViewPager viewPager;
    /**
     * pos is the raw starting index from the intent; ImageUrlFromServer records the last URL
     * passed to shareItem.
     */
    private String pos,ImageUrlFromServer;
    private TextView txt_total,txt_date;

    /**
     * position is the starting page parsed from pos and is applied once in SetListener.
     */
    private int position,lastPosition,mScrollState,mCurrentPosition;

    private final static String TAG="[StatusShareImageActivity]";

    private InterstitialAd facebookinterstitialAd;
    private AdView adViewFB;
    private SharedPreferences prf;
    private boolean switch_bgtype;
    private com.google.android.gms.ads.InterstitialAd googleInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_category_all_image_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG, "onCreate(), called : ");

        try {
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            }

            prf=getSharedPreferences("Setting_baground", Context.MODE_PRIVATE);
            switch_bgtype = prf.getBoolean("isStart", false);

            Intent intent = getIntent();
            String SelectedImageArrayFromServer = intent.getStringExtra("SelectedImageArray");
            String img_category = intent.getStringExtra("img_category");
            Gson gson = new Gson();
            // Gson turns the JSON array text into a list of model objects through the TypeToken's
            // generic type; a null extra yields a null list.
            SelectedImageArray = gson.fromJson(SelectedImageArrayFromServer,
                    new TypeToken<ArrayList<model_selected_category_image.SelectedCategoryImage>>() {
                    }.getType());

            pos = intent.getStringExtra("position");
            // A missing or non-numeric extra throws NumberFormatException here, and the catch
            // below then skips init, SetListener and the banner entirely.
            position = Integer.parseInt(pos);

            getSupportActionBar().setTitle(img_category);

            // Order matters: SetListener uses the views that init looks up, and BannerViewFB needs
            // the content view set above.
            init();
            SetListener();
            BannerViewFB();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void BannerViewFB(){
        Log.i(TAG, "BannerView(), called : ");
        try {
            // The placement id comes from string resources; the banner is a fixed 50dp-high strip
            // added into the layout's container below.
            adViewFB = new AdView(this, getResources().getString(R.string.fb_baner_id), AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            LinearLayout adContainer = findViewById(R.id.bannerfb_shareimage);
            // Add the ad view to your activity layout
            adContainer.addView(adViewFB);

            // Set an AdListener for the AdView
            adViewFB.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i(TAG, "MyViewPagerAdapter, onError(): "+adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.i(TAG, "MyViewPagerAdapter, onAdLoaded: "+ad);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Request an ad
            adViewFB.loadAd();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void facebookFullScreenAds() {
        Log.i(TAG, "facebookFullScreenAds(), called : ");
        try {
            if (facebookinterstitialAd != null) {
                facebookinterstitialAd.destroy();
            }
            // A fresh interstitial is built on every call with the fullscreen placement id from
            // resources.
            facebookinterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_fullscreen_id));
            // Set listeners for the Interstitial Ad
            facebookinterstitialAd.setAdListener(new InterstitialAdListener() {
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
            });

            // Loading is asynchronous; the onAdLoaded callback above shows the ad as soon as it
            // arrives, so there is no separate show step.
            facebookinterstitialAd.loadAd();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void showInterstitialGoogle() {
        if (googleInterstitialAd.isLoaded()) {
            googleInterstitialAd.show();
        }
    }


    private void init(){
        Log.i(TAG, "initView(), called : ");
        try {
            viewPager=findViewById(R.id.view_pager);

            iv_privies=findViewById(R.id.iv_privies);
            iv_next=findViewById(R.id.iv_next);
            iv_share=findViewById(R.id.iv_share);
            iv_save=findViewById(R.id.iv_save);

            txt_total=findViewById(R.id.txt_total);
            txt_date=findViewById(R.id.txt_date);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void SetListener(){
        Log.i(TAG, "SetListener(), called : ");
        try {
            displayAdapter = new ViewPagerAdapter(getApplicationContext(), SelectedImageArray);
            viewPager.setAdapter(displayAdapter);
            // The adapter must be set before setCurrentItem, otherwise the pager has no pages to
            // select.
            viewPager.setCurrentItem(position);


            viewPager.setPageTransformer(true,new CubeInTransformer());

            viewPager.setPageTransformer(true,new CubeOutTransformer());

            // The label is 1-based: index 0 of a 5-item list reads "1/5".
            txt_total.setText((viewPager.getCurrentItem()+1)+"/"+SelectedImageArray.size());

            // Fills the date label for the starting page; later pages update it through the button
            // and page-change listeners.
            getTimeAgo(SelectedImageArray.get(viewPager.getCurrentItem()).getCategory_date());

            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // String.valueOf turns a null image field into the text "null" rather than
                    // throwing.
                    downloadFile(String.valueOf(SelectedImageArray.get(viewPager.getCurrentItem()).getCategory_images()));
                }
            });

            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "onCreate(), called : shareItem:  ");
                    // Each share tap creates and loads a new interstitial, which replaces and
                    // destroys the previous one held in the field. It is shown as soon as it loads.
                    facebookFullScreenAds();
                    // Uses the pager's current item, so the shared image is the one on screen at
                    // tap time.
                    shareItem(String.valueOf(SelectedImageArray.get(viewPager.getCurrentItem()).getCategory_images()));
                    Log.i(TAG, "onCreate(), called : shareItem:  "+SelectedImageArray.get(position).getCategory_images());
                }
            });

            iv_privies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ViewPager clamps the index, so on the first page -1 stays at 0 and the
                    // labels are simply refreshed for the same item.
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                    txt_total.setText((viewPager.getCurrentItem()+1)+"/"+SelectedImageArray.size());
                    getTimeAgo(SelectedImageArray.get(viewPager.getCurrentItem()).getCategory_date());
                }
            });

            iv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the last page the index is clamped to count-1, so the tap just refreshes
                    // the labels.
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                    txt_total.setText((viewPager.getCurrentItem()+1)+"/"+SelectedImageArray.size());
                    getTimeAgo(SelectedImageArray.get(viewPager.getCurrentItem()).getCategory_date());
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Fires on swipes and on the programmatic moves from the buttons, so the label
                    // refresh in those click handlers repeats this work.
                    txt_total.setText((viewPager.getCurrentItem()+1)+"/"+SelectedImageArray.size());
                    getTimeAgo(SelectedImageArray.get(viewPager.getCurrentItem()).getCategory_date());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                private void setNextItemIfNeeded() {
                    if (!isScrollStateSettling()) {
                        handleSetNextItem();
                    }
                }

                private boolean isScrollStateSettling() {
                    return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
                }

                private void handleSetNextItem() {
                    lastPosition = viewPager.getAdapter().getCount() - 1;

                    if (mCurrentPosition == 0) {
                        viewPager.setCurrentItem(lastPosition, false);
                    } else if (mCurrentPosition == lastPosition) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void getTimeAgo(String s_date) {
        Log.i(TAG, "getTimeAgo(String), called : "+s_date);
        try {
            // Parses text such as a date followed by 24-hour time with seconds, read in the
            // device's default time zone.
            java.text.DateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateTime = null;
            try {
                // If parsing fails, dateTime stays null and the next line throws, which the outer
                // catch handles, leaving the label unchanged.
                dateTime = dff.parse(s_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int timeDif=getTimeDistanceInMinutes(dateTime.getTime());

            // Thresholds are in minutes: 60 per hour, 1440 per day, 43200 per 30-day month and
            // 525600 per 365-day year.
            if (timeDif==0)
            {
                txt_date.setText("just now");
            }
            else if (timeDif==1)
            {
                txt_date.setText("1 minute ago");
            }
            else if (timeDif>=2&&timeDif<=59)
            {
                txt_date.setText(timeDif + " minutes ago");
            }
            else if (timeDif>=60&&timeDif<=89)
            {
                txt_date.setText("1 hour ago");
            }
            else if (timeDif>=89&&timeDif<=1439)
            {
                // Rounded to the nearest hour, so 150 minutes gives 2.5, rounded up to 3, and
                // shows "3 hours ago".
                txt_date.setText(Math.round(timeDif/60f) + " hours ago");
            }
            else if (timeDif>=1440&&timeDif<=43199)
            {
                // timeDif/1440 is integer division before the round, so 3000 minutes gives 2 and
                // shows "2 days".
                txt_date.setText(Math.round(timeDif/1440) + " days");
            }
            else if (timeDif>=43200&&timeDif<=86399)
            {
                txt_date.setText("1 month ago");
            }
            else if (timeDif>=86400&&timeDif<=525599)
            {
                // Integer division again: 100000 minutes / 43200 gives 2, shown as "2 months".
                txt_date.setText(Math.round(timeDif/43200) + " months");
            }
            else if (timeDif>=525600&&timeDif<=655199)
            {
                txt_date.setText("1 year");
            }
            else if (timeDif>=655200&&timeDif<=914399)
            {
                txt_date.setText("1.5 year");
            }
            else if (timeDif>=914400&&timeDif<=1051199)
            {
                txt_date.setText("almost 2 years");
            }
            else
            {
                // Reached from 1051200 minutes upward; integer division gives whole years, so
                // 1200000 minutes shows "2 years".
                txt_date.setText(Math.round(timeDif/525600) + " years");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    /**
     * Returns the absolute gap between now and the given epoch milliseconds in whole minutes, so a
     * future date yields a positive count like a past one.
     */
    private static int getTimeDistanceInMinutes(long time) {
        long timeDistance = currentDate().getTime() - time;
        // The long divisions truncate before rounding: 150000 ms becomes 150 s, then 2 minutes.
        return Math.round(Math.abs(timeDistance) / 1000 / 60);
    }

    public void shareItem(final String s) {
        Log.i(TAG, "shareItem(), called : url:  "+s);
        ImageUrlFromServer=s;
        // Each tap starts a new thread because Android forbids network access on the main thread;
        // nothing waits for or cancels it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getBitmapFromURL(s);
            }
        }).start();
    }
    /**
     * The download and decode run on the calling thread, a background one from shareItem; the share
     * step runs on the UI thread. The method returns null on an IOException, and a stream that
     * cannot be decoded gives a null bitmap, which the share step then ignores.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            final Bitmap bitmap= BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            // The share step touches the activity and starts a chooser, so it is posted to the UI
            // thread rather than run on the download thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareImageFromBitmap(bitmap);
                }
            });
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
    /**
     * Runs on the UI thread; if the bitmap could not be written or was null, no chooser is shown.
     */
    private void shareImageFromBitmap(Bitmap bitmap) {

        Uri uri = getUriImageFromBitmap(bitmap, context);
        if (uri == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/png");
        // Lets the chosen receiving app read the content URI without holding storage permission
        // itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }

    /**
     * Writes the bitmap to a new file in the app's external Pictures directory and returns a
     * content URI for it, or null when the bitmap is null or writing fails.
     */
    private Uri getUriImageFromBitmap(Bitmap bitmap,Context context) {
        OutputStream fout = null;
        Uri imageFileUri = null;
        if (bitmap == null) {
            return null;
        }
        try
        {
            // The name carries the current time in milliseconds, so each share writes a separate
            // file and earlier files are left in place.
            File imagesFolder = new File( context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_"+System.currentTimeMillis()+".png");
            fout = new FileOutputStream(imagesFolder);
            // PNG is lossless, so the quality value 90 is ignored by the compressor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();
            // FileProvider maps the file to a content URI under this authority; it throws
            // IllegalArgumentException if no configured path covers the file.
            imageFileUri = FileProvider.getUriForFile(context, "com.calveto.hp.gjstatus.provider", imagesFolder);

        }catch (IOException e){
            e.printStackTrace();
            // Closes the stream on failure so the file handle is released; an error while closing
            // is ignored and the method returns null.
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException ignored) {
            }
        }
        return  imageFileUri;
    }

    public void downloadFile(String image_url)
    {
        try {

            // Creates a folder under the external storage root if it does not exist; the download
            // destination below is set separately in the public Pictures directory.
            File folder = new File(Environment.getExternalStorageDirectory()+"/G J Status");

            if (!folder.exists())
            {
                folder.mkdirs();
            }
            DownloadManager downloadmanager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(image_url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Allows Wi-Fi or mobile data but not roaming; the destination name is fixed, so every
            // save targets "G J Status/Image.jpg" under the public Pictures directory.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle("G J Status")
                    .setDescription("Plz wait Image Downloading...")
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "G J Status/Image.jpg");
            // The toast appears as soon as the request is built and does not wait for the download
            // to finish.
            Toast.makeText(this, "Images Save Successfuly..", Toast.LENGTH_SHORT).show();
            // Hands the request to the system download service, which runs it outside this
            // activity; the returned id is not kept.
            downloadmanager.enqueue(request);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button, closing this screen.
        this.onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both ads are released here so their resources do not outlive the activity; the
        // interstitial may be null if share was never tapped.
        if (adViewFB != null) {
            adViewFB.destroy();
        }
        if (facebookinterstitialAd != null) {
            facebookinterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
