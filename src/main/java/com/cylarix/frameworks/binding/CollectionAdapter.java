/*
 * List adapter contract that also lets callers change its items: add one or many, insert at an
 * index, remove, clear or replace all.
 */
package com.cylarix.frameworks.binding;

import android.widget.ListAdapter;

import java.util.Collection;
import java.util.List;

public interface CollectionAdapter<T> extends ListAdapter {

    void add(T data);

    void addAll(T... data);

    void addAll(Collection<? extends T> data);

    void insert(T data, int index);

    void remove(T data);

    void clear();

    void replaceAll(List<T> data);

}
