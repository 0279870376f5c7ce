package com.nortevan.servicepilot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holds the caller's list by reference, and getItems returns that same list, so edits made outside
 * this adapter change its data too.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected ClickListener clickListener;

    public BaseAdapter(Context context, List<T> items, ClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    /***
     * Adds item in list`s end
     * @param item
     */
    public void add(T item){
        items.add(item);
        notifyDataSetChanged();
    }

    /***
     * Adds item at specified position
     * @param item
     * @param position
     */
    public void add(T item, int position){
        // Position must be between 0 and the current size, or List.add throws.
        items.add(position, item);
        notifyDataSetChanged();
    }

    /***
     * Adds multiple items at list`s end
     * @param newItems
     */
    public void add(List<T> newItems){
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /***
     * Removes item at specified `position` in list
     * @param position
     */
    public void remove(int position){
        // Position must be in range. Only this row is announced as removed, so RecyclerView can
        // animate it instead of rebinding every row.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(T removeItem){
        // The index is looked up before removal, because afterwards the item is gone. Only the
        // first item equal to removeItem is removed.
        int posToRemove = getPositionOf(removeItem);
        if (posToRemove < 0) {
            return;
        }
        items.remove(removeItem);
        notifyItemRemoved(posToRemove);
    }

    /***
     * Removes all items
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /***
     * Gets item at specified position
     * @param position
     * @return
     */
    public T get(int position) {
        return items.get(position);
    }

    /**
     * Edits made through this list skip the notify calls.
     */
    public List<T> getItems() {
        return items;
    }

    public int getPositionOf(T item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
