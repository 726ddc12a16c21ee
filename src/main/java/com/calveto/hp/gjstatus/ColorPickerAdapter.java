/*
 * Reads the colour array resource into a plain int array once, in the constructor, then shows one
 * swatch per entry, so a list position is also an index into that array. Each view holder sets its
 * click handler once, when it is created. A tap looks up the colour by the holder's current
 * adapter position and passes it to whatever listener is set at that moment, so the listener can
 * be set before or after rows are bound.
 */
package com.calveto.hp.gjstatus;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Colour swatches from the color_picker_colors resource. A tap hands that swatch's colour to the
 * listener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {

    /**
     * Filled once in the constructor; its length is the item count and every position indexes it.
     */
    private int[] colorPickerColors;
    /**
     * Stays null until set, and taps do nothing while it is null.
     */
    private OnColorPickerClickListener onColorPickerClickListener;

    public ColorPickerAdapter(Context context) {
        TypedArray colors = context.getResources().obtainTypedArray(R.array.color_picker_colors);
        colorPickerColors = new int[colors.length()];
        for (int i = 0; i < colorPickerColors.length; i++) {
            // An entry that is not a colour reads as the default 0, which is fully transparent.
            colorPickerColors[i] = colors.getColor(i, 0);
        }
        // The values are copied into the int array before recycle, because a TypedArray must not
        // be read after it is released.
        colors.recycle();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_picker_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.colorPickerView.setBackgroundColor(colorPickerColors[position]);
    }

    @Override
    public int getItemCount() {
        return colorPickerColors.length;
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View colorPickerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colorPickerView = itemView.findViewById(R.id.color_picker_view);
            // Holders are reused for other positions, so the colour is looked up at tap time
            // through getAdapterPosition rather than captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onColorPickerClickListener != null) {
                        onColorPickerClickListener.onColorPickerClickListener(colorPickerColors[getAdapterPosition()]);
                    }
                }
            });
        }
    }

    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colors);
    }
}
