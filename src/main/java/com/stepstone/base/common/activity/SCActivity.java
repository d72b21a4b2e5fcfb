/*
 * Base activity that gives every screen a Toothpick scope, an event bus link, tracker logging, a
 * toolbar with a shared progress bar, orientation handling and a finish-on-broadcast receiver.
 * onCreate creates the scope, registers fragment callbacks, injects members, applies the theme,
 * restores orientation bookkeeping and registers the receiver. onDestroy posts a destroyed event,
 * unregisters the receiver and releases the scope before the platform teardown. onResume and
 * onPause register and remove the connection listener and the common broadcast receivers as a
 * pair. Subclasses hook in through overridable methods for modules, orientation policy, the action
 * bar and back navigation.
 */
package com.stepstone.base.common.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import events.ActivityDestroyedEvent;
import events.ActivityPausedEvent;
import events.ActivityRestartedEvent;
import events.ActivityResultEvent;
import events.ActivityResumedEvent;
import events.PermissionsResultEvent;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.drawable2.ResourceIds;
import injection.ScopedInjector;
import app.logging.Logger;
import app.repository.AppConfig;
import app.repository.FeatureToggles;
import app.repository.PreferencesStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stepstone.base.common.activity.notification.SCCommonBroadcastDispatcher;
import com.stepstone.base.common.component.progressbar.SCDelayedProgressBar;
import com.stepstone.base.common.event.SCEventBusProvider;
import com.stepstone.base.common.fragment.SCFragment;
import com.stepstone.base.core.common.os.ConnectionListener;
import com.stepstone.base.core.common.os.DeviceType;
import com.stepstone.base.core.common.os.SCConnectionChecker;
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider;
import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.animation.SCAnimationUtil;
import com.stepstone.base.util.fragment.ActivityFragmentCallbacks;
import com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil;
import com.stepstone.base.util.message.MessageDisplayer;
import com.stepstone.base.util.message.NotificationMessage;
import com.stepstone.base.util.message.SCNotificationUtil;
import com.stepstone.base.util.theme.SCThemeSwitcher;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import toothpick.Scope;
import toothpick.config.Module;

/**
 * As a ConnectionListener it is registered with connectionChecker only between onResume and
 * onPause, so connectivity callbacks reach it only while it is in the foreground.
 */
public abstract class SCActivity extends AppCompatActivity implements MessageDisplayer, ConnectionListener {

    static {
        // Runs once, when the class is loaded and before any instance exists. Both settings are
        // process-wide AppCompat defaults, so every activity gets vector drawables from resources
        // and night mode switched off.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        applyDefaultNightMode();
    }

    private static void applyDefaultNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Its isRolledOut flag decides whether the orientation methods below let the screen rotate or
     * lock it to portrait.
     */
    @Inject
    protected FeatureToggles deviceConfigurationRepository;
    @Inject
    protected PreferencesStore preferencesRepository;
    @Inject
    protected AppConfig configRepository;
    @Inject
    protected SCThemeSwitcher themeSwitcher;
    @Inject
    protected SCNotificationUtil notificationUtil;
    @Inject
    protected SCAnimationUtil animationUtil;
    @Inject
    protected SCAndroidObjectsFactory androidObjectsFactory;
    @Inject
    protected SCActivityScopedFragmentUtil fragmentUtil;
    @Inject
    protected SCCommonBroadcastDispatcher commonBroadcastDispatcher;
    @Inject
    protected SCEventBusProvider eventBusProvider;
    @Inject
    SCPersonalizedTextProvider personalizedTextProvider;
    @Inject
    SCConnectionChecker connectionChecker;
    /**
     * Read only in applyRotationOrientation, to get the default display's rotation.
     */
    @Inject
    WindowManager windowManager;
    @Inject
    protected SCTrackerManager trackerManager;
    /**
     * Bound by bindViews after each setContentView call and null until then.
     */
    @BindView(android.R.id.content)
    View contentView;
    /**
     * Set true at the end of onResume and false in onPause.
     */
    protected boolean resumed;
    /**
     * Reset on every onCreate; nothing else in this class changes these three.
     */
    protected boolean initialized;
    public boolean recreated;
    protected int startCount;
    /**
     * Captured once in onCreate, so a later setIntent does not update them. extras is null when
     * the launching intent carried none.
     */
    protected Intent intent;
    protected Bundle extras;
    /**
     * Set in onSaveInstanceState and cleared in onResume. While it is true, commitFragment drops
     * fragment transactions.
     */
    private boolean stateSaved;
    /**
     * lastKnownOrientation is the configuration orientation seen the last time fragments resumed,
     * or the value restored from a bundle. orientation is the configuration orientation at
     * creation, and it is what gets saved under the lastKnownOrientation key. A recreated activity
     * therefore compares against the orientation its predecessor was created in.
     */
    private int lastKnownOrientation = Configuration.ORIENTATION_UNDEFINED;
    private int orientation = Configuration.ORIENTATION_UNDEFINED;
    private Toolbar toolbar;
    private SCDelayedProgressBar progressBar;
    /**
     * Names of the tasks that currently want the progress bar. Because it is a set, showing the
     * same name twice needs only one hide to clear it.
     */
    private Set<String> progressTasks = new HashSet<>(2);
    private FinishActivityReceiver finishReceiver;

