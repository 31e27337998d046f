/*
 * Backs a BaseAdapter with an in-memory list: each mutator changes the list and then calls
 * notifyDataSetChanged so attached views redraw, and getView hands each row to bindRow, which
 * DBFlowAdapter also uses. Item ids are plain positions, so an item's id changes when items are
 * inserted or removed before it.
 */
package com.cylarix.frameworks.binding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over a list of items; each row is the data-binding layout with the item set
 * as its variable brId.
 */
public class BinderAdapter<T> extends BaseAdapter implements CollectionAdapter<T> {
    private final LayoutInflater inflater;
    private final int layout;
    private final int brId;
    /**
     * Owned by the adapter and filled only through the mutators below, so the elements of callers'
     * collections are copied in and the collections themselves are not kept.
     */
    private final List<T> data = new ArrayList<>();

    public BinderAdapter(Context context, int layout, int brId) {
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
        this.brId = brId;
    }

    /** A row for item: convertView rebound when it is such a row, else a new one. */
    public static View bindRow(LayoutInflater inflater, int layout, int brId, Object item,
            View convertView, ViewGroup parent) {
        // A recycled view whose binding is found is reused; a null convertView, or one with no
        // binding, falls through to inflating a fresh row that is not attached to parent.
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.<ViewDataBinding>getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        }
        binding.setVariable(brId, item);
        // Applies the new variable at once, so a recycled row does not keep showing the previous
        // item.
        binding.executePendingBindings();
        return binding.getRoot();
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
        // Position as id: after insert(x, 0), the item that had id 0 now has id 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(inflater, layout, brId, getItem(position), convertView, parent);
    }

    @Override
    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    @Override
    @SafeVarargs
    public final void addAll(T... items) {
        // Arrays.asList wraps the varargs array, and the Collection overload then copies its
        // elements into data.
        addAll(Arrays.asList(items));
    }

    @Override
    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void insert(T item, int index) {
        data.add(index, item);
        notifyDataSetChanged();
    }

    @Override
    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void replaceAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }
}
