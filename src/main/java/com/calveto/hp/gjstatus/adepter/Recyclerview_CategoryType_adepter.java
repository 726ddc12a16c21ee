/*
 * Lists sub-categories by name in cards, and a tap opens Category_StatusDisplay_Activity for the
 * chosen one. Only that sub-category's id and name are sent, not the whole list; the next screen
 * receives these and nothing else from this adapter. Each bind at a new position slides the row in
 * with slide_in_up and scales its card from the center. The context used for animations and
 * navigation is captured when a row is inflated.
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

import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.activity.Category_StatusDisplay_Activity;
import com.calveto.hp.gjstatus.model.model_category;

import java.util.List;

public class Recyclerview_CategoryType_adepter extends RecyclerView.Adapter<Recyclerview_CategoryType_adepter.MyHolderView> {
   private Context context;
    private List<model_category.Category_Status> Category_Fes_Jok;

    /**
     * Tracks the previous bound position. It starts at -1, so binding position 0 is a forward
     * move.
     */
    int lastPosition = -1;

    private View view;
    private static final int FADE_DURATION = 700;


    public Recyclerview_CategoryType_adepter(List<model_category.Category_Status> results) {
        this.Category_Fes_Jok=results;

    }
    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.language_fragment_recycler_adepter_layout,parent,false);
        // Because the constructor takes no Context, the inflated row supplies it, and
        // onBindViewHolder later relies on that value.
        context = view.getContext();
        return new MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, final int position) {

        // Both directions run the same pair of animations, so together these checks animate any
        // bind whose position differs from lastPosition. For example, going from 2 to 3 or from 3
        // to 2 animates the row, while a rebind at the same position does not.
        if(position > lastPosition){

            Animation animation= AnimationUtils.loadAnimation(context,R.anim.slide_in_up);
            holder.itemView.startAnimation(animation);

            setScaleAnimation(holder.card_view);
            lastPosition=position;
        }

        if(position < lastPosition){
            Animation animation= AnimationUtils.loadAnimation(context,R.anim.slide_in_up);
            holder.itemView.startAnimation(animation);

            setScaleAnimation(holder.card_view);
            lastPosition=position;
        }

        // The sub-category name is the only text shown on each row.
        holder.txt_name.setText(Category_Fes_Jok.get(position).getSub_category_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id and name are read from the list when the row is tapped and become the
                // "sub_category_id" and "sub_category_name" extras.
                String sub_category_id= Category_Fes_Jok.get(position).getSub_category_id();
                String  sub_category_name= Category_Fes_Jok.get(position).getSub_category_name();

                Intent intent=new Intent(context, Category_StatusDisplay_Activity.class);
                intent.putExtra("sub_category_id",sub_category_id);
                intent.putExtra("sub_category_name",sub_category_name);

                // The context is the row's context, which comes from the hosting screen, so the
                // new activity starts from there.
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return Category_Fes_Jok.size();
    }
    private void setScaleAnimation(View view) {
        // Both axes go from 0 to 1 with the pivot at half the view's own size, so the card grows
        // from its middle over 700 ms.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    public class MyHolderView extends RecyclerView.ViewHolder {
        private final CardView card_view;
        private final TextView txt_name;

        public MyHolderView(@NonNull View itemView) {
            super(itemView);
            card_view=itemView.findViewById(R.id.card_view);
            txt_name=itemView.findViewById(R.id.txt_name);
        }
    }
}
