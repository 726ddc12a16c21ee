/*
 * Shows festival statuses and their authors in the same card layout that
 * Recycler_StatusDisplay_Adepter uses, with a scale animation on bind. A tap opens
 * StatusShareActivity with the entire list as Gson JSON, the sub-category name and the tapped
 * index. The list goes under "status_festivalArray", not "SelectedStatusArray", which lets the
 * receiving activity tell which kind of list it was given. The context comes from the first
 * inflated row and is used when the activity is started.
 */
package com.calveto.hp.gjstatus.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.activity.StatusShareActivity;
import com.calveto.hp.gjstatus.model.model_festival_selectedall_status;

import java.util.List;

public class Recycler_SubCategory_StatusDisplay_Adepter extends RecyclerView.Adapter<Recycler_SubCategory_StatusDisplay_Adepter.MyHolderView> {
    private Context context;
    private List<model_festival_selectedall_status.Festival_StatusAll> all_festival_status;
    private  String all_sub_item,pos;
    /**
     * Position of the previous bind, starting at -1 so that the first bind at position 0 counts as
     * moving forward.
     */
    int lastPosition = -1;
    private View view;
    private static final int FADE_DURATION = 700;


    public Recycler_SubCategory_StatusDisplay_Adepter(List<model_festival_selectedall_status.Festival_StatusAll> results, String all_sub_item) {
        this.all_festival_status=results;
        this.all_sub_item=all_sub_item;

    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.display_status_category_adepter,parent,false);
        // No Context is passed to the constructor, so it is taken from the inflated view instead.
        context = view.getContext();
        return new MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, final int position) {

        // These two checks run the scale animation whenever the position differs from the last one
        // bound, forward or back. Only the scale effect is applied here; there is no slide
        // animation on the whole row.
        if (position > lastPosition){
            setScaleAnimation(holder.card_view);
            lastPosition = position;
        }
        if (position < lastPosition){
            setScaleAnimation(holder.card_view);
            lastPosition = position;
        }


        // The status text comes from getAdd_status, while the author line uses getUser_name.
        holder.txt_Status.setText(all_festival_status.get(position).getAdd_status());
        holder.txt_user_nm.setText(all_festival_status.get(position).getUser_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, StatusShareActivity.class);
                Gson gson = new Gson();
                // Serializes every status in the list so the share screen can move between them.
                // The position extra below selects the starting entry.
                String SelectedStatusArray = gson.toJson(all_festival_status);

                intent.putExtra("status_festivalArray", SelectedStatusArray);
                // The key "sub_category_named" is the same one Recycler_StatusDisplay_Adepter
                // uses, although the value here is all_sub_item.
                intent.putExtra("sub_category_named", all_sub_item);
                // The index is sent as a String, for example "3" for the fourth row.
                pos  = String.valueOf(position);
                intent.putExtra("position",pos);


                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return all_festival_status.size();
    }

    private void setScaleAnimation(View view) {
        // Grows the card from 0 to 1 scale around its center over FADE_DURATION milliseconds.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    public class MyHolderView extends RecyclerView.ViewHolder {
        private final CardView card_view;
        private final TextView txt_Status, txt_user_nm;
        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            card_view=itemView.findViewById(R.id.card_view);
            txt_Status=itemView.findViewById(R.id.txt_Status);
            txt_user_nm=itemView.findViewById(R.id.txt_user_nm);



        }
    }
}
