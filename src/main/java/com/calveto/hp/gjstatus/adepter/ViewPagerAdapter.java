/*
 * Shows one image per page in a ViewPager, loading each entry's category image with Picasso into a
 * freshly inflated page. The page view is both what gets added to the pager and the key object
 * that isViewFromObject compares and destroyItem removes.
 */
package com.calveto.hp.gjstatus.adepter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.model.model_selected_category_image;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<model_selected_category_image.SelectedCategoryImage> SelectedImageArray;
    private ImageView image_change;

    private Context context;



    public ViewPagerAdapter(Context context, ArrayList<model_selected_category_image.SelectedCategoryImage> SelectedImageArray) {
        this.context = context;
        this.SelectedImageArray = SelectedImageArray;

    }

    @Override
    public int getCount() {
        // Page count follows the list exactly; an empty list shows no pages.
        return SelectedImageArray.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(View view, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = layoutInflater.inflate(R.layout.custom_pager, null);
        image_change = v.findViewById(R.id.image_change);
        // Picasso loads asynchronously, so the page appears at once and its image is filled in
        // when loading finishes.
        Picasso.with(this.context).load(SelectedImageArray.get(position).getCategory_images()).into(image_change);
        ((ViewPager) view).addView(v, 0);
        // Returned as the page key so that isViewFromObject can match it by identity.
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
