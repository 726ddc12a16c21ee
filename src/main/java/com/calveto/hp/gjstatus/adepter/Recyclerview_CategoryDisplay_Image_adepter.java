/*
 * Shows the images of one selected category in a list, with a caption, the uploader's name and a
 * thumbnail loaded by Picasso. A tap opens StatusShareImageActivity with the whole list as Gson
 * JSON, the category name and the tapped index as a String. Rows slide in using up_from_bottom,
 * and the caption also scales, whenever the bound position changes. The context is captured in
 * onCreateViewHolder and reused for animations, Picasso and starting the activity.
 */
package com.calveto.hp.gjstatus.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.imageactivity.StatusShareImageActivity;
import com.calveto.hp.gjstatus.model.model_selected_category_image;

import java.util.ArrayList;

public class Recyclerview_CategoryDisplay_Image_adepter extends RecyclerView.Adapter<Recyclerview_CategoryDisplay_Image_adepter.MyHolderView> {
   private Context context;
    private ArrayList<model_selected_category_image.SelectedCategoryImage> select_cat_allimage;
    private  String img_category,pos;
    /**
     * Index of the previous bind. Starting at -1 means the first row, at 0, is treated as a
     * forward move.
     */
    int lastPosition = -1;

    private View view;
    private static final int FADE_DURATION = 700;


    public Recyclerview_CategoryDisplay_Image_adepter(ArrayList<model_selected_category_image.SelectedCategoryImage> results, String img_category){
        this.select_cat_allimage=results;
        this.img_category=img_category;

    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_all_image_fragment_recycler_adepter_layout,parent,false);
        // The constructor only receives data, so the context comes from the freshly inflated row.
        context = view.getContext();
        return new MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, final int position) {

        // The slide and scale animations run on any change of position: a forward bind from 4 to 5
        // takes the first branch, and a backward bind from 5 to 4 takes the second. After the
        // first branch runs, lastPosition equals position, so the second branch is skipped for
        // that bind.
        if (position > lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            // Unlike the card-based adapters, here the scale is applied to the caption text view.
            setScaleAnimation(holder.txt_name);
            lastPosition = position;
        }
        if (position < lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            setScaleAnimation(holder.txt_name);
            lastPosition = position;
        }


        // The caption is set to getCategory_images, which is the same value Picasso loads as the
        // image source a few lines below.
        holder.txt_name.setText(select_cat_allimage.get(position).getCategory_images());
        holder.tv_img_uname.setText(select_cat_allimage.get(position).getUser_name());
        // Picasso loads the image asynchronously into the recycled ImageView, so a reused holder
        // shows the image for its current row.
        Picasso.with(context).load(select_cat_allimage.get(position).getCategory_images()).into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, StatusShareImageActivity.class);

                Gson gson = new Gson();
                // The whole image list is serialized rather than only the tapped entry, so the
                // share screen can step through every image of the category.
                String SelectedImageArray = gson.toJson(select_cat_allimage);
                intent.putExtra("SelectedImageArray", SelectedImageArray);

                // "img_category" carries the category name passed to the constructor, unchanged
                // for every row.
                intent.putExtra("img_category",img_category);
                // The position is stored as text, so the receiver reads it with getStringExtra.
                pos  = String.valueOf(position);
                intent.putExtra("position",pos);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

            return select_cat_allimage.size();

    }

    private void setScaleAnimation(View view) {
        // Scales the view from nothing to full size around its own center for FADE_DURATION
        // milliseconds.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    public class MyHolderView extends RecyclerView.ViewHolder {
        private final TextView txt_name;
        private final TextView tv_img_uname;
        private final ImageView imageView;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            txt_name=itemView.findViewById(R.id.txt_name);
            tv_img_uname=itemView.findViewById(R.id.tv_img_uname);
            // In the layout the image view's id is thumbImage, while the field is named imageView.
            imageView=itemView.findViewById(R.id.thumbImage);
        }
    }
}
