/*
 * Each inflated row gets one helper, stored as the row view's tag. When the list hands back a
 * recycled row, get() finds that helper and only updates its position. Child views are looked up
 * once and then read from a cache keyed by id. The setters return the helper so calls can be
 * chained.
 */
package cn.zy.framework.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** Holds one row's view and caches its child lookups; the row is reused with a new position. */
public class BaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutResId) {
        this.context = context;
        convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        convertView.setTag(this);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
        // Any tagged convertView is reused whatever layout it came from, so this relies on every
        // row using layoutResId.
        BaseAdapterHelper helper = convertView != null && convertView.getTag() instanceof BaseAdapterHelper
                ? (BaseAdapterHelper) convertView.getTag() : new BaseAdapterHelper(context, parent, layoutResId);
        helper.position = position;
        return helper;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public BaseAdapterHelper setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        Glide.clear(view); // a recycled row may still be loading an earlier url into it
        view.setImageResource(resId);
        return this;
    }

    public BaseAdapterHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide ties each load to its view, so a newer load into a recycled row replaces the
        // earlier one.
        Glide.with(context).load(url).into(view);
        return this;
    }
}
