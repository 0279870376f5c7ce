/*
 * A product screen presenter that adds nothing to BasePresenter, paired with a view contract that
 * declares no methods beyond MvpView.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

public class ProductPresenter extends BasePresenter<ProductPresenter.ProductView> {



    public interface ProductView extends MvpView {

    }
}
