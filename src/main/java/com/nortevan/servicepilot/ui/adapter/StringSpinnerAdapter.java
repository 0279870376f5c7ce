/*
 * Spinner adapter for plain strings that keeps its own list instead of ArrayAdapter's storage, so
 * getCount, getItem and both view methods read only that list. With firstItemIsHint set, the entry
 * at position 0 acts as a prompt. The closed spinner shows it as gray hint text with empty text,
 * and the open dropdown shows an empty row layout in its place. Every view call inflates a fresh
 * row and ignores convertView.
 */
package com.nortevan.servicepilot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevan.servicepilot.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    private List<String> items;
    /**
     * Boxed flag; the one-argument constructor sets it to false.
     */
    private Boolean firstItemIsHint;

    public StringSpinnerAdapter(Context context) {
        super(context, 0);
        this.inflater = LayoutInflater.from(getContext());
        this.items = new ArrayList<>();
        this.firstItemIsHint = false;
    }

    /**
     * firstItemIsHint must not be null, because getView unboxes it.
     */
    public StringSpinnerAdapter(Context context, Boolean firstItemIsHint) {
        super(context, 0);
        this.inflater = LayoutInflater.from(getContext());
        this.items = new ArrayList<>();
        this.firstItemIsHint = firstItemIsHint;
    }

    public void clear() {
        this.items.clear();
    }

    public void add(String item) {
        this.items.add(item);
    }

    public void addAll(Collection<? extends String> newItems) {
        this.items.addAll(newItems);
    }

    public String getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.row_single_text_underlined, parent, false);
        TextView textView = rowView.findViewById(R.id.text);

        // For valid positions, position <= 0 only matches 0; the text is cleared so the hint can
        // show.
        if(firstItemIsHint && position <= 0){
            textView.setText("");
            textView.setHint(getItem(position));
            textView.setHintTextColor(Color.GRAY);
        } else {
            textView.setText(getItem(position));
        }

        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.row_single_text_underlined_dropdown, parent, false);
        TextView textView = rowView.findViewById(R.id.text);

        // For the hint position the row inflated above is dropped and an empty layout is returned
        // instead.
        if(firstItemIsHint && position <= 0){
            return inflater.inflate(R.layout.row_empty_for_hint, parent, false);
        } else {
            textView.setText(getItem(position));
            return rowView;
        }

    }

    @Override
    public int getCount() {
        return this.items.size();
    }
}
