/*
 * Binds a list of festival sub-category entries to rows that show each entry's name, animates rows
 * as they bind, and opens Festival_Sub_StatusDisplay_Activity when a row is tapped, passing that
 * entry's sub-category id and name as extras. onCreateViewHolder inflates a row and keeps its
 * context. onBindViewHolder then uses that context both to load animations and to start the
 * activity. lastPosition carries the last animated position from one bind to the next.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calveto.hp.gjstatus.R;
import com.calveto.hp.gjstatus.activity.Festival_Sub_StatusDisplay_Activity;
import com.calveto.hp.gjstatus.model.model_festival_main_status;

import java.util.List;

public class Recyclerview_SubCategory_Display_adepter extends RecyclerView.Adapter<Recyclerview_SubCategory_Display_adepter.MyHolderView> {


    private List<model_festival_main_status.Festival_Main_Status> status_festivalArray;

    private Context context;
    private View view;
    private static final int FADE_DURATION = 700; // in milliseconds

    /**
     * Position of the most recently animated row. It starts at -1 so that the first bind, at
     * position 0, counts as greater and animates.
     */
    int lastPosition = -1;


    public Recyclerview_SubCategory_Display_adepter(List<model_festival_main_status.Festival_Main_Status> results) {
        this.status_festivalArray = results;

    }

    @Override
    public Recyclerview_SubCategory_Display_adepter.MyHolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself. The context of the last inflated row is kept in the field below for later
        // binds.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_fragment_recycler_adepter_layout, viewGroup, false);
        context = view.getContext();
        return new MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(Recyclerview_SubCategory_Display_adepter.MyHolderView viewHolder, final int position) {
        // Together with the next check, any bind at a position other than lastPosition animates.
        // Scrolling down (4 after 3) takes this branch, scrolling back (2 after 5) takes the next
        // one, and rebinding the same position takes neither.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            viewHolder.itemView.startAnimation(animation);
            setScaleAnimation(viewHolder.txt_name);
            lastPosition = position;
        }
        if (position < lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            viewHolder.itemView.startAnimation(animation);
            setScaleAnimation(viewHolder.txt_name);
            lastPosition = position;
        }

        // The label and the click extras both come from the same list entry, so the opened screen
        // receives the item the user saw.
        viewHolder.txt_name.setText(status_festivalArray.get(position).getAll_sub_item());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position captured when this row was last bound. Rebinding the holder
                // replaces the listener, so a tap always matches the current label.
                String category_id = status_festivalArray.get(position).getAll_sub_category_id();
                String category_name = status_festivalArray.get(position).getAll_sub_item();
                Intent i = new Intent(context, Festival_Sub_StatusDisplay_Activity.class);
                i.putExtra("all_sub_category_id", category_id);
                i.putExtra("all_sub_item", category_name);
                context.startActivity(i);

            }
        });
    }





    @Override
    public int getItemCount() {
        return (status_festivalArray.size());
    }

    /**
     * Grows the view from zero to full size on both axes around its centre (pivot 0.5 of its own
     * width and height) over FADE_DURATION. It runs on the text while the whole row plays its
     * slide animation.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    public class MyHolderView extends RecyclerView.ViewHolder {
        private final TextView txt_name;


        public MyHolderView(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }
}
