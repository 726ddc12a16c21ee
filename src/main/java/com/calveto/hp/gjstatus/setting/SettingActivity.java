/*
 * Shows two switches, one for a custom background and one for a custom font, each saved as the
 * boolean "isStart" in its own preference file, "Setting_baground" or "Setting_font". While a
 * switch is on, its row is visible and tapping it opens CustomeBagroundActivity or
 * CustomeTextActivity. Turning a switch off hides its row, empties that switch's file and removes
 * the related keys from "BagroundImages". onCreate must run initView before reading preferences
 * and before SetListener, since both use the views it looks up.
 */
package com.calveto.hp.gjstatus.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdView;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.customebaground.CustomeBagroundActivity;
import com.calveto.hp.gjstatus.customebaground.CustomeTextActivity;

public class SettingActivity extends AppCompatActivity {
    private Context context = this;

    private Switch switch_custome_background, switch_customefont;
    private LinearLayout ll_change_bacground, ll_customefont;
    private Button buttonLoadImage;
    private static final String TAG = "[SettingActivity]";
    int count = 0, count1 = 0;
    private SharedPreferences sharedpreferences_font;
    private SharedPreferences.Editor baground_cler;
    private SharedPreferences editor_pref;
    private AdView adViewSetting;

    private int flag = 0;
    /**
     * sharedpreferences is reassigned several times; the background listener reads this field when
     * it fires, so it must still point at "Setting_baground", as the last assignment in
     * SetListener leaves it.
     */
    private SharedPreferences pref, sharedpreferences;
    private SharedPreferences.Editor edt;
    private String title_name = "Setting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        //Enabling Up Arrow Here
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG, "onCreate(), called : ");
        // An exception inside is printed and the remaining steps are skipped, so a failure before
        // SetListener leaves both switches without listeners.
        try {
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.toolbar_baground, null));
            //To Change Background of the Window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(this.getResources(),
                        R.drawable.toolbar_baground, null));
            }
            //Set Title Here
            getSupportActionBar().setTitle(title_name);
            initView();
            editor_pref = getSharedPreferences("BagroundImages", Context.MODE_PRIVATE);
            // Created before SetListener because both switch listeners remove keys through this
            // editor when turned off.
            baground_cler = editor_pref.edit();
            sharedpreferences = getSharedPreferences("Setting_baground", Context.MODE_PRIVATE);
            if (sharedpreferences.getBoolean("isStart", false)) {
                // Neither count nor count1 is changed in this class, so a saved true flag makes
                // the row visible; a false or absent flag leaves the row as the layout defines it.
                if (count == 0) {
                    switch_custome_background.isChecked();
                    ll_change_bacground.setVisibility(View.VISIBLE);
                } else {
                    ll_change_bacground.setVisibility(View.GONE);
                }
            }
            //This Switch For Custome Font
            sharedpreferences = getSharedPreferences("Setting_font", Context.MODE_PRIVATE);
            if (sharedpreferences.getBoolean("isStart", false)) {
                if (count1 == 0) {
                    switch_customefont.isChecked();
                    ll_customefont.setVisibility(View.VISIBLE);
                } else {
                    ll_customefont.setVisibility(View.GONE);
                }
            }
            SetListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize the UI components
     */
    public void initView() {
        Log.i(TAG, "initView(), called : ");
        try {
            switch_custome_background = findViewById(R.id.switch_custome_background);
            switch_customefont = findViewById(R.id.switch_customefont);
            ll_change_bacground = findViewById(R.id.ll_change_bacground);
            ll_customefont = findViewById(R.id.ll_customefont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set all listener
     */
    public void SetListener() {
        Log.i(TAG, "SetListener(), called : ");
        try {
            ll_change_bacground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, CustomeBagroundActivity.class));
                }
            });
            ll_customefont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, CustomeTextActivity.class));
                }
            });
            sharedpreferences = getSharedPreferences("Setting_baground", Context.MODE_PRIVATE);
            // The saved state is applied before the listener is attached, so restoring it triggers
            // no write and clears no keys.
            switch_custome_background.setChecked(sharedpreferences.getBoolean("isStart", false));
            switch_custome_background.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the field at callback time, not a value captured at setup.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putBoolean("isStart", isChecked);
                    editor.commit();
                    if (switch_custome_background.isChecked()) {
                        ll_change_bacground.setVisibility(View.VISIBLE);
                    } else {
                        ll_change_bacground.setVisibility(View.GONE);
                        // Clearing after the put leaves the file empty, so a later read of
                        // "isStart" falls back to false; the entry under "IMG" in "BagroundImages"
                        // is removed as well.
                        editor.clear();
                        editor.commit();
                        baground_cler.remove("IMG");
                        baground_cler.commit();
                    }
                }
            });
            //This Switch For Custome Font
            sharedpreferences_font = getSharedPreferences("Setting_font", Context.MODE_PRIVATE);
            // Same order as the background switch: restore the state first, then attach the
            // listener.
            switch_customefont.setChecked(sharedpreferences_font.getBoolean("isStart", false));
            switch_customefont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = sharedpreferences_font.edit();
                    editor.putBoolean("isStart", isChecked);
                    editor.commit();
                    if (switch_customefont.isChecked()) {
                        ll_customefont.setVisibility(View.VISIBLE);
                    } else {
                        ll_customefont.setVisibility(View.GONE);
                        // Empties "Setting_font" and removes "Textsize", "Textcolor" and
                        // "Textfont" from "BagroundImages"; "IMG" in that file is left in place.
                        editor.clear();
                        editor.commit();
                        baground_cler.remove("Textsize");
                        baground_cler.remove("Textcolor");
                        baground_cler.remove("Textfont");
                        baground_cler.commit();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //This use for up button navigation
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like the back button, and returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }
}
