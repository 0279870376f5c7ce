/*
 * Models the JSON:API "assigned-service-technicians" resource, which links a user to a ticket with
 * remarks and a signature, and maps it to the database AssignedServiceTechnician entity. ApiTicket
 * maps a list of these for its assigned technicians. The user relationship is resolved against the
 * parsing document and mapped through ApiUser.
 */
package com.nortevan.servicepilot.data.api.model.ticket;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.database.model.ticket.AssignedServiceTechnician;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiAssignedServiceTechnician.TYPE)
public class ApiAssignedServiceTechnician extends Resource implements MapToPersistable<AssignedServiceTechnician> {
    public static final String TYPE = "assigned-service-technicians";

    private HasOne<ApiUser> user;

    @ApiAttribute
    private String remark;

    @ApiAttribute
    private String customer_remarks;

    @ApiAttribute
    private String signature_url;


    public String getRemark() {
        return remark;
    }

    public String getCustomer_remarks() {
        return customer_remarks;
    }

    public String getSignature_url() {
        return signature_url;
    }

    public ApiUser getUser() {
        return user.get(getContext());
    }

    @Override
    public AssignedServiceTechnician mapToPersistable() {
        AssignedServiceTechnician assignedServiceTechnician = new AssignedServiceTechnician();
        assignedServiceTechnician.setId(getId());
        assignedServiceTechnician.setRemark(getRemark());
        assignedServiceTechnician.setCustomerRemarks(getCustomer_remarks());
        // The signature URL from the server is stored unchanged in the entity's signature path
        // field.
        assignedServiceTechnician.setSignaturePath(getSignature_url());
        // Only a payload that carried the user relationship gets a mapped user; otherwise the
        // entity's user is left unset.
        if (user != null) {
            assignedServiceTechnician.setUser(getUser().mapToPersistable());
        }
        return assignedServiceTechnician;
    }
}
