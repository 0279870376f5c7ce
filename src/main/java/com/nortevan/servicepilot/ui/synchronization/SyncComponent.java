/*
 * Activity-scoped injector for the sync screen, built on UserComponent plus SyncModule, with
 * SyncActivity as its only target.
 */
package com.nortevan.servicepilot.ui.synchronization;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = UserComponent.class, modules = {SyncModule.class})
public interface SyncComponent {
    void inject(SyncActivity activity);
}
