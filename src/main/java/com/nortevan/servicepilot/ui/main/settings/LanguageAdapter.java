/*
 * Backs the language spinners with its own list of Language objects, showing each one by its name
 * in a plain row or a dropdown row. clear, addAll, getItem and getCount all use this private list
 * rather than the ArrayAdapter storage, which is why the superclass is built with no items.
 */
package com.nortevan.servicepilot.ui.main.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.location.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LanguageAdapter extends ArrayAdapter<Language> {

    private List<Language> items = new ArrayList<>();
    private LayoutInflater inflater;

    public LanguageAdapter(Context context) {
        super(context, 0);
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Neither clear nor addAll notifies the spinner. The caller must call notifyDataSetChanged
     * afterwards, as observeLanguages in the settings screen does.
     */
    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void addAll(Collection<? extends Language> collection) {
        items.addAll(collection);
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
     */
    @Override
    public Language getItem(int i) {
        return items.get(i);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final Language language = getItem(position);
        View view = inflater.inflate(R.layout.row_single_text_underlined, parent, false);
        ((TextView) view.findViewById(R.id.text)).setText(language.getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, final ViewGroup parent) {
        final Language language = getItem(position);
        View view = inflater.inflate(R.layout.row_single_text_underlined_dropdown, parent, false);
        ((TextView) view.findViewById(R.id.text)).setText(language.getName());
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
