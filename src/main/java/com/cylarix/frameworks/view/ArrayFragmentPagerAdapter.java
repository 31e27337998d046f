/*
 * Turns an array into pages: getCount is the array length, and getItem(position) passes the
 * element at that position to the subclass's getItem(position, item). The list is a fixed-size
 * view over the array.
 */
package com.cylarix.frameworks.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * One page per array element; subclasses build each page's fragment from its element.
 */
public abstract class ArrayFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    protected List<T> data;

    public ArrayFragmentPagerAdapter(FragmentManager fm, T[] data) {
        super(fm);
        this.data = Arrays.asList(data);
    }

    public abstract Fragment getItem(int position, T item);

    @Override
    public Fragment getItem(int position) {
        return getItem(position, data.get(position));
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
