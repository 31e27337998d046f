/*
 * Handles the imageUrl binding attribute: a non-empty URL becomes the view's tag and is loaded by
 * Picasso, fitted; null or empty changes nothing.
 */
package com.quatenex.doctor.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BindingUtils {

    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            view.setTag(url);
            Picasso.with(view.getContext()).load(url).fit().into(view);
        }
    }
}
