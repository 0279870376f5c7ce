/*
 * Main-screen presenter built from an AuthenticationManager and the current User. Attaching a view
 * fills the drawer with the username, and logout calls the manager before sending the view to
 * authentication.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

class MainPresenter extends BasePresenter<MainPresenter.MainView> {

    private final AuthenticationManager authenticationManager;
    private final User user;

    MainPresenter(AuthenticationManager authenticationManager, User user) {
        this.authenticationManager = authenticationManager;
        this.user = user;
    }

    @Override
    public void attachView(MainView mvpView) {
        // The base class receives the view before getMvpView is read on the next line.
        super.attachView(mvpView);
        getMvpView().setDrawerProfile(user.getUsername());
    }

    String getUserRole() {
        // Uses only the first role, at index 0, and returns its id.
        return user.getRoles().get(0).getId();

    }

    void logout() {
        // The manager's logout is called before the view navigates away.
        authenticationManager.logout();
        getMvpView().navigateToAuthentication();
    }

    interface MainView extends MvpView {

        void setDrawerProfile(String username);

        void navigateToAuthentication();
    }

}