    private Scope scope;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The scope and the fragment callbacks are set up before super.onCreate, because fragments
        // restored from saved state are created during that call. Passing true registers the
        // callbacks for nested child fragments as well.
        scope = createScope();

        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new ActivityFragmentCallbacks(this), true);

        super.onCreate(savedInstanceState);

        // Injection must come after super.onCreate and before applyTheme, since themeSwitcher is
        // null until injected. A subclass that calls setContentView after this super call inflates
        // with the applied theme.
        injectMembers();
        themeSwitcher.applyTheme();

        Logger.debug(getClass().getSimpleName());
        trackerManager.log("Creating activity: " + getClass().getSimpleName() + ", savedInstanceState != null: " + (savedInstanceState != null));
        // Must run before onResume, because checkOrientationChange compares against the
        // lastKnownOrientation it sets.
        restoreState(savedInstanceState);
        applyInitialOrientation();
        startCount = 0;
        recreated = false;
        initialized = false;
        intent = getIntent();
        extras = intent.getExtras();
        registerFinishReceiver();
        trackerManager.onActivityCreated(this);
    }

    @CallSuper
    @Override
    protected void onDestroy() {

        // The event and the tracker call run before releaseScope tears down the injection scope;
        // super.onDestroy comes last.
        eventBusProvider.getEventBus().post(new ActivityDestroyedEvent(this));
        trackerManager.log("Destroying activity: " + getClass().getSimpleName() + ", isFinishing: " + isFinishing());
        // This is null when onCreate did not reach registerFinishReceiver. Unregistering a
        // receiver that was never registered would throw.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        trackerManager.onActivityDestroyed(this);

        releaseScope();

        super.onDestroy();
    }

    @CallSuper
    @Override
    protected void onPause() {

        super.onPause();
        eventBusProvider.getEventBus().post(new ActivityPausedEvent(this));
        trackerManager.log("Pausing activity: " + getClass().getSimpleName());
        // Connectivity changes while paused neither show messages nor reach this activity.
        // onResume checks the connection itself again.
        connectionChecker.removeListener(this);

        trackerManager.onActivityPaused(this);
        resumed = false;
        // Pairs with registerBroadcasts in onResume, so the common receivers are registered only
        // while the activity is resumed.
        commonBroadcastDispatcher.unregisterReceivers();
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fragments ask through their activity (SCRequestPermissionUtil), so the answer is handed on to them.
        handOnPermissionsResult(getSupportFragmentManager(), requestCode, permissions, grantResults);
        eventBusProvider.getEventBus().post(new PermissionsResultEvent(this, requestCode, permissions, grantResults));
    }

    /**
     * Walks the fragment tree depth first: each fragment gets the result, then its children, down
     * to any nesting level. For example, fragment A with child B receives it as A, then B. Every
     * fragment receives every result, whichever one asked, so each must check requestCode itself.
     */
    private static void handOnPermissionsResult(FragmentManager fragments, int requestCode, String[] permissions, int[] grantResults) {
        for (Fragment fragment : fragments.getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            handOnPermissionsResult(fragment.getChildFragmentManager(), requestCode, permissions, grantResults);
        }
    }

    @CallSuper
    @Override
    protected void onRestart() {
        super.onRestart();
        eventBusProvider.getEventBus().post(new ActivityRestartedEvent(this));
    }

    @CallSuper
    @Override
    protected void onResume() {

        super.onResume();
        eventBusProvider.getEventBus().post(new ActivityResumedEvent(this));
        trackerManager.log("Resuming activity: " + getClass().getSimpleName());
        // Shows the no-internet message on every resume while offline, because a loss during pause
        // reached no listener. The listener is added only after this check.
        if (!connectionChecker.isConnected()) {
            showMessage(new NotificationMessage(ResourceIds.error_no_internet, 0));
        }
        connectionChecker.addListener(this);
        // Clearing the flag here lets commitFragment work again after onSaveInstanceState.
        stateSaved = false;
        trackerManager.onActivityResumed(this);
        // Runs before onResumeFragments updates lastKnownOrientation, so it sees the previous
        // value. Example: created in portrait and saved as PORTRAIT, then recreated in landscape.
        // lastKnownOrientation is restored as PORTRAIT and the current value is LANDSCAPE, so
        // onOrientationChanged fires once. onResumeFragments then stores LANDSCAPE, and later
        // resumes report no change.
        checkOrientationChange();
        resumed = true;
        registerBroadcasts();
    }

    @CallSuper
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        updateLastKnownOrientation();
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        trackerManager.log("Saving activity's instance state: " + getClass().getSimpleName());
        outState.putInt("lastKnownOrientation", orientation);
        // Set before super so that commitFragment ignores transactions from this point on.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        trackerManager.log("Starting activity: " + getClass().getSimpleName());
        trackerManager.onActivityStarted(this);
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
        trackerManager.log("Stopping activity: " + getClass().getSimpleName());
        trackerManager.onActivityStopped(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * Called at the end of every onResume. An override should still call super, so that the
     * receivers onPause unregisters were in fact registered.
     */
    protected void registerBroadcasts() {
        commonBroadcastDispatcher.registerReceivers();
    }

    public void commitFragment(SCFragment fragment, @IdRes int container,
                               boolean intoBackStack, Lifecycle.State maxLifecycleState) {
        // Once state is saved the fragment is dropped without error and nothing is queued for a
        // later resume, since a transaction then could lose state.
        if (!isStateSaved()) {
            fragmentUtil.commit(fragment, container, intoBackStack, maxLifecycleState);
        }
    }

    protected void releaseScope() {
        ScopedInjector.release(this);
    }

    /**
     * Subclasses add bindings by overriding getToothpickModules; the default supplies none.
     */
    protected Scope createScope() {
        return ScopedInjector.createScope(this, getToothpickModules());
    }

    protected List<Module> getToothpickModules() {
        return Collections.emptyList();
    }

    protected void injectMembers() {
        ScopedInjector.inject(this, this);
    }

    /**
     * Either view may be null when the layout lacks that id. setToolbar then passes null on to
     * setSupportActionBar.
     */
    private void bindViews() {
        ButterKnife.bind(this);
        setToolbar(findViewById(ResourceIds.toolbar), findViewById(ResourceIds.toolbar_progress_bar));
    }

    /**
     * Configures the toolbar of the activity and uses it as the support action bar.
     */
    public void setToolbar(@Nullable Toolbar toolbar, @Nullable SCDelayedProgressBar progressBar) {
        this.toolbar = toolbar;
        this.progressBar = progressBar;

        setSupportActionBar(toolbar);
        if (toolbar != null) {

            // Clicks on the navigation icon go through navigateBack, so an override there changes
            // both toolbar and default back handling.
            toolbar.setNavigationOnClickListener(this::onNavigationClicked);
            if (getSupportActionBar() != null) {
                configureActionBar(getSupportActionBar());
            }

            // The main progress task starts cleared. The bar is hidden only if no other named task
            // is still showing it.
            hideMainProgressBar();
        }
    }

    /**
     * Called only when a toolbar was set and the support action bar exists; override to change
     * what the action bar shows.
     */
    protected void configureActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Override {@link #navigateBack} to customize back action for this activity.
     */
    private void onNavigationClicked(View view) {
        navigateBack();
    }

    protected void navigateBack() {
        onBackPressed();
    }

    /**
     * Does nothing until setToolbar has received a non-null toolbar.
     */
    public void setNavigationIconRes(@DrawableRes int res) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(res);
        }
    }

    public void showMainProgressBar() {
        showProgressBar("mainProgressBar");
    }

    public void hideMainProgressBar() {
        hideProgressBar("mainProgressBar");
    }

    /**
     * Both methods lock on the activity instance, so concurrent calls keep progressTasks
     * consistent.
     */
    public synchronized void showProgressBar(String taskName) {
        Logger.debug("Showing progress bar for task: %s", taskName);
        progressTasks.add(taskName);
        setProgressBarVisible(true);
    }

    /**
     * Example: show "a", show "b", then hide "a", and the bar stays visible because "b" remains.
     * Hiding "b" empties the set and hides the bar. Hiding a name never shown still hides the bar
     * if the set ends up empty.
     */
    public synchronized void hideProgressBar(String taskName) {
        Logger.debug("Hiding progress bar for task: %s", taskName);
        progressTasks.remove(taskName);
        if (progressTasks.isEmpty()) {
            setProgressBarVisible(false);
        }
    }

    /**
     * Does nothing when the layout has no progress bar. Showing sets visibility directly, while
     * hiding goes through the bar's own hide method.
     */
    private void setProgressBarVisible(boolean visible) {
        if (progressBar != null) {
            if (visible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.hide();
            }
        }
    }

    public void showFragmentDefault(SCFragment fragment, @IdRes int container) {
        showFragment(fragment, container, false);
    }

    /**
     * The fragment may reach RESUMED; like any commitFragment call, it is dropped once state is
     * saved.
     */
    public void showFragment(SCFragment fragment, @IdRes int container, boolean intoBackStack) {
        commitFragment(fragment, container, intoBackStack, Lifecycle.State.RESUMED);
    }

    /**
     * finish runs right after the start request, so this activity leaves the back stack and Back
     * from the new screen does not return here.
     */
    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public void startActivitiesAndFinish(Intent... intent) {
        startActivities(intent);
        finish();
    }

    public void showGenericError() {
        showMessage(new NotificationMessage(ResourceIds.generic_error));
    }

    @Override
    public void showMessage(NotificationMessage message) {
        // Looks up both the string and its resource entry name for the log. A text id that is not
        // a valid resource makes either call throw before the notification is shown.
        Logger.info("Displaying %s(%s)", getString(message.getTextResId()), getResources().getResourceEntryName(message.getTextResId()));
        notificationUtil.showNotification(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        eventBusProvider.getEventBus().post(new ActivityResultEvent(this, requestCode, resultCode, data));
    }

    @Override
    public void onInternetLost() {
        // Shows the same message as the offline check in onResume. It arrives only while the
        // listener is registered, between onResume and onPause.
        showMessage(new NotificationMessage(ResourceIds.error_no_internet, 0));
        Logger.debug("%s lost", "Internet connection: ");
    }

    @Override
    public void onInternetReestablished() {
        Logger.debug("%s reestablished %s", "Internet connection: ", getClass().getSimpleName());
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        Logger.debug("%s isConnected: %s", "Internet connection: ", isConnected);
    }

    public SCTrackerManager getTrackerManager() {
        return trackerManager;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    // Lets the activity rotate freely when rolled out or when landscape is allowed, otherwise locks it to portrait.
    protected void applyInitialOrientation() {
        if (!shouldApplyOrientation()) {
            return;
        }
        // Example: with the flag off and landscape not allowed, the screen is locked to portrait.
        // Turning the flag on, or overriding isLandscapeAllowed to return true, lets the system
        // choose.
        if (deviceConfigurationRepository.isRolledOut() || isLandscapeAllowed()) {
            setRequestedOrientation(SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * @return true if the activity supports locked orientation or the device is a tablet
     */
    private boolean shouldApplyOrientation() {
        return supportsOrientationLock() || DeviceType.isTablet();
    }

    /**
     * Indicates whether the activity supports locked orientation.
     */
    protected boolean supportsOrientationLock() {
        // Defaults to true, so orientation handling applies on every device. The tablet check in
        // shouldApplyOrientation matters only for subclasses that return false.
        return true;
    }

    protected boolean isLandscapeAllowed() {
        return false;
    }

    // Locks the requested orientation to the one matching the current configuration and display rotation.
    @SuppressLint("SwitchIntDef")
    protected void applyRotationOrientation() {
        if (!shouldApplyOrientation()) {
            return;
        }
        // Stays UNSPECIFIED for any configuration orientation other than portrait or landscape,
        // which leaves the orientation free. Example: a portrait configuration with ROTATION_180
        // gives REVERSE_PORTRAIT, and landscape with ROTATION_270 gives REVERSE_LANDSCAPE.
        int newOrientation = SCREEN_ORIENTATION_UNSPECIFIED;
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int currentConfigurationOrientation = getResources().getConfiguration().orientation;
        switch (currentConfigurationOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                    newOrientation = SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    newOrientation = SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    newOrientation = SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    newOrientation = SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
                break;
        }
        setRequestedOrientation(newOrientation);
    }

    /**
     * With the flag on it pins the current rotation; with it off it locks portrait when
     * orientation handling applies. Unlike applyInitialOrientation, it does not consult
     * isLandscapeAllowed.
     */
    protected void applyOrientationPolicy() {
        if (deviceConfigurationRepository.isRolledOut()) {
            applyRotationOrientation();
        } else if (shouldApplyOrientation()) {
            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * @return the location of the content view in its window as x- and y-coordinates.
     */
    public int[] getContentLocationInWindow() {
        // Requires setContentView to have run first, since contentView is null until bindViews
        // binds it.
        final int[] location = new int[2];
        contentView.getLocationInWindow(location);
        return location;
    }

    public int getLastKnownOrientation() {
        return lastKnownOrientation;
    }

    public boolean isOrientationChanged() {
        // check if current orientation has changed since last known
        return lastKnownOrientation != getCurrentOrientation();
    }

    private void checkOrientationChange() {
        if (isOrientationChanged()) {
            onOrientationChanged();
        }
    }

    protected int getCurrentOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Empty hook for subclasses. It is called from onResume at most once per resume, when the
     * current orientation differs from lastKnownOrientation.
     */
    protected void onOrientationChanged() {
    }

    private void updateLastKnownOrientation() {
        lastKnownOrientation = getCurrentOrientation();
    }

    private void restoreState(Bundle savedInstanceState) {
        // With no saved state, lastKnownOrientation starts at the current orientation, so the
        // first resume reports no change. A bundle without the key yields ORIENTATION_UNDEFINED,
        // which differs from any real orientation and so triggers onOrientationChanged.
        if (savedInstanceState != null) {
            lastKnownOrientation = savedInstanceState.getInt("lastKnownOrientation", Configuration.ORIENTATION_UNDEFINED);
        } else {
            updateLastKnownOrientation();
        }
        orientation = getCurrentOrientation();
    }

    private void registerFinishReceiver() {
        finishReceiver = new FinishActivityReceiver();
        IntentFilter filter = new IntentFilter();
        // Every instance registers its own receiver in onCreate and keeps it until onDestroy. One
        // broadcast with this action therefore finishes every SCActivity still alive, stopped ones
        // included.
        filter.addAction("com.stepstone.base.FINISH_ACTIVITY");
        registerReceiver(finishReceiver, filter);
    }

    /**
     * A non-static inner class, so finish() closes the enclosing activity.
     */
    private class FinishActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("Finishing %s", context.getClass().toString());
            finish();
        }
    }
}
