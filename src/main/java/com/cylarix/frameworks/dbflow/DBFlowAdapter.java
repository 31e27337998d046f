/*
 * Adapts a DBFlow query to a BaseAdapter. Rows are loaded lazily through rows() and cached. The
 * first registered DataSetObserver starts watching the table and drops the cache, and the last one
 * to unregister stops the watching. While the table is watched, each model change reruns the query
 * through requery. Rows are bound with BinderAdapter.bindRow.
 */
package com.cylarix.frameworks.dbflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylarix.frameworks.binding.BinderAdapter;
import com.raizlabs.android.dbflow.runtime.FlowContentObserver;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

/**
 * A list adapter over the rows of a DBFlow query; each row is the data-binding layout with the
 * model set as its variable brId. While a list observes it, it watches the table and runs the
 * query again when the table changes.
 */
public class DBFlowAdapter<T extends Model> extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final int layout;
    private final int brId;
    private final Where<T> where;
    private final FlowContentObserver observer = new FlowContentObserver();
    /**
     * Null means not loaded; rows() fills it on first use.
     */
    private List<T> rows;
    /**
     * Number of registered DataSetObservers; 0 means the table is not watched.
     */
    private int observers;

    public DBFlowAdapter(Context context, int layout, int brId, Class<T> table) {
        this(context, layout, brId, new Select().from(table).where());
    }

    public DBFlowAdapter(Context context, int layout, int brId, Where<T> where) {
        // Keeps the application context when there is one, so the content observer's registration
        // does not hold an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The inflater still uses the given context, so inflated rows get that context's theme.
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
        this.brId = brId;
        this.where = where;
        observer.addModelChangeListener(new FlowContentObserver.OnModelStateChangedListener() {
            @Override
            public void onModelStateChanged(Class<? extends Model> table, BaseModel.Action action) {
                requery();
            }
        });
    }

    /** Runs the query again and shows its rows. */
    public void requery() {
        rows = where.queryList();
        notifyDataSetChanged();
    }

    private List<T> rows() {
        if (rows == null) {
            rows = where.queryList();
        }
        return rows;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        super.registerDataSetObserver(dataSetObserver);
        // Only the 0 to 1 transition registers; clearing rows makes the next read query afresh,
        // since changes made while unwatched were not seen.
        if (observers++ == 0) {
            observer.registerForContentChanges(context, where.getTable());
            rows = null;
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        super.unregisterDataSetObserver(dataSetObserver);
        // Only the 1 to 0 transition unregisters; the cached rows are kept.
        if (--observers == 0) {
            observer.unregisterForContentChanges(context);
        }
    }

    @Override
    public int getCount() {
        return rows().size();
    }

    @Override
    public T getItem(int position) {
        return rows().get(position);
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        // Fully qualified to tell the project's Model, which has getId, apart from DBFlow's Model
        // in the type bound; any other row uses its position as id.
        return item instanceof com.cylarix.frameworks.dbflow.Model
                ? ((com.cylarix.frameworks.dbflow.Model) item).getId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return BinderAdapter.bindRow(inflater, layout, brId, getItem(position), convertView, parent);
    }
}
