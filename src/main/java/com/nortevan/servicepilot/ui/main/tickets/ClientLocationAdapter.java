/*
 * Lists the client locations of one headquarter in the location spinner, storing them in a private
 * list and labelling each row and drop-down entry with the location's name. Filling is done by
 * clear then addAll, after which the caller must call notifyDataSetChanged, because these
 * overrides skip the base class's notification.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClientLocationAdapter extends ArrayAdapter<ClientLocation> {

	/**
	 * Source for getCount and getItem; a position outside its size makes getItem throw
	 * IndexOutOfBoundsException.
	 */
	private List<ClientLocation> items;
	private LayoutInflater inflater;

	public ClientLocationAdapter(Context context) {
		super(context, 0);
		inflater = LayoutInflater.from(getContext());
		items = new ArrayList<>();
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public void addAll(Collection<? extends ClientLocation> collection) {
		items.addAll(collection);
	}

	@Override
	public ClientLocation getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ClientLocation item = getItem(position);
		View v = inflater.inflate(R.layout.row_single_text_underlined, parent, false);
		TextView tv = v.findViewById(R.id.text);
		tv.setText(item.getName());
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		final ClientLocation item = getItem(position);
		final View v = inflater.inflate(R.layout.row_single_text_underlined_dropdown, parent, false);
		TextView tv = v.findViewById(R.id.text);
		tv.setText(item.getName());
		return v;
	}

	@Override
	public int getCount() {
		return items.size();
	}
}
