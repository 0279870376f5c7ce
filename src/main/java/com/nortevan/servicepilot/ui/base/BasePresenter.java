package com.nortevan.servicepilot.ui.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view between attachView and detach. A presenter with @Subscribe methods is
 * registered with the default EventBus for that time, and the subscriptions added to
 * compositeDisposable are disposed on detach, so no result reaches a detached view.
 */
public abstract class BasePresenter<V extends MvpView> {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        Subscribers.register(this);
    }

    public void detach() {
        Subscribers.unregister(this);
        compositeDisposable.clear();
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
