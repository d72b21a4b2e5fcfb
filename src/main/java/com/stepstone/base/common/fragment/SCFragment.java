package com.stepstone.base.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil;

import javax.inject.Inject;

import injection.ScopedInjector;

/**
 * Base of the app's fragments, hosted by an SCActivity. The fragment is injected from its
 * activity's scope when attached (its @Inject fields through SCFragment__MemberInjector and the
 * subclasses' `by inject()` delegates), inflates {@link #getLayoutResId()}, and offers the hooks
 * {@link #onFragmentCreated}, {@link #onViewReady} and {@link #loadData}, and {@link #trackPageView}
 * each time the screen is shown (resumed and not hidden).
 */
public abstract class SCFragment extends Fragment {

    @Inject
    protected SCActivityScopedFragmentUtil fragmentUtil;
    @Inject
    protected SCTrackerManager trackerManager;

    /**
     * The hosting activity; null while the fragment is not attached.
     */
    public SCActivity getScActivity() {
        return (SCActivity) getActivity();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ScopedInjector.inject(this, requireActivity());
    }

    /**
     * Runs once the view is created (subclasses look their views up in onViewCreated).
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * The view is created and set up by onViewCreated (the subclasses' too) at this point.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onViewReady(savedInstanceState);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            trackPageView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            trackPageView();
        }
    }

    /**
     * Runs after onViewCreated and before {@link #onViewReady}; the fragment is injected by then.
     */
    protected void onFragmentCreated(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs once the view is created and set up, before {@link #loadData()}.
     */
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Starts loading the screen's content; runs each time the view is created.
     */
    protected void loadData() {
    }

    /**
     * Tracks the page view of the screen; runs each time the screen is shown.
     */
    protected void trackPageView() {
    }

    /**
     * Shows the fragment in the container of this fragment's view, replacing what is there.
     */
    protected void addChildFragment(Fragment fragment, @IdRes int containerId) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
