/*
 * Spinner adapter listing ApiLanguage entries by getName. It holds them in its own list, so
 * getCount and getItem ignore ArrayAdapter's storage. Each getView or getDropDownView call
 * inflates a new row and ignores convertView, using the underlined single-text layout for the
 * selected value and the dropdown variant for the open list.
 */
package com.nortevan.servicepilot.ui.authentication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.model.location.ApiLanguage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LanguageAdapter extends ArrayAdapter<ApiLanguage> {
    private LayoutInflater inflater;
    private List<ApiLanguage> languages;

    public LanguageAdapter(Context context) {
        super(context, 0);
        this.inflater = LayoutInflater.from(getContext());
        this.languages = new ArrayList<>();
    }

    public void clear() {
        this.languages.clear();
    }

    /**
     * The parameter shadows the field; this.languages is the adapter's list being extended.
     */
    public void addAll(Collection<? extends ApiLanguage> languages) {
        this.languages.addAll(languages);
    }

    public ApiLanguage getItem(int position) {
        return this.languages.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem throws IndexOutOfBoundsException for positions outside the list, and no
        // placeholder row exists for an empty list.
        ApiLanguage item = getItem(position);

        View rowView = inflater.inflate(R.layout.row_single_text_underlined, parent, false);
        TextView textView = rowView.findViewById(R.id.text);
        textView.setText(item.getName());

        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ApiLanguage item = getItem(position);

        View rowView = inflater.inflate(R.layout.row_single_text_underlined_dropdown, parent, false);
        TextView textView = rowView.findViewById(R.id.text);
        textView.setText(item.getName());

        return rowView;
    }

    @Override
    public int getCount() {
        // Counts only the adapter's own list, so items added through ArrayAdapter's inherited add
        // are not included.
        return this.languages.size();
    }
}
