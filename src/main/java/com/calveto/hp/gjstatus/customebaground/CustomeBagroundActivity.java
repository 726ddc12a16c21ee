/*
 * Lets the user pick a background image from one of two horizontal picker lists and keeps the
 * choice in the "BagroundImages" preferences under "IMG", where CustomeTextActivity also reads it.
 * onCreate finds the views, restores any saved image, creates the preference editor and wires two
 * thumbnails. Each thumbnail hides the main panel, shows its picker, fills that picker's list and
 * records which picker is open in flag. setImage shows a chosen drawable and saves its id.
 * onBackPressed uses flag to close the open picker and empty its list before it will leave the
 * activity.
 */
package com.calveto.hp.gjstatus.customebaground;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.adepter.Custome_Changebaground_Adepter1;
import com.calveto.hp.gjstatus.adepter.Custome_Changebaground_Adepter2;
import com.calveto.hp.gjstatus.model.BagroundImage;
import com.calveto.hp.gjstatus.model.BagroundImage_second;

import java.util.ArrayList;

public class CustomeBagroundActivity extends AppCompatActivity {
    private static final String TAG = "[CustomeBagroundActivity] : ";

    private Context context = this;
    private ImageView iv_setbaground_image;
    private LinearLayout ll_main_background;
    private ImageView img_main1, img_main2;
    private LinearLayout ll_image_rv_dialog_box;
    private LinearLayout ll_image_rv_dialog_box2;
    private RecyclerView rv_bg_Image;
    private RecyclerView rv_bg_Image2;
    /**
     * Both lists start empty in initView. They are filled only when their picker opens and are
     * emptied again when back closes it.
     */
    ArrayList<BagroundImage> Baground_Image1;
    ArrayList<BagroundImage_second> Baground_Image2;
    Custome_Changebaground_Adepter1 bg_imageAdepter;
    Custome_Changebaground_Adepter2 bg_imageAdepter2;

    /**
     * 0 means the main panel is shown, 1 means the left picker is open and 2 means the right
     * picker is open. onBackPressed reads this value to decide what back does.
     */
    private int flag = 0;
    private String title_name = "Change Bagraund Image";
    /**
     * Applied to textView1 in dip units by SetListener.
     */
    private int TextSize = 16;
    private SharedPreferences pref;
    private SharedPreferences.Editor ed;

    private TextView txtSeekBar;
    private AdView adView;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custome_baground_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i(TAG, "onCreate(), called : ");

        try {

            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            // On releases before Lollipop only the action bar gets this drawable, not the window.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.toolbar_baground,null));
            }
            getSupportActionBar().setTitle(title_name);
            initView();
            SharedPreferences get_Selected_img = getSharedPreferences("BagroundImages",Context.MODE_PRIVATE);
            // 0 is the default read when nothing was saved, and the image from the layout then
            // stays.
            int prf_img = get_Selected_img.getInt("IMG",0);

            if (prf_img !=0){
                iv_setbaground_image.setImageResource(prf_img);
            }
            // setImage writes through ed, so ed has to be set before setImage can save anything.
            // An exception thrown inside setImage is caught and printed.
            pref = getSharedPreferences("BagroundImages",Context.MODE_PRIVATE);
            ed=pref.edit();

            // The listeners use the views looked up in initView, so this call has to come after
            // it.
            SetListener();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up every view the other methods use and creates both empty lists. A failed lookup is
     * caught and printed, and the later code then works on null fields.
     */
    public void initView() {
        Log.i(TAG, "initView(), called ");

        try {
            iv_setbaground_image = findViewById(R.id.iv_setbaground_image);
            txtSeekBar = findViewById(R.id.textView1);

            ll_main_background = findViewById(R.id.ll_main_background);
            img_main1 = findViewById(R.id.img_main1);
            img_main2 = findViewById(R.id.img_main2);
            ll_image_rv_dialog_box = findViewById(R.id.ll_image_rv_dialog_box);
            ll_image_rv_dialog_box2 = findViewById(R.id.ll_image_rv_dialog_box2);
            rv_bg_Image = findViewById(R.id.rv_bg_Image);
            rv_bg_Image2 = findViewById(R.id.rv_bg_Image2);

            Baground_Image1 = new ArrayList<>();
            Baground_Image2 = new ArrayList<>();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetListener() {
        Log.i(TAG, "SetListener(), called ");

        try {
            txtSeekBar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSize);
            Log.i(TAG, "SetListener(), TextSize : " + TextSize);

            // Opens the left picker. flag is set last, after the list has been built.
            img_main1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_main_background.setVisibility(View.GONE);
                    ll_image_rv_dialog_box.setVisibility(View.VISIBLE);
                    setbagroundleft();
                    flag = 1;
                }
            });

