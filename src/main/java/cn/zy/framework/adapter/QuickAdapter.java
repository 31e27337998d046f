/*
 * getView() asks BaseAdapterHelper.get() for a row helper, which either inflates layoutResId or
 * reuses the recycled row. It then passes the helper and the item to convert(). The items live in
 * a private list that only replaceAll() changes.
 */
package cn.zy.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** List/grid adapter over one row layout; subclasses fill each row in convert(). */
public abstract class QuickAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    /** Shows a copy of the given items (none for null). */
    public void replaceAll(List<T> elements) {
        // Copying first means later edits to the caller's list do not reach the adapter until the
        // next replaceAll().
        List<T> copy = elements == null ? new ArrayList<>() : new ArrayList<>(elements);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(helper, getItem(position));
        return helper.getView();
    }
}
