/*
 * Feeds client headquarters into a spinner, keeping them in its own list instead of the
 * ArrayAdapter's storage, and shows each one by its name in both the closed field and the
 * drop-down. Callers fill it with clear then addAll and must call notifyDataSetChanged themselves,
 * because these overrides do not call the base methods that would notify.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClientHeadquarterAdapter extends ArrayAdapter<ClientHeadquarter> {

	/**
	 * Backing list for getItem and getCount; the base class's own storage stays empty because
	 * clear and addAll are overridden without calling super.
	 */
	private List<ClientHeadquarter> items;
	private LayoutInflater inflater;

	public ClientHeadquarterAdapter(Context context) {
		super(context, 0);
		inflater = LayoutInflater.from(getContext());
		items = new ArrayList<>();
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public void addAll(Collection<? extends ClientHeadquarter> collection) {
		items.addAll(collection);
	}

	@Override
	public ClientHeadquarter getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ClientHeadquarter item = getItem(position);
		// A new row view is inflated on every call; convertView is not reused.
		View v = inflater.inflate(R.layout.row_single_text_underlined, parent, false);
		TextView tv = v.findViewById(R.id.text);
		tv.setText(item.getName());
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		final ClientHeadquarter item = getItem(position);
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
