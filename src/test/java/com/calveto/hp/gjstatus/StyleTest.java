/*
 * Checks the custom background and font settings end to end. The settings switches and the two
 * chooser screens store a background image, font, size and colour, and a status share page shows
 * them until the switches are turned off. The second test writes stored values straight into the
 * BagroundImages preferences. It shows that each value is read on its own and that switching the
 * font off leaves the background in place.
 */
package com.calveto.hp.gjstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calveto.hp.gjstatus.activity.StatusShareActivity;
import com.calveto.hp.gjstatus.customebaground.CustomeBagroundActivity;
import com.calveto.hp.gjstatus.customebaground.CustomeTextActivity;
import com.calveto.hp.gjstatus.setting.SettingActivity;

import org.junit.Test;

public class StyleTest extends AppTestBase {

    private StatusShareActivity statusPage() {
        // Opens a share page with a one-item JSON status array; the position extra is passed as a
        // string.
        return open(StatusShareActivity.class, new Intent(app, StatusShareActivity.class)
                .putExtra("SelectedStatusArray", "[{\"single_status\":\"Styled status\",\"single_status_dat\":\"2026-12-01 11:00:00\"}]")
                .putExtra("position", "0"));
    }

    private static View page(StatusShareActivity share) {
        // The pager's first child is the page for position 0, the only status in the array.
        ViewPager pager = share.findViewById(R.id.view_pager);
        return pager.getChildAt(0);
    }

    @Test
    public void chosenStyleShowsOnStatusPagesUntilSwitchedOff() {
        SettingActivity settings = open(SettingActivity.class);
        Switch background = settings.findViewById(R.id.switch_custome_background);
        Switch font = settings.findViewById(R.id.switch_customefont);
        background.setChecked(true);
        font.setChecked(true);
        // Turning the background switch on shows the row that opens the background chooser.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_change_bacground).getVisibility());

        settings.findViewById(R.id.ll_change_bacground).performClick();
        CustomeBagroundActivity backgrounds = follow(settings, CustomeBagroundActivity.class);
        // img_main2 shows the second image group, and row 0 of that group is the image16 drawable
        // checked below.
        backgrounds.findViewById(R.id.img_main2).performClick();
        clickRow(backgrounds.findViewById(R.id.rv_bg_Image2), 0);

        settings.findViewById(R.id.ll_customefont).performClick();
        CustomeTextActivity text = follow(settings, CustomeTextActivity.class);
        text.findViewById(R.id.img_change_font).performClick();
        text.findViewById(R.id.change_font3).performClick();
        // Each tool button opens its panel before its control is used: font 3, size 30 on the seek
        // bar, then colour row 2.
        text.findViewById(R.id.img_change_size).performClick();
        ((SeekBar) text.findViewById(R.id.seekBar1)).setProgress(30);
        text.findViewById(R.id.img_change_color).performClick();
        clickRow(text.findViewById(R.id.rvColors), 2);

        StatusShareActivity share = statusPage();
        TextView status = page(share).findViewById(R.id.image_text);
        assertEquals("Styled status", status.getText().toString());
        // Seek bar value 30 gives a text size of 30, and colour row 2 gives 0xFFD32F2F.
        assertEquals(30f, status.getTextSize(), 0.01f);
        assertEquals(0xFFD32F2F, status.getCurrentTextColor());
        // Font button 3 maps to the Roboto-Bold asset.
        assertEquals("fonts/Roboto-Bold.ttf", shadowOf(status.getTypeface()).getFontDescription().getFamilyName());
        ImageView image = page(share).findViewById(R.id.image_change);
        assertEquals(R.drawable.image16, shadowOf(image.getDrawable()).getCreatedFromResId());

        // With styles on, the page's menu offers the font screen; with them off, it offers the
        // settings screen.
        shadowOf(share).clickMenuItem(R.id.action_setting_font);
        assertEquals(CustomeTextActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        background.setChecked(false);
        font.setChecked(false);
        StatusShareActivity plain = statusPage();
        status = page(plain).findViewById(R.id.image_text);
        // With both switches off, a new page falls back to size 16 and no background image.
        assertEquals(16f, status.getTextSize(), 0.01f);
        assertNull(((ImageView) page(plain).findViewById(R.id.image_change)).getDrawable());
        shadowOf(plain).clickMenuItem(R.id.nav_setting_baground);
        assertEquals(SettingActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSavedStylePartStaysOnItsOwn() {
        SharedPreferences saved = app.getSharedPreferences("BagroundImages", Context.MODE_PRIVATE);
        saved.edit().putInt("IMG", R.drawable.image16).commit();
        SettingActivity settings = open(SettingActivity.class);
        ((Switch) settings.findViewById(R.id.switch_custome_background)).setChecked(true);
        Switch font = settings.findViewById(R.id.switch_customefont);
        font.setChecked(true);
        // Turning the font switch on and then off must not clear the stored background image.
        font.setChecked(false);
        assertEquals("the background stays chosen", R.drawable.image16, saved.getInt("IMG", 0));

        saved.edit().putInt("Textcolor", 0xFFD32F2F).commit();
        // A fresh CustomeTextActivity shows its sample text in the stored colour, and a later one
        // in the stored size.
        TextView sample = open(CustomeTextActivity.class).findViewById(R.id.textView1);
        assertEquals(0xFFD32F2F, sample.getCurrentTextColor());

        saved.edit().putInt("Textsize", 30).commit();
        sample = open(CustomeTextActivity.class).findViewById(R.id.textView1);
        assertEquals(30f, sample.getTextSize(), 0.01f);
    }
}
