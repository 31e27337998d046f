/*
 * A full-screen image viewer: an ImageView built in code is the whole content, Glide loads the
 * "url" extra into it, and a tap on the image finishes the activity.
 */
package com.quatenex.doctor.ui.workbench;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the image of the extra "url" over the whole screen; a tap closes it.
 */
public class ShowBigImgActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        // FIT_CENTER scales the image to fit the screen while keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
        // Glide.with(this) ties the load to this activity's lifecycle, so the load is stopped when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
    }
}
