/*
 * Binds the rows of a requery query result to a RecyclerView and runs the query on a single
 * background thread. setQuery swaps in a new Result and reruns it through the inherited
 * queryAsync. The parent adapter then delivers the fresh ResultSetIterator to setResult, which
 * keeps it so get can read rows by position. close releases both the parent's resources and that
 * iterator.
 */
package com.nortevan.servicepilot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.meta.Type;
import io.requery.query.Result;
import io.requery.sql.ResultSetIterator;

import java.util.concurrent.Executors;

/**
 * Requery Recyclerview Base adapter.
 * To perform a query, call setQuery(query)
 */
public abstract class BaseQueryAdapter<T, VH extends RecyclerView.ViewHolder> extends QueryRecyclerAdapter<T, VH> {
    /**
     * Latest iterator handed to setResult; it is null until the first query finishes, so get
     * called earlier throws NullPointerException.
     */
    private ResultSetIterator<T> iterator;
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final ClickListener clickListener;
    protected Result<T> query;

    public BaseQueryAdapter(Type<T> modelType, Result<T> query, Context context, ClickListener clickListener) {
        super(modelType);
        // executing queries in background
        setExecutor(Executors.newSingleThreadExecutor());
        this.query = query;
        this.context = context;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    /***
     * Sets new query for recyclerView-adapter
     * RecyclerView will automatically refreshed with correct data
     * @param query
     */
    public void setQuery(Result<T> query){
        // The field is replaced before queryAsync starts, so the background run sees the new
        // query.
        this.query = query;
        queryAsync();
    }

    @Override
    public void setResult(ResultSetIterator<T> iterator) {
        super.setResult(iterator);
        this.iterator = iterator;
    }

    public T get(int position) {
        return this.iterator.get(position);
    }

    @Override
    public void close() {
        super.close();
        if(iterator != null)
            this.iterator.close();
    }
}
