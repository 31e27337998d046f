/*
 * Builds a plain dialog in code: a white vertical layout with a centred title above a row of
 * buttons, shown in a Dialog with the AlertDialogStyle theme. Calls must start with builder(),
 * which creates the views and the Dialog. setTitle, the button setters and show all use those
 * objects, so they would fail if called before it. Each added button takes an equal share of the
 * row width. When tapped, a button runs its listener and then dismisses the dialog.
 */
package com.quatenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.doctor.R;

/**
 * A question with a confirm and a cancel button; either closes the dialog after its listener runs.
 */
public class AlertDialog {
    private final Context context;
    /**
     * These are created by builder() and stay null until then.
     */
    private Dialog dialog;
    private TextView title;
    private LinearLayout buttons;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 0xFFFFFFFF and 0xFF333333 are ARGB values: an opaque white background and opaque dark
        // grey title text.
        layout.setBackgroundColor(0xFFFFFFFF);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // 40 pixels of padding above and below the title; none at the sides.
        title.setPadding(0, 40, 0, 40);
        title.setTextColor(0xFF333333);
        buttons = new LinearLayout(context);
        layout.addView(title);
        layout.addView(buttons);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(layout);
        return this;
    }

    public AlertDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    /**
     * Positive and negative buttons take the same path, so the row shows them in the order they
     * were added.
     */
    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return addButton(text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return addButton(text, listener);
    }

    private AlertDialog addButton(String text, final View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog open.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        // A width of 0 with weight 1 splits the row evenly: two buttons get half each, three get a
        // third each.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
