/*
 * Collects the 31 requery-generated entity types for belts, clients, locations, tickets and users
 * into one EntityModel named "default". DatabaseOpenHelper takes this kind of model to build its
 * tables. The model is a static constant built once, when the class loads, and the class cannot be
 * instantiated.
 */
package com.nortevan.servicepilot.data.database.model;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltConfiguration;
import com.nortevan.servicepilot.data.database.model.belt.BeltImplementation;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.data.database.model.belt.BeltLogType;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.belt.BeltStatusData;
import com.nortevan.servicepilot.data.database.model.belt.BeltSupplierChange;
import com.nortevan.servicepilot.data.database.model.belt.HabasitItem;
import com.nortevan.servicepilot.data.database.model.belt.HabasitItemLink;
import com.nortevan.servicepilot.data.database.model.client.Client;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter_Language;
import com.nortevan.servicepilot.data.database.model.location.Address;
import com.nortevan.servicepilot.data.database.model.location.Country;
import com.nortevan.servicepilot.data.database.model.location.Language;
import com.nortevan.servicepilot.data.database.model.ticket.AssignedServiceTechnician;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.data.database.model.ticket.TicketStatus;
import com.nortevan.servicepilot.data.database.model.ticket.TicketType;
import com.nortevan.servicepilot.data.database.model.user.Permission;
import com.nortevan.servicepilot.data.database.model.user.Role;
import com.nortevan.servicepilot.data.database.model.user.Role_Permission;
import com.nortevan.servicepilot.data.database.model.user.TermOfUse;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.database.model.user.User_Role;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * Class which defines Entity database classes
 */
public class Models {

    /**
     * Each $TYPE is the metadata requery generates from an annotated Abstract class, such as Belt
     * from AbstractBelt, and it holds that entity's attributes and relations. A new entity gets a
     * table only if its $TYPE is added here, and the types on both ends of a relation should be
     * present. For example, Belt refers to HabasitItem, ClientLocation and BeltStatusData, and all
     * three are listed. Listing order does not follow those relations: BeltState comes before
     * Belt.
     */
    public static final EntityModel DEFAULT = new EntityModelBuilder("default")
            .addType(BeltState.$TYPE)
            .addType(HabasitItemLink.$TYPE)
            .addType(BeltStateDiagnose.$TYPE)
            .addType(BeltTask.$TYPE)
            .addType(ClientHeadquarter.$TYPE)
            .addType(TicketLog.$TYPE)
            .addType(BeltSupplierChange.$TYPE)
            .addType(BeltConfiguration.$TYPE)
            .addType(AssignedServiceTechnician.$TYPE)
            .addType(HabasitHeadquarter_Language.$TYPE)
            .addType(Country.$TYPE)
            .addType(Ticket.$TYPE)
            .addType(User_Role.$TYPE)
            .addType(User.$TYPE)
            .addType(BeltLog.$TYPE)
            .addType(Address.$TYPE)
            .addType(HabasitItem.$TYPE)
            .addType(TicketType.$TYPE)
            .addType(BeltImplementation.$TYPE)
            .addType(Role_Permission.$TYPE)
            .addType(HabasitHeadquarter.$TYPE)
            .addType(BeltStatusData.$TYPE)
            .addType(ClientLocation.$TYPE)
            .addType(Client.$TYPE)
            .addType(Language.$TYPE)
            .addType(TermOfUse.$TYPE)
            .addType(BeltLogType.$TYPE)
            .addType(TicketStatus.$TYPE)
            .addType(Role.$TYPE)
            .addType(Belt.$TYPE)
            .addType(Permission.$TYPE)
            .build();

    /**
     * Private, so the class serves only as a holder for the DEFAULT constant.
     */
    private Models() {
    }
}
