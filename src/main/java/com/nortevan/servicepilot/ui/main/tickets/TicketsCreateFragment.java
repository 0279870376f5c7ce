/*
 * Screen for creating a ticket: the user picks a customer headquarter, then one of its locations,
 * optionally picks supporting technicians, and presses create. While resumed it is attached to the
 * presenter, which hands back streams that this view subscribes to on the io scheduler and renders
 * on the main thread. Choosing a headquarter refills the location spinner from that headquarter's
 * locations. The create button sends the selected location's id to the presenter, which then
 * drives the loading dialogs and the technician text through the view interface.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketsCreateFragment extends BaseFragment<MainComponent> implements TicketsCreatePresenter.TicketsCreateView,
		AdapterView.OnItemSelectedListener {

	@Inject TicketsCreatePresenter presenter;

	@BindView(R.id.spinner_customer) AppCompatSpinner customerSpinner;
	@BindView(R.id.spinner_location) AppCompatSpinner locationSpinner;

	@BindView(R.id.et_supporting_service_technicians)
	TextInputEditText supportingServiceTechnicians;

	@BindView(R.id.bt_worktasks_create)
	Button createTicketButton;

	private ClientHeadquarterAdapter customerAdapter;
	private ClientLocationAdapter locationAdapter;
	private MaterialDialog progressDialog;

	public static TicketsCreateFragment newInstance() {
		return new TicketsCreateFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tickets_create, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Adapters are created here, after the views are bound, and the customer spinner reports
		// selections back to this fragment so that the locations follow the chosen headquarter.
		customerAdapter = new ClientHeadquarterAdapter(getActivity());
		customerSpinner.setAdapter(customerAdapter);
		customerSpinner.setOnItemSelectedListener(this);
		locationAdapter = new ClientLocationAdapter(getActivity());
		locationSpinner.setAdapter(locationAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Attach comes before loading because the presenter calls back into the view straight
		// away; headquarters are reloaded on every resume.
		presenter.attachView(this);
		presenter.loadClientHeadquarters();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with attachView in onResume.
		presenter.detach();
	}

	@OnClick(R.id.et_supporting_service_technicians)
	void onServiceTechniciansClick() {
		presenter.loadServiceTechnicians();
	}

	@OnClick(R.id.bt_worktasks_create)
	void onCreateClick() {
		int position = locationSpinner.getSelectedItemPosition();
		// No position is selected while the location list is empty, so nothing is sent.
		if (position == AdapterView.INVALID_POSITION) {
			return;
		}
		ClientLocation location = locationAdapter.getItem(position);
		presenter.createTicket(location.getId());
	}

	@Override
	protected void inject() {
		getComponent().inject(this);
	}

	@Override
	public void observeClientHeadquarters(Single<List<ClientHeadquarter>> headquarters) {
		// The subscription is tied to the fragment lifecycle through bindToLifecycle; the query
		// runs on the io scheduler and the adapter is refilled on the main thread, with errors
		// only logged.
		headquarters.compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(clients -> {
					customerAdapter.clear();
					customerAdapter.addAll(clients);
					customerAdapter.notifyDataSetChanged();
				}, Timber::e);
	}

	@Override
	public void showServiceTechniciansDialog(Single<List<String>> technicians) {
		technicians.compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(techniciansList -> new MaterialDialog.Builder(getActivity())
						.title(R.string.service_technicians)
						.titleColorRes(R.color.theme_primary)
						.content(R.string.select_up_to_8_service_technicians)
						.positiveText(R.string.accept)
						.negativeText(R.string.cancel)
						.items(techniciansList)
						.alwaysCallMultiChoiceCallback()
						.itemsCallbackMultiChoice(new Integer[]{}, (dialog, which, text) -> {
							dialog.getActionButton(DialogAction.POSITIVE).setEnabled(which.length <= 8);
							presenter.setSelectedServiceTechnicians(which);
							return true;
						})
						.canceledOnTouchOutside(false)
						.onNegative((dialog, which) -> presenter.setSelectedServiceTechnicians(new Integer[]{}))
						.show(), Timber::e);
	}

	@Override
	public void setServiceTechniciansText(String text) {
		supportingServiceTechnicians.setText(text);
	}

	@Override
	public void showLoading(boolean show, String message) {
		if (!show) {
			if (progressDialog != null)
				progressDialog.dismiss();
		} else {
			// An open dialog is dismissed first so that repeated show calls do not stack dialogs.
			if (progressDialog != null)
				progressDialog.dismiss();
			progressDialog = new MaterialDialog.Builder(getActivity())
					.content(message)
					.progress(true, 0)
					.show();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		// Locations are cleared before the lookup, so a headquarter without locations leaves the
		// spinner empty and the create button then does nothing.
		locationAdapter.clear();
		ClientHeadquarter clientHeadquarter = customerAdapter.getItem(i);
		if (clientHeadquarter != null && clientHeadquarter.getClientLocations() != null) {
			locationAdapter.addAll(clientHeadquarter.getClientLocations());
		}
		locationAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}
}
