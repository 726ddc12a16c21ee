/*
 * Shows a list of local drawable thumbnails taken from BagroundImage items and, when a row is
 * tapped, passes that drawable's resource id to the hosting CustomeBagroundActivity through
 * setImage. The activity given to the constructor is also the context used for that callback, so
 * this adapter only works inside that activity.
 */
package com.calveto.hp.gjstatus.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.customebaground.CustomeBagroundActivity;
import com.calveto.hp.gjstatus.model.BagroundImage;

import java.util.ArrayList;

public class Custome_Changebaground_Adepter1 extends  RecyclerView.Adapter<Custome_Changebaground_Adepter1.Myviewholder>{
    private ArrayList<BagroundImage> imagelist;
    private Context context;

    /**
     * The parameter is typed as the activity rather than a plain Context, which guarantees that
     * the cast in the click handler succeeds.
     */
    public Custome_Changebaground_Adepter1(CustomeBagroundActivity customeBagroundActivity, ArrayList<BagroundImage> baground_image) {
        this.context=customeBagroundActivity;
        this.imagelist=baground_image;
    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.baground_image_adepter1,parent,false);
        return new Myviewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder holder, final int position) {

        // getImg_name yields an int drawable resource id, so it goes straight to setImageResource
        // without any loading step.
        holder.img.setImageResource(imagelist.get(position).getImg_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The resource id is read from the list again at click time, using the position
                // this row was bound with, and is then handed to the activity.
                int get_img=   imagelist.get(position).getImg_name();

                ((CustomeBagroundActivity) context).setImage(get_img);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagelist.size();
    }



    public class Myviewholder extends  RecyclerView.ViewHolder {
        ImageView img ;

        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);

        }
    }
}
