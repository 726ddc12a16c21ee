/*
 * Lists text statuses with their author names in cards and animates each card as it is bound. A
 * tap opens StatusShareActivity. The whole list is serialized to JSON with Gson and sent together
 * with the tapped index and the sub-category name, so the share screen receives every status and
 * can start at the chosen one. The context field is captured from an inflated row in
 * onCreateViewHolder, because RecyclerView creates a holder before it binds one, so the context is
 * set before onBindViewHolder uses it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.activity.StatusShareActivity;
import com.calveto.hp.gjstatus.model.model_single_category_status;

import java.util.List;

public class Recycler_StatusDisplay_Adepter extends RecyclerView.Adapter<Recycler_StatusDisplay_Adepter.MyHolderView> {
   private Context context;
    private List<model_single_category_status.Single_Status> single_status;
    private  String sub_category_named,pos;
    /**
     * Holds the position of the previous bind. Starting at -1 makes position 0 count as a forward
     * move on the very first bind.
     */
    int lastPosition = -1;
    private View view;
    /**
     * Used as milliseconds by setScaleAnimation.
     */
    private static final int FADE_DURATION = 700;


    public Recycler_StatusDisplay_Adepter(List<model_single_category_status.Single_Status> results, String sub_category_named) {
        this.single_status=results;
        this.sub_category_named=sub_category_named;

    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.display_status_category_adepter,parent,false);
        // The constructor receives no Context, so the context is taken from the parent of the
        // inflated row.
        context = view.getContext();
        return new MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, final int position) {

        // Between them, the two checks animate any bind whose position differs from the previous
        // one. For example, binding 0, 1 and 2 animates each row on the way forward, and going
        // back to 1 after 2 animates it again through the second check. Because the first branch
        // updates lastPosition, both branches can never fire for the same bind.
        if (position > lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            setScaleAnimation(holder.card_view);
            lastPosition = position;
        }
        if (position < lastPosition){
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            setScaleAnimation(holder.card_view);
            lastPosition = position;
        }


        holder.txt_Status.setText(single_status.get(position).getSingle_status());
        holder.txt_user_nm.setText(single_status.get(position).getUser_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, StatusShareActivity.class);
                Gson gson = new Gson();
                // The entire list is serialized here, not only the tapped status, and the position
                // sent alongside tells the receiver which entry to use.
                String SelectedStatusArray = gson.toJson(single_status);

                intent.putExtra("SelectedStatusArray", SelectedStatusArray);
                intent.putExtra("sub_category_named",sub_category_named);
                // The index travels as a String, so the receiver has to read it with
                // getStringExtra and parse it.
                pos  = String.valueOf(position);
                intent.putExtra("position",pos);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return single_status.size();
    }

    private void setScaleAnimation(View view) {
        // Scales from zero to full size on both axes, pivoting at 0.5 of the view's own width and
        // height, so the card grows out from its center.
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
