/*
 * Does the same job as Custome_Changebaground_Adepter1 but for BagroundImage_second items. It
 * shows each drawable thumbnail and, on a tap, sends that drawable's resource id to
 * CustomeBagroundActivity.setImage. The activity passed in is kept as the context, so the click
 * callback depends on being hosted by that activity.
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
import com.calveto.hp.gjstatus.model.BagroundImage_second;

import java.util.ArrayList;

public class Custome_Changebaground_Adepter2 extends  RecyclerView.Adapter<Custome_Changebaground_Adepter2.Myviewholder>{
    private ArrayList<BagroundImage_second> baground_image2;

    private Context context;

    /**
     * Accepting CustomeBagroundActivity here is what lets onClick cast the stored context back to
     * it without failing.
     */
    public Custome_Changebaground_Adepter2(CustomeBagroundActivity customeBagroundActivity, ArrayList<BagroundImage_second> baground_image) {
        this.context=customeBagroundActivity;
        this.baground_image2=baground_image;
    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // This inflates the same row layout as Custome_Changebaground_Adepter1, so both adapters
        // depend on that layout containing the R.id.img ImageView.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.baground_image_adepter1,parent,false);
        return new Myviewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder holder, final int position) {

        // The value is an int drawable resource id, not a name or URL, so setImageResource can
        // display it directly.
        holder.img.setImageResource(baground_image2.get(position).getImg_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tapped row's resource id is sent to the activity, which decides how to apply
                // it.
                int get_img=   baground_image2.get(position).getImg_name();
                ((CustomeBagroundActivity) context).setImage(get_img);

            }
        });
    }

    @Override
    public int getItemCount() {
        return baground_image2.size();
    }

    public class Myviewholder extends  RecyclerView.ViewHolder {
        ImageView img ;

        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
        }
    }
}
