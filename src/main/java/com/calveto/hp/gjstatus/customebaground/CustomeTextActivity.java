/*
 * Lets the user style a sample text by font, size and color over the background image chosen in
 * CustomeBagroundActivity. All choices are stored at once in the shared "BagroundImages"
 * preferences. onCreate finds the views, wires the listeners, creates the editor and then restores
 * the saved image, color, size and font. Three icons each open one panel (font buttons, size seek
 * bar or color list) and set flag. onBackPressed uses flag to return to the main panel before it
 * will leave. Font and color choices are saved with commit as soon as they are made. Every seek
 * bar change is saved the same way.
 */
package com.calveto.hp.gjstatus.customebaground;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calveto.hp.gjstatus.ColorPickerAdapter;
import com.calveto.hp.gjstatus.R;

public class CustomeTextActivity extends AppCompatActivity {
    private static final String TAG = "[CustomeTextActivity]";

    private Context context = this;
    private ImageView iv_setbaground_image,img_change_color, img_change_font,img_change_size;

    private LinearLayout ll_main_background,ll_fontcolor_rv_dialog_box,ll_main_font,ll_main_sheekbar;

    private Button change_font1,change_font2,change_font3,change_font4;

    /**
     * The sample text that receives every font, size and color change.
     */
    TextView settextstyle;
    SeekBar seekBar;

    private SharedPreferences pref,pref1;
    private SharedPreferences.Editor edt;

    /**
     * 1 means the font panel is open, 2 the size panel and 3 the color panel. 0 means the main
     * panel is shown.
     */
    private int flag = 0;
    private String title_name = "Change Text And Font ";

    private AdView adView;
    private InterstitialAd mInterstitial;

    /**
     * The seek bar progress and the text size in sp are the same number. It starts at 3 until a
     * saved size replaces it.
     */
    int textSize = 3;
    private int mDefaultcolor;

    private Typeface myTypeface;

    /**
     * These asset paths are also what gets saved under "Textfont". onCreate passes the saved path
     * straight back to createFromAsset.
     */
    private String A_FONT1 ="fonts/gtw.ttf";
    private String A_FONT2 ="fonts/Oswald-Stencbab.ttf";
    private String A_FONT3 ="fonts/Roboto-Bold.ttf";
    private String A_FONT4 ="fonts/josefinslab_italic.ttf";
    private Boolean switch_type;

