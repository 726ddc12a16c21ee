/*
 * Pages through status texts for a ViewPager. The texts come from the festival list when it has
 * entries, otherwise from the single-category list, and both getCount and instantiateItem make the
 * same choice. Each page is inflated, styled from the "BagroundImages" preferences (background
 * image resource, text size, colour and asset font path), filled with its text and added to the
 * pager. The page view itself is the key object, which isViewFromObject and destroyItem depend on.
 */
package com.calveto.hp.gjstatus.adepter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.model.model_festival_selectedall_status;
import com.calveto.hp.gjstatus.model.model_single_category_status;

import java.util.ArrayList;

public class StatusViewPagerAdapter extends PagerAdapter {
    private ArrayList<model_single_category_status.Single_Status> single_Status;
    private ArrayList<model_festival_selectedall_status.Festival_StatusAll> status_festivalArray;

    private ImageView image_change;
    private TextView txt;

    private Context context;

    private int prf_img;
    private int prf_textsize;
    private int prf_textcolor;

    private String prf_textfont;

    /**
     * Default of 3 is replaced by the stored size whenever one is set.
     */
    int textSize=3;



    private SharedPreferences.Editor edt;
    private String A_FONT1 = "fonts/gtw.ttf";

    private Typeface myTypeface;



    public StatusViewPagerAdapter(Context context, ArrayList<model_single_category_status.Single_Status> single_Status, ArrayList<model_festival_selectedall_status.Festival_StatusAll> status_festivalArray) {
        this.context = context;
        this.single_Status = single_Status;
        this.status_festivalArray = status_festivalArray;

    }

    @Override
    public int getCount() {
        // A non-empty festival list wins; otherwise single_Status decides the count, so that list
        // must be present in this case.
        if (this.status_festivalArray != null && this.status_festivalArray.size()>0) {
            return status_festivalArray.size();
        } else {
            return single_Status.size();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(View view, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the view is attached to the pager further down.
        View v = layoutInflater.inflate(R.layout.status_custom_pager, null);

        image_change = v.findViewById(R.id.image_change);
        txt =  v.findViewById(R.id.image_text);

        // Preferences are read again for every page, so a change saved between page creations
        // shows on pages created later. Zero and the empty string mean that no value was stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("BagroundImages", Context.MODE_PRIVATE);
        edt = sharedPreferences.edit();
        prf_img = sharedPreferences.getInt("IMG", 0);
        prf_textsize = sharedPreferences.getInt("Textsize", 0);
        prf_textcolor = sharedPreferences.getInt("Textcolor",0);
        prf_textfont=sharedPreferences.getString("Textfont","");


        if(prf_img !=0)
        {
            image_change.setImageResource(prf_img);
        }

        // Colour is applied only together with a stored size. A stored colour with size 0 leaves
        // the layout's colour.
        if( prf_textsize!=0)
        {
            txt.setTextSize(prf_textsize);
            textSize=prf_textsize;

            txt.setTextColor(prf_textcolor);
            txt.setTextSize( textSize);
        }
        // Without a stored font, the bundled gtw.ttf is used and the size is forced to 16. For
        // example, a stored size of 20 with no font ends at 16.
        if(prf_textfont.equals(""))
        {
            myTypeface = Typeface.createFromAsset(v.getContext().getAssets(), A_FONT1);
            txt.setTypeface(myTypeface);
            txt.setTextSize(16);
        }
        else {
            // The stored string is treated as a path inside the app's assets.
            myTypeface = Typeface.createFromAsset(v.getContext().getAssets(),prf_textfont);
            txt.setTypeface(myTypeface);
        }
        // Same list choice as getCount. Any lookup failure, such as a position past the end, is
        // printed and the page keeps whatever text the layout gives it.
        try {

            if (status_festivalArray != null && status_festivalArray.size() > 0) {
                txt.setText(status_festivalArray.get(position).getAdd_status());
            } else {
                txt.setText(single_Status.get(position).getSingle_status());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ViewPager) view).addView(v, 0);
        return v;
    }

    /**
     * Older View-based overload; it removes the page just as the ViewGroup version above does.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
