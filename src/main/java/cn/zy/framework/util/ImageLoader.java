/*
 * displayCircularBead chains Glide's CenterCrop with the private RoundCorners transformation, so
 * the corners are rounded on a bitmap already cropped to the view's size. RoundCorners draws the
 * source through a bitmap shader into a bitmap of the same size, taking one from Glide's pool when
 * it can.
 */
package cn.zy.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageLoader {

    /** Loads url into the view, center-cropped with rounded corners. */
    public static void displayCircularBead(Context context, ImageView imageView, String url) {
        // The radius is 6dp in pixels: at density 2.75, 6 × 2.75 + 0.5 = 17.0, which truncates to
        // 17.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundCorners(context, DensityUtil.dip2px(context, 6)))
                .into(imageView);
    }

    private static class RoundCorners extends BitmapTransformation {
        private final float radius;

        RoundCorners(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // The pool returns null when it holds no bitmap of that size and config.
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so cached results with different radii stay apart.
            return "RoundCorners" + radius;
        }
    }
}
