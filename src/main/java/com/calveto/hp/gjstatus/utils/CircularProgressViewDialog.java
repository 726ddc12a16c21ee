/*
 * Builds a dialog that cannot be cancelled and shows an inflated layout whose ProgressBar is
 * animated once, from 0 to 100. Because the user cannot close it, callers must call hideDialog to
 * remove it. showDialog dismisses the dialog if it is already showing, then shows it again. Any
 * exception is printed and not passed on.
 */
package com.calveto.hp.gjstatus.utils;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.calveto.hp.gjstatus.R;

/**
 * Non-cancelable dialog showing an animated circular progress view.
 */

public class CircularProgressViewDialog extends AlertDialog {

    private Context context;
    private View circular_progress_view;

    public CircularProgressViewDialog(Context context) {
        super(context);
        this.context = context;
        circular_progress_view = LayoutInflater.from(getContext()).inflate(R.layout.circular_progress_view, null);
        ProgressBar progressBar = circular_progress_view.findViewById(R.id.progressbar);
        // Animate the progress from 0 to 100
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAutoCancel(false);
        // The animation starts here in the constructor, not in showDialog, so a dialog shown later
        // may already display a full bar.
        animation.start();
        setView(circular_progress_view);
        // Back presses and touches outside the dialog no longer close it.
        setCancelable(false);
    }

    /**
     * Display Circular Progress Dialog
     */
    public void showDialog() {
        try {
            // Dismissing first means repeated calls leave a single visible dialog.
            if (isShowing())
                dismiss();
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hide current Circular Progress Dialog
     */
    public void hideDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
