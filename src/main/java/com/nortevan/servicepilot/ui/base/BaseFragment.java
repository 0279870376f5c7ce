package com.nortevan.servicepilot.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nortevan.servicepilot.di.HasComponent;

import io.reactivex.disposables.CompositeDisposable;


/**
 * Base of every fragment. The views are bound when the view is created and unbound with it, and
 * inject() runs once the activity is created, taking the component of the activity, which must
 * implement HasComponent of C. A fragment with @Subscribe methods is registered with the default
 * EventBus while resumed.
 *
 * @param <C> type of the component of the hosting activity
 */
public abstract class BaseFragment<C> extends Fragment {

    private final CompositeDisposable lifecycleDisposables = new CompositeDisposable();

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inject();
    }

    @Override
    public void onResume() {
        super.onResume();
        Subscribers.register(this);
    }

    @Override
    public void onPause() {
        Subscribers.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose: a view created again binds new subscriptions.
        lifecycleDisposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Injects the dependencies of this fragment.
     */
    protected abstract void inject();

    @SuppressWarnings("unchecked")
    protected C getComponent() {
        return ((HasComponent<C>) getActivity()).getComponent();
    }

    /**
     * Replaces the content of a container of this fragment's own view with the given fragment.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        BaseActivity.replaceFragment(getChildFragmentManager(), containerViewId, fragment, addToBackStack);
    }

    /**
     * @return a transformer that disposes the subscription when the view of this fragment is
     * destroyed
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return new LifecycleTransformer<>(lifecycleDisposables);
    }
}
