/*
 * Shows the address and contact details of a ticket's client headquarters and client location. The
 * presenter is injected, the text views are bound to the layout, and the fragment attaches to the
 * presenter on every resume. The presenter then refreshes the ticket and calls back the two set
 * methods, which fill the views, and onPause detaches again. saveData only logs a line and writes
 * nothing.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.ui.base.BaseFragment;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketInfoFragment extends BaseFragment<TicketComponent> implements TicketInfoPresenter.TicketInfoView, TicketDataPersister {

    /**
     * Supplied through inject(), and it must be set before onResume calls attachView.
     */
    @Inject
    TicketInfoPresenter presenter;

    /**
     * The eighteen text views below come from fragment_ticket_info. Their field names must match
     * the assignments in TicketInfoFragment_ViewBinding.
     */
    @BindView(R.id.tv_task_info_client_name)
    TextView customerName;

    @BindView(R.id.tv_task_info_client_address)
    TextView customerAddress;

    @BindView(R.id.tv_task_info_client_zipcode)
    TextView customerZipCode;

    @BindView(R.id.tv_task_info_client_city)
    TextView customerCity;

    @BindView(R.id.tv_task_info_client_country)
    TextView customerCountry;

    @BindView(R.id.tv_task_info_client_phonenumber)
    TextView customerPhoneNumber;

    @BindView(R.id.tv_task_info_client_email)
    TextView customerEmail;

    @BindView(R.id.tv_task_info_location_name)
    TextView locationName;

    @BindView(R.id.tv_task_info_location_address)
    TextView locationAddress;

    @BindView(R.id.tv_task_info_location_zipcode)
    TextView locationZipCode;

    @BindView(R.id.tv_task_info_location_city)
    TextView locationCity;

    @BindView(R.id.tv_task_info_location_country)
    TextView locationCountry;

    @BindView(R.id.tv_task_info_location_phonenumber)
    TextView locationPhoneNumber;

    @BindView(R.id.tv_task_info_location_email)
    TextView locationEmail;

    /**
     * The contactclient pair shows the headquarters' contact person and email, and the
     * contactlocation pair shows the location's contact person and email.
     */
    @BindView(R.id.tv_task_info_contactclient_name)
    TextView contactName;

    @BindView(R.id.tv_task_info_contactclient_email)
    TextView contactEmail;

    @BindView(R.id.tv_task_info_contactlocation_name)
    TextView contactLocationName;

    @BindView(R.id.tv_task_info_contactlocation_email)
    TextView contactLocationEmail;

    public static TicketInfoFragment newInstance() {
        return new TicketInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ticket_info, container, false);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Attaching on each resume makes the presenter refresh the ticket, so data changed elsewhere
     * is shown when the user returns.
     */
    @Override public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override public void onPause() {
        super.onPause();
        // Each attach made in onResume is paired here with a detach.
        presenter.detach();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    /**
     * The presenter calls this only when the headquarters has an address with a country, so those
     * getters are used unchecked here. Street and number are joined by a space, so "Kade" and "5"
     * give "Kade 5". The zip code gets a trailing comma, so "1234" shows as "1234,".
     */
    @Override
    public void setClientHeadquarterDetails(ClientHeadquarter headquarter) {
        customerName.setText(headquarter.getName());
        customerAddress.setText(String.format("%s %s", headquarter.getAddress().getStreet(),
                headquarter.getAddress().getStreetNumber()));
        customerZipCode.setText(String.format("%s,", headquarter.getAddress().getZipCode()));
        customerCity.setText(headquarter.getAddress().getTown());
        customerCountry.setText(headquarter.getAddress().getCountry().getName());
        // The contact email fills both the customer field and the contact field.
        customerEmail.setText(headquarter.getContactPersonEmail());
        customerPhoneNumber.setText(headquarter.getContactPhoneNumber());
        contactName.setText(headquarter.getContactPerson());
        contactEmail.setText(headquarter.getContactPersonEmail());
    }

    /**
     * The presenter checks only that the address exists, but the country is also dereferenced
     * here, so the address must hold one.
     */
    @Override
    public void setClientLocationDetails(ClientLocation location) {
        locationName.setText(location.getName());
        locationAddress.setText(String.format("%s %s", location.getAddress().getStreet(),
                location.getAddress().getStreetNumber()));
        locationZipCode.setText(String.format("%s,", location.getAddress().getZipCode()));
        locationCity.setText(location.getAddress().getTown());
        locationCountry.setText(location.getAddress().getCountry().getName());
        locationPhoneNumber.setText(location.getContactPhoneNumber());
        locationEmail.setText(location.getContactEmail());
        contactLocationName.setText(location.getContactPerson());
        contactLocationEmail.setText(location.getContactEmail());
    }

    /**
     * Required by TicketDataPersister, yet this screen has nothing to store.
     */
    @Override
    public void saveData() {
        Timber.i("Saving TicketInfoFragment data");
    }
}
