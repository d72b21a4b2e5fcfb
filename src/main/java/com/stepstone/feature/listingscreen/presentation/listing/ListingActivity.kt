/*
 * Hosts one job listing screen: it reads a required extras model and an optional entry point from
 * the intent, builds a screen configuration and passes the entry data to the injected presenter,
 * which calls back through ListingView. The details fragment in listing_fragment_holder reports
 * loaded listings through onListingLoaded, which stores each one in listingSubject, binds it on
 * the presenter and hands it to the screen configuration. listingSubject is observed from onStart,
 * its listing is unbound in onStop and it is cleared in onDestroy. The presenter is attached
 * before initialize runs in onCreate, and notification extras are processed only on a first
 * create.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import app.analytics.CallToActionSource
import callbacks.ListingScreenCallbacks
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.db.SearchType
import com.stepstone.base.domain.interactor.SCResetNewOffersCountForAlertUseCase
import com.stepstone.base.screen.listing.fragment.factory.ListingDetailsViewInstanceFactory
import com.stepstone.base.screen.search.component.SCShowChangeCountryDialogFactory
import com.stepstone.base.util.rx.CompletableCallback as RxCompletableObserver
import resources.R
import com.stepstone.feature.listingscreen.di.ListingScreenFeatureActivityModule
import com.stepstone.feature.listingscreen.navigator.SCListingShareNavigator
import com.stepstone.feature.listingscreen.presentation.listing.screenconfiguration.ListingActivityScreenConfigurationFactory
import app.listingactivity.SCListingActivityExtrasModel as ListingActivityExtras
import app.activity.ActivityCallbacks
import app.models.Listing
import app.models.ListingLoadedOneTimeTrackingInfo
import model.ListingIdentifier
import model.ListingOpenInfo
import notification.NotificationTransferObject
import screenconfig.ListingActivityScreenConfiguration
import state.BehaviorState
import toothpick.config.Module
import toothpick.ktp.delegate.inject
import app.analytics.ScreenCallback

open class ListingActivity :
    SCActivity(),
    ListingScreenCallbacks,
    MenuItem.OnMenuItemClickListener,
    ListingView {

    override fun getActivity() = this

    override fun getCallToActionSource() = CallToActionSource.FROM_LISTING

    override fun getCriteriaId(): Any? = extrasModel.criteriaId

    override fun getSearchType(): SearchType? = extrasModel.searchType

    override fun shareListing(url: String?, message: String) {
        listingShareNavigator.share(url, message)
    }

    /**
     * getListingDataKey is the criteria id as a string, or null when the extras carry none.
     */
    override fun resetNewOffersCount() {
        resetNewOffersCountForAlertUseCase.execute(
            RxCompletableObserver(),
            getListingDataKey()
        )
    }

    override fun showListingFragment(listingServerId: String) {
        // The fragment gets the server id, entry point, preselected listing, first-create flag and
        // tracking info; the cast throws if the factory returns anything other than an SCFragment.
        showFragmentDefault(
            listingDetailsViewInstanceFactory.create(
                listingServerId,
                fetchEntryPoint(),
                getListing(),
                fetchFirstCreate(),
                getTrackingInfo()
            ) as SCFragment, R.id.listing_fragment_holder
        )
    }

    /** Another job ad replaces the one shown, in the same screen. */
    override fun openListing(listingIdentifier: ListingIdentifier) {
        showListingFragment(listingIdentifier.serverId)
    }

    override fun onListingLoaded(listing: Listing) {
        // bindListing runs first, so the presenter and listingSubject already hold this listing
        // when the screen configuration receives it.
        bindListing(listing)
        configureListing(listing)
    }

    override fun onListingOpenRequested(listingOpenInfo: ListingOpenInfo) {
        // When onCreate flagged a redirect, the first open request is dropped and the flag is
        // cleared; every later request goes to the presenter.
        if (!pendingRedirect) {
            openListing(listingOpenInfo.url)
        } else {
            pendingRedirect = false
        }
    }

    override fun createDetailsModel(listing: Listing): ListingLoadedOneTimeTrackingInfo {
        return ListingLoadedOneTimeTrackingInfo(
            listing,
            extrasModel.deepLinkUrl,
            getSearchType() != null,
            getTrackingInfo(),
            getEntryPointValue()
        )
    }

    override fun showChangeCountryDialog(country: String) {
        showChangeCountryDialogFactory.create(this, country, R.string.listing_dialog_job_not_found_title).show()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the share item is consumed; returning false lets other items take their default
        // handling.
        if (item.itemId == R.id.sc_menu_listing_share) {
            shareListingWithTracking(getTrackingInfo())

            return true
        }

        return false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        screenConfiguration.setPosition(position)
    }

    /**
     * Open so subclasses can replace the default back step, which both onNavigateUp and
     * onBackPressed reach only through this method.
     */
    open fun superOnBackPressed() {
        super.onBackPressed()
    }

    override fun getToothpickModules() = listOf<Module>(ListingScreenFeatureActivityModule())

    /**
     * Up navigation is always reported as handled, after the default back step has run.
     */
    override fun onNavigateUp() = true.also { superOnBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before initialize, so presenter callbacks made during
        // initialization reach this activity; the content view is set before showListingFragment
        // can need listing_fragment_holder.
        presenter.attachView(this@ListingActivity)
        firstCreate = savedInstanceState == null
        updateRedirectFlag()
        setContentView(R.layout.sc_activity_new_listing_default)
        initScreenConfiguration()
        presenter.initialize(fetchEntryPoint(), getListingServerId(), getDeepLink(), getListingDataKey())
        // Skipped on recreation, so saved state does not replay the notification data.
        getIntentModel()?.takeIf { savedInstanceState == null }?.let { presenter.processExtras(it) }
    }

    override fun onDestroy() {
        presenter.detachView()
        listingSubject.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = screenConfiguration.createOptionsMenu(menu)

    override fun onBackPressed() {
        // When the entry point asks to close on back, handleBack finishes the task affinity;
        // otherwise the default up or back step runs.
        if (!handleBack()) {
            onNavigateUp()
        }
    }

    override fun configureActionBar(actionBar: ActionBar) {
        super.configureActionBar(actionBar)
        // The title is a single space rather than the activity label.
        actionBar.title = " "
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, which unbinds the current listing from the presenter.
        listingSubject.observe(presenter::setListing)
    }

    override fun onRestart() {
        super.onRestart()
        // refreshListing reloads the subject from the fragment state only when it is empty.
        refreshListing()
    }

    override fun onStop() {
        listingSubject.get()?.let(presenter::unbindListing)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the listing fragment after super, and only if that fragment exists and
        // implements ActivityCallbacks.
        getListingFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Set in initScreenConfiguration during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenConfiguration: ListingActivityScreenConfiguration
    private val screenConfigurationFactory: ListingActivityScreenConfigurationFactory by inject()
    private val presenter: ListingPresenter by inject()
    private val showChangeCountryDialogFactory: SCShowChangeCountryDialogFactory by inject()
    private val resetNewOffersCountForAlertUseCase: SCResetNewOffersCountForAlertUseCase by inject()
    private val listingDetailsViewInstanceFactory: ListingDetailsViewInstanceFactory by inject()
    private val listingShareNavigator: SCListingShareNavigator by inject()

    private val entryPoint: SCListingScreenEntryPoint? by lazy {
        // Null when the extra is missing or has another type.
        intent?.extras?.get("entryPoint") as? SCListingScreenEntryPoint
    }

    // Required extra; fails with a descriptive message when it is missing
    private val extrasModel: ListingActivityExtras by lazy<ListingActivityExtras> {
        val key = "listingActivityExtrasModel"
        val value = intent?.extras?.get(key) as? ListingActivityExtras
        requireNotNull(value) {
            // keyPresent separates a missing key (false) from a value of the wrong type (true);
            // requireNotNull throws IllegalArgumentException with this message.
            val keyPresent = intent?.extras?.containsKey(key)
            "Value for key '$key' was null. Key present: '$keyPresent'. Intent: $intent" +
                ", intent extras: ${intent?.extras.toDebugString()}"
        }
    }

    /**
     * Set in onCreate and cleared by the first onListingOpenRequested that follows.
     */
    private var pendingRedirect = false
    /**
     * True only when onCreate received no saved state; passed to the fragment factory.
     */
    private var firstCreate = false
    private val listingSubject = BehaviorState<Listing>()

    private fun initScreenConfiguration() {
        val configuration = screenConfigurationFactory.create(this@ListingActivity)
        // init runs before assignment, so the field only ever holds an initialized configuration.
        configuration.init()
        screenConfiguration = configuration
    }

    private fun bindListing(listing: Listing) {
        // The previous listing, if any, is unbound before the new one is set and stored.
        listingSubject.get()?.let(presenter::unbindListing)
        presenter.setListing(listing)
        listingSubject.set(listing)
        // Requires the listing fragment with a non-null screen state; otherwise this throws
        // NullPointerException.
        val fragmentListing = getListingFragment()?.screenState?.get()!!
        // Only a listing with a url raises an open request, carrying its isNew flag.
        fragmentListing.url?.let { url ->
            val isNew = fragmentListing.isNew
            onListingOpenRequested(ListingOpenInfo(url, isNew))
        }
    }

    private fun refreshListing() {
        // Leaves an existing listing untouched; only an empty subject is refilled from the
        // fragment.
        if (listingSubject.get() == null) {
            getListingFragment()?.screenState?.get()?.let(listingSubject::set)
        }
    }

    open fun getCurrentListing() = listingSubject.get()

    fun getDeepLink(): Uri? = extrasModel.deepLinkUrl?.let { Uri.parse(it) }
    private fun getListingServerId(): String? = extrasModel.listingServerId
    fun getListingDataKey() = extrasModel.criteriaId?.toString()
    fun getIntentModel(): NotificationTransferObject? = extrasModel.notificationTransferObject
    private fun getListing(): Listing? = extrasModel.selectedListing
    fun getTrackingInfo(): ScreenCallback? = extrasModel.searchAndListingTrackingInfo
    private fun fetchEntryPoint() = entryPoint
    private fun getEntryPointValue() = fetchEntryPoint()?.trackingLabel
    private fun fetchFirstCreate() = firstCreate
    private fun openListing(url: String) = presenter.openListingUrl(url)
    /**
     * Null when the holder is empty or its fragment does not implement ActivityCallbacks.
     */
    fun getListingFragment() = fragmentUtil.findFragment(R.id.listing_fragment_holder) as? ActivityCallbacks

    private fun configureListing(listing: Listing) = screenConfiguration.setListing(listing)

    /**
     * Returns true only after finishing the task affinity; a null entry point yields false.
     */
    open fun handleBack(): Boolean = shouldCloseOnBack().also { if (it) closeTask() }

    private fun shouldCloseOnBack(): Boolean = entryPoint?.isCloseOnBack() == true

    private fun shareListingWithTracking(trackingInfo: ScreenCallback?) {
        // The share click is tracked with the listing delivered by listingSubject and the given
        // tracking info.
        listingSubject.observe { listing -> presenter.trackShareClick(listing, trackingInfo) }
    }

    private fun closeTask() = finishAffinity()

    private fun updateRedirectFlag() {
        // A zero lastKnownOrientation yields false; otherwise the flag is true when it differs
        // from currentOrientation, for example last 1 and current 2 give true, and 2 and 2 give
        // false.
        pendingRedirect = lastKnownOrientation
            .takeIf { it != 0 }
            ?.let { it != currentOrientation } ?: false
    }

}
