/*
 * Activity-scoped Dagger graph that builds on UserComponent and ProductModule and fills the
 * injected fields of the product activity and its three tab fragments.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {UserComponent.class}, modules = {ProductModule.class})
public interface ProductComponent {

    void inject(ProductActivity productActivity);

    void inject(ProductInfoFragment productInfoFragment);

    void inject(BeltHistoryFragment beltHistoryFragment);

    void inject(TechnicalInfoFragment technicalInfoFragment);
}
