/*
 * Connects a TicketInfoFragment to its inflated layout by finding eighteen text views by id and
 * assigning them to the fragment's fields. unbind clears those fields again. The fragment is held
 * as target so that unbind can reach it, and once unbind has run, a second call throws. No
 * listeners are set here, so unbind only has fields to clear.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class TicketInfoFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and that null is how a repeated unbind is detected.
     */
    private TicketInfoFragment target;

    public TicketInfoFragment_ViewBinding(TicketInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a TextView.
        // The quoted text names the field in that error, which makes a mismatched layout easy to
        // trace.
        target.customerName = Utils.findRequiredViewAsType(source, R.id.tv_task_info_client_name, "field 'customerName'", TextView.class);
        target.customerAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_info_client_address, "field 'customerAddress'", TextView.class);
        target.customerZipCode = Utils.findRequiredViewAsType(source, R.id.tv_task_info_client_zipcode, "field 'customerZipCode'", TextView.class);
        target.customerCity = Utils.findRequiredViewAsType(source, R.id.tv_task_info_client_city, "field 'customerCity'", TextView.class);
        target.customerCountry = Utils.findRequiredViewAsType(source, R.id.tv_task_info_client_country, "field 'customerCountry'", TextView.class);
        target.customerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_info_client_phonenumber, "field 'customerPhoneNumber'", TextView.class);
        target.customerEmail = Utils.findRequiredViewAsType(source, R.id.tv_task_info_client_email, "field 'customerEmail'", TextView.class);
        // Location ids, which fill the fields that setClientLocationDetails writes.
        target.locationName = Utils.findRequiredViewAsType(source, R.id.tv_task_info_location_name, "field 'locationName'", TextView.class);
        target.locationAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_info_location_address, "field 'locationAddress'", TextView.class);
        target.locationZipCode = Utils.findRequiredViewAsType(source, R.id.tv_task_info_location_zipcode, "field 'locationZipCode'", TextView.class);
        target.locationCity = Utils.findRequiredViewAsType(source, R.id.tv_task_info_location_city, "field 'locationCity'", TextView.class);
        target.locationCountry = Utils.findRequiredViewAsType(source, R.id.tv_task_info_location_country, "field 'locationCountry'", TextView.class);
        target.locationPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_info_location_phonenumber, "field 'locationPhoneNumber'", TextView.class);
        target.locationEmail = Utils.findRequiredViewAsType(source, R.id.tv_task_info_location_email, "field 'locationEmail'", TextView.class);
        // The client contact pair and then the location contact pair.
        target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_task_info_contactclient_name, "field 'contactName'", TextView.class);
        target.contactEmail = Utils.findRequiredViewAsType(source, R.id.tv_task_info_contactclient_email, "field 'contactEmail'", TextView.class);
        target.contactLocationName = Utils.findRequiredViewAsType(source, R.id.tv_task_info_contactlocation_name, "field 'contactLocationName'", TextView.class);
        target.contactLocationEmail = Utils.findRequiredViewAsType(source, R.id.tv_task_info_contactlocation_email, "field 'contactLocationEmail'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketInfoFragment target = this.target;
        // Target is cleared before the fields, so a repeated call fails at once instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the references to the old view hierarchy, so any use of these fields after unbind
        // throws a NullPointerException.
        target.customerName = null;
        target.customerAddress = null;
        target.customerZipCode = null;
        target.customerCity = null;
        target.customerCountry = null;
        target.customerPhoneNumber = null;
        target.customerEmail = null;
        target.locationName = null;
        target.locationAddress = null;
        target.locationZipCode = null;
        target.locationCity = null;
        target.locationCountry = null;
        target.locationPhoneNumber = null;
        target.locationEmail = null;
        target.contactName = null;
        target.contactEmail = null;
        target.contactLocationName = null;
        target.contactLocationEmail = null;
    }
}
