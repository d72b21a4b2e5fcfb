package com.stepstone.base.util.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.stepstone.base.common.activity.SCActivity;

import app.logging.Logger;

/**
 * Logs the lifecycle of the fragments of an activity (and their child fragments), naming the
 * activity and the fragment. Registered before the activity restores its saved fragments.
 */
public class ActivityFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    private final SCActivity activity;

    public ActivityFragmentCallbacks(SCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        log("Creating", f);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        log("Resuming", f);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        log("Pausing", f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        log("Destroying", f);
    }

    private void log(String step, Fragment fragment) {
        Logger.debug("%s fragment: %s in %s", step, fragment.getClass().getSimpleName(), activity.getClass().getSimpleName());
    }
}
