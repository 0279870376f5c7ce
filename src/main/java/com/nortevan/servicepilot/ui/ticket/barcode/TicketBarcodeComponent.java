/*
 * Activity-scoped Dagger component that takes the stores from UserComponent and the presenter from
 * TicketBarcodeModule to inject the activity.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = UserComponent.class,
        modules = TicketBarcodeModule.class
)
public interface TicketBarcodeComponent {
    
    void inject(TicketBarcodeActivity activity);
}