    /**
     * Values read back from "BagroundImages" in onCreate. 0 and the empty string mean nothing was
     * saved.
     */
    private int prf_img,prf_textsize,prf_textcolor;
    private String prf_textfont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custome_text_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG, "onCreate(), called : ");

        try {
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            }
            getSupportActionBar().setTitle(title_name);

            initView();
            // SetListener runs before edt is created. It sets the first progress before it
            // attaches the seek bar listener, so no save is attempted while edt is still null.
            SetListener();

            pref1  = getSharedPreferences("Setting_font",Context.MODE_PRIVATE);
            switch_type = pref1.getBoolean("isStart",false);
            pref = getSharedPreferences("BagroundImages",Context.MODE_PRIVATE);
            // One editor serves every save in this activity, so it has to exist before any
            // listener fires.
            edt = pref.edit();

            // "IMG" is the resource id that CustomeBagroundActivity.setImage stores.
            prf_img = pref.getInt("IMG",0);
            prf_textsize = pref.getInt("Textsize",0);
            prf_textcolor = pref.getInt("Textcolor",0);
            prf_textfont = pref.getString("Textfont","");


            if (prf_img != 0){
                iv_setbaground_image.setImageResource(prf_img);
            }
            // 0 is the read default and means nothing was saved, so a size of 0 picked on the seek
            // bar is not restored. Size and color are restored each on its own.
            if (prf_textcolor!=0){
                settextstyle.setTextColor(prf_textcolor);
            }
            if (prf_textsize!=0){
                settextstyle.setTextSize(prf_textsize);
                textSize = prf_textsize;
                // The listener is attached by now, so a progress that differs from 3 fires
                // onProgressChanged. That applies the same size again and commits it once more.
                seekBar.setProgress(textSize);
            }
            // An empty string means no font was saved. The text then shows at 16 unless a size was
            // saved.
            if (prf_textfont.equals("")){
                myTypeface = Typeface.createFromAsset(getAssets(), A_FONT1);
                settextstyle.setTypeface(myTypeface);
                settextstyle.setTextSize(prf_textsize != 0 ? prf_textsize : 16);
                // For example, with neither a size nor a font saved, the text shows at 16 sp in
                // the first font while the seek bar stays at 3. With a saved size of 20, both show
                // 20.
                seekBar.setProgress(textSize);
            }else{
                // If the saved path no longer names an asset, createFromAsset throws. Because font
                // is the last step restored, only the font is lost.
                myTypeface = Typeface.createFromAsset(getAssets(), prf_textfont);
                settextstyle.setTypeface(myTypeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the views. Every later step assumes these lookups succeeded, and a failure is only
     * printed.
     */
    public void initView() {
        Log.i(TAG, "initView(), called : ");

        try {
            iv_setbaground_image = findViewById(R.id.iv_setbaground_image);
            settextstyle = findViewById(R.id.textView1);

            ll_main_background = findViewById(R.id.ll_main_background);
            img_change_color = findViewById(R.id.img_change_color);
            img_change_font = findViewById(R.id.img_change_font);
            img_change_size = findViewById(R.id.img_change_size);
            ll_fontcolor_rv_dialog_box = findViewById(R.id.ll_fontcolor_rv_dialog_box);
            ll_main_font = findViewById(R.id.ll_main_font);

            change_font1 = findViewById(R.id.change_font1);
            change_font2 = findViewById(R.id.change_font2);
            change_font3 = findViewById(R.id.change_font3);
            change_font4 = findViewById(R.id.change_font4);
            ll_main_sheekbar = findViewById(R.id.ll_main_sheekbar);

            seekBar = findViewById(R.id.seekBar1);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetListener() {
        Log.i(TAG, "SetListener(), called : ");

        try {
            // The color panel hides all three other panels and builds a new color list on every
            // click.
            img_change_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag=3;
                    ll_fontcolor_rv_dialog_box.setVisibility(View.VISIBLE);
                    ll_main_background.setVisibility(View.GONE);
                    ll_main_font.setVisibility(View.GONE);
                    ll_main_sheekbar.setVisibility(View.GONE);
                    Display_text_color_recyclerview();
                }
            });
            // The font panel hides the main panel and the size panel.
            img_change_font.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag = 1;
                    ll_main_font.setVisibility(View.VISIBLE);
                    ll_main_background.setVisibility(View.GONE);
                    ll_main_sheekbar.setVisibility(View.GONE);
                }
            });
            // The size panel hides the main panel and the font panel.
            img_change_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag = 2;
                    ll_main_sheekbar.setVisibility(View.VISIBLE);
                    ll_main_font.setVisibility(View.GONE);
                    ll_main_background.setVisibility(View.GONE);
                }
            });

            // Each font button applies its typeface and saves its asset path with commit, which
            // writes before it returns. The last button pressed wins.
            change_font1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myTypeface = Typeface.createFromAsset(getAssets(), A_FONT1);
                    settextstyle.setTypeface(myTypeface);
                    edt.putString("Textfont",A_FONT1);
                    edt.commit();
                }
            });


            change_font2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), A_FONT2);
                    settextstyle.setTypeface(typeface);
                    edt.putString("Textfont",A_FONT2);
                    edt.commit();
                }
            });


            change_font3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myTypeface = Typeface.createFromAsset(getAssets(), A_FONT3);
                    settextstyle.setTypeface(myTypeface);
                    edt.putString("Textfont",A_FONT3);
                    edt.commit();
                }
            });


            change_font4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myTypeface = Typeface.createFromAsset(getAssets(), A_FONT4);
                    settextstyle.setTypeface(myTypeface);
                    edt.putString("Textfont",A_FONT4);
                    edt.commit();
                }
            });


            seekBar.setProgress(textSize);
            // The progress maps straight to sp. For example, progress 24 gives 24 sp. fromUser is
            // ignored, so changes made in code are saved just like drags, and a drag commits once
            // for every step it passes.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textSize = progress;
                    settextstyle.setTextSize(textSize);

                    edt.putInt("Textsize", textSize);
                    edt.commit();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the color row with a new ColorPickerAdapter each time the panel opens. A tapped color
     * is applied to the text and committed under "Textcolor". onCreate later skips a saved value
     * of 0.
     */
    private void Display_text_color_recyclerview()
    {
        RecyclerView rvColors = findViewById(R.id.rvColors);
        rvColors.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL,false));
        rvColors.setHasFixedSize(true);
        ColorPickerAdapter adapter = new ColorPickerAdapter(getApplicationContext());
        adapter.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colors) {
                mDefaultcolor  = colors;
                settextstyle.setTextColor(mDefaultcolor);

                edt.putInt("Textcolor",mDefaultcolor);
                edt.commit();
            }
        });
        rvColors.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so it closes an open panel first.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {

        // Each non-zero flag hides its own panel, shows the main panel again and resets flag. Only
        // flag 0 reaches super and leaves the activity.
        if (flag==1){
            ll_main_font.setVisibility(View.GONE);
            ll_main_background.setVisibility(View.VISIBLE);
            flag =0;
        }else if (flag==2){
            ll_main_sheekbar.setVisibility(View.GONE);
            ll_main_background.setVisibility(View.VISIBLE);
            flag =0;
        }else if (flag==3){
            ll_fontcolor_rv_dialog_box.setVisibility(View.GONE);
            ll_main_background.setVisibility(View.VISIBLE);
            flag =0;
        }else {
            super.onBackPressed();
        }
    }
}
