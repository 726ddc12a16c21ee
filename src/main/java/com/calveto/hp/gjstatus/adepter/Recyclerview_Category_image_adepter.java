/*
 * Shows image categories, each with a name and a thumbnail that Picasso loads from the category's
 * image value. A tap opens CategoryDisplay_Image_Activity with the category id, name and image
 * value as extras, and that screen then lists the category's images. Binding at a new position
 * animates the row and scales its name label; the row animation depends on the direction of the
 * move. The context comes from an inflated row and is reused when binding and navigating.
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

import com.squareup.picasso.Picasso;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.imageactivity.CategoryDisplay_Image_Activity;
import com.calveto.hp.gjstatus.model.model_category_image;

import java.util.ArrayList;

public class Recyclerview_Category_image_adepter extends RecyclerView.Adapter<Recyclerview_Category_image_adepter.MyHolderView> {
    private  Context context;
    private  ArrayList<model_category_image.CategoryImage> categories;


    /**
     * Previous bound position, starting at -1 so that the first bind at position 0 is taken as
     * forward.
     */
    int lastPosition = -1;

    private View view;
    private static final int FADE_DURATION = 700;

    public Recyclerview_Category_image_adepter(ArrayList<model_category_image.CategoryImage> results){

        this.categories=results;

    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.category_image_fragment_recycler_adepter_layout,parent,false);
        // The context is taken from the inflated view because none is passed to the constructor.
        context = view.getContext();
        return new MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, final int position) {
        // Moving forward, say from 1 to 2, plays uptodown. Moving back, from 2 to 1, plays
        // up_from_bottom. A rebind of the same position plays neither, and since the first branch
        // sets lastPosition, only one branch can run per bind.
        if (position > lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.uptodown);
            holder.itemView.startAnimation(animation);
            setScaleAnimation(holder.txt_name);
            lastPosition = position;
        }
        if (position < lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            setScaleAnimation(holder.txt_name);
            lastPosition = position;
        }

        // Both text views show the category name.
        holder.txt_name.setText(categories.get(position).getCategory_name());
        holder.tv_img_name.setText(categories.get(position).getCategory_name());
        // The image value is handed to Picasso as the load source, and the result is drawn into
        // the thumbnail asynchronously.
        Picasso.with(context).load(categories.get(position).getImage()).into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String  category_idd=categories.get(position).getCategory_idd();
                String category_name= categories.get(position).getCategory_name();
                String image= categories.get(position).getImage();

                Intent intent=new Intent(context, CategoryDisplay_Image_Activity.class);
                // Extras mapping: "id" gets the category id, "img_name" gets the category name and
                // "name" gets the image value. The receiving activity has to read them with these
                // exact keys.
                intent.putExtra("id",category_idd);
                intent.putExtra("img_name",category_name);
                intent.putExtra("name",image);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    private void setScaleAnimation(View view) {
        // Grows the label from 0 to full scale about its center, lasting FADE_DURATION
        // milliseconds.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    public class MyHolderView extends RecyclerView.ViewHolder  {
        private final TextView txt_name;
        private final TextView tv_img_name;
        private final ImageView imageView;
        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            txt_name=itemView.findViewById(R.id.txt_name);
            tv_img_name=itemView.findViewById(R.id.tv_img_name);
            // The field imageView is bound to the layout view whose id is thumbImage.
            imageView=itemView.findViewById(R.id.thumbImage);
        }
    }
}
