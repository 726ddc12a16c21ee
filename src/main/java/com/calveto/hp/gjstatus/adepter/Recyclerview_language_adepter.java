/*
 * Shows a list of language results as tappable rows of category names, animating rows as they
 * bind. A tap starts CategoryTypeActivity with that result's category id and name as extras. Rows
 * are created and bound in the usual RecyclerView order. Creation stores the context that binding
 * later needs for animations and navigation, and lastPosition remembers the previous bind so that
 * only changes of position animate.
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
import com.calveto.hp.gjstatus.activity.CategoryTypeActivity;
import com.calveto.hp.gjstatus.model.model_language;

import java.util.ArrayList;

public class Recyclerview_language_adepter extends RecyclerView.Adapter<Recyclerview_language_adepter.MyHolderView> {


    private ArrayList<model_language.Result> languages;
    private Context context;
    private View view;
    private static final int FADE_DURATION = 700; // in milliseconds


    /**
     * Last position that played an animation. The value -1 makes the very first bind, at position
     * 0, count as a move downward.
     */
    int lastPosition = -1;


    public Recyclerview_language_adepter(ArrayList<model_language.Result> results) {
        this.languages = results;

    }

    @Override
    public Recyclerview_language_adepter.MyHolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_fragment_recycler_adepter_layout, viewGroup, false);
        // Taken from the inflated row so that binds, which receive no context, can load animations
        // and start activities.
        context = view.getContext();
        return new Recyclerview_language_adepter.MyHolderView(view);
    }

    @Override
    public void onBindViewHolder(Recyclerview_language_adepter.MyHolderView viewHolder, final int position) {
        // Each of the two checks covers one scroll direction. A new position above or below the
        // previous one replays slide_in_up plus the text scale, while an equal position (a rebind
        // in place) shows no animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
            viewHolder.itemView.startAnimation(animation);
            setScaleAnimation(viewHolder.txt_name);
            lastPosition = position;
        }
        if (position < lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
            viewHolder.itemView.startAnimation(animation);
            setScaleAnimation(viewHolder.txt_name);
            lastPosition = position;
        }
        // getCategoryName feeds both the visible text and the category_name extra, so the label
        // and the extra always match.
        viewHolder.txt_name.setText(languages.get(position).getCategoryName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bound position captured by the listener. Every bind installs a fresh
                // listener, so the id sent is the one for the entry now shown.
                String category_id = languages.get(position).getCategoryId();
                String category_name = languages.get(position).getCategoryName();
                Intent i = new Intent(context, CategoryTypeActivity.class);
                i.putExtra("category_id", category_id);
                i.putExtra("category_name", category_name);
                context.startActivity(i);

            }
        });
    }





    @Override
    public int getItemCount() {
        return (languages.size());
    }

    /**
     * The text scales from 0 to 1 in x and y, pivoting on its own centre, for 700 ms.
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
