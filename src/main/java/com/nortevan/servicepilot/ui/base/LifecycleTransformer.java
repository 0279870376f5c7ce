package com.nortevan.servicepilot.ui.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Ties a subscription to the lifecycle of a screen: its subscription is added to the screen's
 * disposables, which the screen disposes at the end of that lifecycle. Nothing more reaches the
 * subscriber afterwards, neither an item nor an error.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

    private final CompositeDisposable disposables;

    LifecycleTransformer(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnSubscribe(disposables::add);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe(disposables::add);
    }
}