            // Opens the right picker in the same way and sets flag to 2.
            img_main2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_main_background.setVisibility(View.GONE);
                    ll_image_rv_dialog_box2.setVisibility(View.VISIBLE);
                    setbagroundright();
                    flag = 2;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends 15 entries, with ids "1" to "15" mapped to image1 to image15. Each call appends
     * again, so the list must be cleared between openings, which onBackPressed does. Without that,
     * a second opening would show 30 items.
     */
    public void setbagroundleft() {
        Log.i(TAG, "setbagroundleft(), called ");
        try {

            Baground_Image1.add(new BagroundImage("1", R.drawable.image1));
            Baground_Image1.add(new BagroundImage("2", R.drawable.image2));
            Baground_Image1.add(new BagroundImage("3", R.drawable.image3));
            Baground_Image1.add(new BagroundImage("4", R.drawable.image4));
            Baground_Image1.add(new BagroundImage("5", R.drawable.image5));
            Baground_Image1.add(new BagroundImage("6", R.drawable.image6));
            Baground_Image1.add(new BagroundImage("7", R.drawable.image7));
            Baground_Image1.add(new BagroundImage("8", R.drawable.image8));
            Baground_Image1.add(new BagroundImage("9", R.drawable.image9));
            Baground_Image1.add(new BagroundImage("10", R.drawable.image10));
            Baground_Image1.add(new BagroundImage("11", R.drawable.image11));
            Baground_Image1.add(new BagroundImage("12", R.drawable.image12));
            Baground_Image1.add(new BagroundImage("13", R.drawable.image13));
            Baground_Image1.add(new BagroundImage("14", R.drawable.image14));
            Baground_Image1.add(new BagroundImage("15", R.drawable.image15));

            // With reverseLayout true, the first entry is placed at the far end of the horizontal
            // row.
            rv_bg_Image.setLayoutManager(new LinearLayoutManager(CustomeBagroundActivity.this,RecyclerView.HORIZONTAL,true));
            bg_imageAdepter = new Custome_Changebaground_Adepter1(CustomeBagroundActivity.this,Baground_Image1);
            rv_bg_Image.setAdapter(bg_imageAdepter);

            RecyclerView.State state = new RecyclerView.State();
            // The target position is the item count, 15 for this list, so the row scrolls toward
            // its last entries as soon as the picker opens.
            rv_bg_Image.getLayoutManager().smoothScrollToPosition(rv_bg_Image,state,rv_bg_Image.getAdapter().getItemCount());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as setbagroundleft, but with 11 entries, ids "1" to "11", mapped to image16 to
     * image26.
     */
    public void setbagroundright() {
        Log.i(TAG, "setbagroundright(), called ");

        try {
            Baground_Image2.add(new BagroundImage_second("1", R.drawable.image16));
            Baground_Image2.add(new BagroundImage_second("2", R.drawable.image17));
            Baground_Image2.add(new BagroundImage_second("3", R.drawable.image18));
            Baground_Image2.add(new BagroundImage_second("4", R.drawable.image19));
            Baground_Image2.add(new BagroundImage_second("5", R.drawable.image20));
            Baground_Image2.add(new BagroundImage_second("6", R.drawable.image21));
            Baground_Image2.add(new BagroundImage_second("7", R.drawable.image22));
            Baground_Image2.add(new BagroundImage_second("8", R.drawable.image23));
            Baground_Image2.add(new BagroundImage_second("9", R.drawable.image24));
            Baground_Image2.add(new BagroundImage_second("10", R.drawable.image25));
            Baground_Image2.add(new BagroundImage_second("11", R.drawable.image26));

            rv_bg_Image2.setLayoutManager(new LinearLayoutManager(CustomeBagroundActivity.this,RecyclerView.HORIZONTAL,true));
            bg_imageAdepter2 = new Custome_Changebaground_Adepter2(CustomeBagroundActivity.this,Baground_Image2);
            rv_bg_Image2.setAdapter(bg_imageAdepter2);

            RecyclerView.State state = new RecyclerView.State();
            // The target here is 11, the size of this list.
            rv_bg_Image2.getLayoutManager().smoothScrollToPosition(rv_bg_Image2,state,rv_bg_Image2.getAdapter().getItemCount());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the drawable and stores its resource id under "IMG". onCreate later restores it with
     * setImageResource when the value is non-zero. apply writes in the background.
     */
    public void setImage(int path) {
        Log.i(TAG, "setImage(), path " + path);

        try {
            iv_setbaground_image.setImageResource(path);
            ed.putInt("IMG",path);
            ed.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        // For example, with flag 1, back hides the left picker, shows the main panel and empties
        // the 15 entries, ready for the next opening. Only flag 0 reaches super and leaves the
        // activity.
        if (flag==1){
            ll_image_rv_dialog_box.setVisibility(View.GONE);
            ll_main_background.setVisibility(View.VISIBLE);
            Baground_Image1.clear();
            flag =0;
        }else if (flag==2){
            ll_image_rv_dialog_box2.setVisibility(View.GONE);
            ll_main_background.setVisibility(View.VISIBLE);
            Baground_Image2.clear();
            flag =0;
        }else {
            super.onBackPressed();
        }
    }
}
