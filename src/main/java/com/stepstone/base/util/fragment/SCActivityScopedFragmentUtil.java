package com.stepstone.base.util.fragment;

import android.app.Activity;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.stepstone.base.common.fragment.SCFragment;

import javax.inject.Inject;

import scope.ActivityScope;

/**
 * Fragment operations on the support fragment manager of the activity whose scope it lives in.
 */
@ActivityScope
public class SCActivityScopedFragmentUtil {

    private final FragmentActivity activity;

    @Inject
    public SCActivityScopedFragmentUtil(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    /**
     * Replaces the content of the container with the fragment, tagged with its class name, and
     * caps its lifecycle at maxLifecycleState. With intoBackStack, back undoes the replacement.
     */
    public void commit(SCFragment fragment, @IdRes int container, boolean intoBackStack, Lifecycle.State maxLifecycleState) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(container, fragment, fragment.getClass().getName())
                .setMaxLifecycle(fragment, maxLifecycleState);
        if (intoBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    /**
     * The fragment shown in the container, or null when it holds none.
     */
    @Nullable
    public Fragment findFragment(@IdRes int container) {
        return getFragmentManager().findFragmentById(container);
    }

    @Nullable
    public Fragment getFragment(@IdRes int container) {
        return findFragment(container);
    }

    /**
     * The nearest of the fragment's parent fragments, then its activity, that implements
     * listenerClass; null when none does.
     */
    @Nullable
    public <T> T findListener(Fragment fragment, Class<T> listenerClass) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (listenerClass.isInstance(parent)) {
                return listenerClass.cast(parent);
            }
        }
        Activity host = fragment.getActivity();
        return listenerClass.isInstance(host) ? listenerClass.cast(host) : null;
    }

    /**
     * The fragment's direct parent fragment as listenerClass; null when it has no such parent.
     */
    @Nullable
    public <T> T getParentListener(Fragment fragment, Class<T> listenerClass) {
        Fragment parent = fragment.getParentFragment();
        return listenerClass.isInstance(parent) ? listenerClass.cast(parent) : null;
    }

    public void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().remove(fragment).commit();
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
