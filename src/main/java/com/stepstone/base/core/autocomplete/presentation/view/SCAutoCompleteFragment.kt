/*
 * Runs an autocomplete screen: it shows suggestion lists, can fill the input from the device's
 * current city, and hands the chosen entry on to a navigator. Typed text goes through
 * onTextChanged to the view model, and the screenState LiveData comes back through handleViewState
 * into highlighting and the adapter. Location lookup runs through requestLocation, an optional
 * settings check, a permission request, and the view model's city fetch. The result arrives as
 * CityResolved or ErrorEvent. Setup order matters: observers, adapter, container and highlight
 * styles must exist before the first state is rendered.
 */
package com.stepstone.base.core.autocomplete.presentation.view

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Spannable
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import suggestion.SuggestionListener as ApplyScreenType

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.stepstone.base.common.component.SCDividerItemDecoration
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.autocomplete.presentation.view.navigator.AutoCompleteNavigator
import com.stepstone.base.core.autocomplete.presentation.viewmodel.SCAutoCompleteFragmentViewModel
import com.stepstone.base.core.autocomplete.presentation.viewmodel.SCAutoCompleteFragmentViewModel.NavigationEvent
import com.stepstone.base.core.autocomplete.presentation.viewmodel.SCAutoCompleteFragmentViewModel.ScreenState
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.core.common.os.ContextColorUtils.resolveColor
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.SCRequestPermissionUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.googleplay.SCGoogleApiAvailability
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.text.SpannableUtil

import adapters.AutoCompleteAdapter
import autocomplete.AutoCompleteContainer
import containers.AutoCompleteFragmentArgs
import databinding.FragmentAutoCompleteBinding
import injection.ScopedInjector
import kotlin.math.abs
import app.models.AutoSuggestModel
import resources.R
import utils.StringUtils
import styles.HighlightStyle
import suggestion.AutoCompleteViewModel
import timber.log.Timber
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * Fragment that also acts as the ApplyScreenType listener the adapter calls for row taps. Its
 * configuration is read lazily from the arguments Bundle that newInstance builds.
 */
class SCAutoCompleteFragment : SCFragment(), ApplyScreenType {

    private val requestPermissionUtil by EagerDelegateProvider(SCRequestPermissionUtil::class.java)
    private val googleApiAvailability by EagerDelegateProvider(SCGoogleApiAvailability::class.java)
    private val softKeyboardUtil by EagerDelegateProvider(SCSoftKeyboardUtil::class.java)
    private val spannableUtil by EagerDelegateProvider(SpannableUtil::class.java)
    private val navigator by EagerDelegateProvider(AutoCompleteNavigator::class.java)

    /**
     * Created on first use, with the injected factory and this fragment as owner. The same
     * instance survives recreation, which is why onViewCreated only initialises it when there is
     * no saved state.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        ).get(SCAutoCompleteFragmentViewModel::class.java)
    }

    /**
     * Required argument. If it is absent or of the wrong type, requireNotNull throws
     * IllegalArgumentException, and the message lists the Bundle contents.
     */
    private val autoSuggestItem: AutoSuggestModel by lazy {
        requireNotNull(arguments?.get(AUTOSUGGEST_ITEM) as? AutoSuggestModel) {
            nullArgumentMessage(AUTOSUGGEST_ITEM)
        }
    }
    /**
     * An absent or non-String value becomes an empty hint. The two flags below default to false
     * the same way.
     */
    private val autoSuggestHint: String by lazy { arguments?.get(AUTOSUGGEST_HINT) as? String ?: "" }
    private val navigationButtonVisibility: Boolean by lazy {
        arguments?.get(NAVIGATION_BUTTON_VISIBILITY) as? Boolean ?: false
    }
    /**
     * Typed as nullable, but the elvis default means it is never null, so trackPageView's == true
     * check only filters false.
     */
    private val sendTrackState: Boolean? by lazy { arguments?.get(TRACK_STATE) as? Boolean ?: false }
    /**
     * Defaults to true when missing, unlike the two flags above. The same goes for
     * showRadiusIfLocationSelected.
     */
    private val freeTextInputEnabled: Boolean by lazy {
        arguments?.get(FREE_TEXT_INPUT_ENABLED) as? Boolean ?: true
    }
    private val showRadiusIfLocationSelected: Boolean by lazy {
        arguments?.get(SHOW_RADIUS_IF_LOCATION_SELECTED) as? Boolean ?: true
    }
    private val componentType: SCAutoCompleteType by lazy {
        requireNotNull(arguments?.get(TYPE) as? SCAutoCompleteType) { nullArgumentMessage(TYPE) }
    }

    /**
     * Last trimmed query from the input, or the raw value given to setSearchText. It is the
     * pattern that applyHighlighting marks in each title.
     */
    private var searchText: String = ""
    /**
     * Assigned in setupInput, so selectItem and the start icon's close action must not run before
     * onViewCreated.
     */
    private lateinit var autoCompleteContainer: AutoCompleteContainer

    /**
     * Assigned in setupInput. highlightMatches spreads it into the highlight call, so no
     * highlighting may happen before that.
     */
    private lateinit var highlightTextStyles: Array<CharacterStyle>

    private lateinit var binding: FragmentAutoCompleteBinding

    override fun getLayoutResId(): Int = R.layout.sc_fragment_auto_complete

    /**
     * Created in setupRecyclerView. updateResults dereferences it with !!, so results must not be
     * applied before the view is set up.
     */
    private var adapter: AutoCompleteAdapter? = null

    companion object {

        private const val AUTOSUGGEST_ITEM = "autoSuggestItem"
        private const val AUTOSUGGEST_HINT = "autoSuggestHint"
        private const val NAVIGATION_BUTTON_VISIBILITY = "navigationButtonVisibility"
        private const val TRACK_STATE = "sendTrackState"
        private const val FREE_TEXT_INPUT_ENABLED = "freeTextInputEnabled"
        private const val SHOW_RADIUS_IF_LOCATION_SELECTED = "showRadiusIfLocationSelected"
        private const val TYPE = "componentType"
        private const val PERMISSION_REQUEST_CODE = 1

        /**
         * Packs every field of the configuration into the Bundle under the keys above. The radius
         * flag comes as a separate parameter that defaults to true.
         */
        fun newInstance(configuration: AutoCompleteFragmentArgs, showRadiusIfLocationSelected: Boolean = true) = SCAutoCompleteFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(AUTOSUGGEST_HINT, configuration.hint)
                    putSerializable(AUTOSUGGEST_ITEM, configuration.autoSuggestItem)
                    putBoolean(NAVIGATION_BUTTON_VISIBILITY, configuration.navigationButtonVisibility)
                    putBoolean(TRACK_STATE, configuration.sendTrackState)
                    putBoolean(FREE_TEXT_INPUT_ENABLED, configuration.freeTextInputEnabled)
                    putParcelable(TYPE, configuration.componentType)
                    putBoolean(SHOW_RADIUS_IF_LOCATION_SELECTED, showRadiusIfLocationSelected)
                }
            }

        /**
         * Set as the host activity's navigation click in onViewReady. It ignores the clicked view
         * and delegates to the activity's back handling.
         */
        private fun SCAutoCompleteFragment.handleBackClick(view: View) =
            requireActivity().onBackPressed()

        /**
         * ErrorEvent ends the location animation and shows a message, while ClearEvent needs no UI
         * work here.
         */
        private fun SCAutoCompleteFragment.handleEvent(event: NavigationEvent) = when (event) {
            NavigationEvent.ErrorEvent -> showLocationUnavailable()
            NavigationEvent.ClearEvent -> Unit
        }.exhaustive

        /**
         * Each loaded list goes to a method that sets header visibility and background before
         * highlighting. A resolved city instead ends the loading animation and writes the city
         * into the input.
         */
        private fun SCAutoCompleteFragment.handleViewState(screenState: ScreenState) =
            when (screenState) {
                is ScreenState.SearchResultsLoaded -> showPopularCities(screenState.suggestionsList)
                is ScreenState.HistoryLoaded -> showHistory(screenState.suggestionsList)
                is ScreenState.PopularCitiesLoaded -> showSuggestions(screenState.suggestionsList)
                is ScreenState.CityResolved -> {
                    stopLocationLoading()
                    showSearchText(screenState.cityName)
                }
            }.exhaustive

        /**
         * Only a ResolvableApiException can open the system dialog for turning location on. Any
         * other failure from the settings check is dropped, and a failed launch is only logged.
         */
        private fun SCAutoCompleteFragment.resolveLocationSettings(e: Exception) {
            if (e is ResolvableApiException) {
                try {
                    // 1431 is the request code for resolving the location settings.
                    e.startResolutionForResult(scActivity, 1431)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Timber.d(sendEx)
                }
            }
        }
    }

    /**
     * Used as the lazy message for required arguments. It reports whether the key existed at all,
     * which separates a missing key from a value of the wrong type.
     */
    private fun nullArgumentMessage(key: String): String =
        "Value for key '$key' was null. Key present: '${arguments?.containsKey(key)}'. Arguments: ${arguments.toDebugString()}"

    override fun trackPageView() {
        if (sendTrackState == true) viewModel.trackPageView(componentType)
    }

    /**
     * Trims before storing, so "  Berlin " is queried as "Berlin". Every edit reaches the view
     * model, including an empty string after clearing.
     */
    private fun onTextChanged(text: String) {
        searchText = text.trim().toString()
        viewModel.onQueryChanged(searchText)
    }

    /**
     * The pattern length and the match offsets from StringUtils give the spans, so every
     * occurrence of the pattern in the input gets all configured styles.
     */
    private fun highlightMatches(input: String, pattern: String): Spannable =
        spannableUtil.highlight(
            input,
            pattern.length,
            StringUtils.findMatchPositions(input, pattern),
            *highlightTextStyles
        )

    /**
     * Hides both the popular-cities header and the location row, and uses the theme's surface
     * colour for the results.
     */
    private fun showPopularCities(suggestions: List<AutoCompleteViewModel>) {
        binding.popularCitiesHeader.hide()
        binding.locationComponent.hide()

        binding.resultsLayout.setBackgroundColor(resolveColor(requireContext(), R.attr.colorSurface))
        applyHighlighting(suggestions)
    }

    /**
     * Hides the location row after a city is resolved and puts the focus and keyboard back on the
     * input so the user can edit the filled-in name.
     */
    private fun showSearchText(searchText: String) {
        stopLocationLoading()
        binding.locationComponent.hide()
        binding.autoCompleteComponent.setEditTextValue(searchText)
        showKeyboard()
    }

    /**
     * Shows the location row but not the header, on the history-specific background colour.
     */
    private fun showHistory(suggestions: List<AutoCompleteViewModel>) {
        binding.popularCitiesHeader.hide()

        setupLocationComponent()

        binding.resultsLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sc_auto_suggest_history_item_background
            )
        )
        applyHighlighting(suggestions)
    }

    /**
     * Same as showHistory but with the header shown and the surface background.
     */
    private fun showSuggestions(suggestions: List<AutoCompleteViewModel>) {
        binding.popularCitiesHeader.show()

        setupLocationComponent()

        binding.resultsLayout.setBackgroundColor(resolveColor(requireContext(), R.attr.colorSurface))
        applyHighlighting(suggestions)
    }

    /**
     * Starts the animation first, which also hides the keyboard. Every exit path must end it,
     * whether through CityResolved, ErrorEvent, or the Play Services branch below.
     */
    private fun requestLocation() {
        startLocationLoading()
        val locationManager = ContextCompat.getSystemService(
            requireContext(),
            LocationManager::class.java
        )
        // When GPS is off, a settings check is fired off and the method carries on without waiting
        // for it. A null LocationManager skips this check.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create())

            LocationServices.getSettingsClient(scActivity).checkLocationSettings(builder.build())
                .addOnFailureListener(scActivity) { e: Exception -> resolveLocationSettings(e) }
        }
        // Without Play Services no fetch is attempted: the animation stops and the availability
        // dialog is shown instead.
        if (googleApiAvailability.isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS) {
            // This is true when no location permission is held. Then a request is made, and the
            // fetch continues in onRequestPermissionsResult; otherwise the city is fetched at
            // once.
            if (hasLocationPermissions()) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                viewModel.fetchCityFromLocation()
            }
        } else {
            stopLocationLoading()
            googleApiAvailability.showErrorDialog(scActivity)
        }
    }

    // True when neither the fine nor the coarse location permission is granted.
    private fun hasLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED

    /**
     * If the submitted text still equals the preset item's description, that item is reused as it
     * is. Any other text becomes a plain model built from the typed string.
     */
    private fun onSubmitted(text: String) {
        val chosenItem =
            if (text == autoSuggestItem.description) autoSuggestItem
            else AutoSuggestModel(text)
        selectItem(chosenItem)
        viewModel.trackSearchEvent(componentType)
    }

    /**
     * A SearchBarWhere selection whose item supports a map with radius opens the radius step.
     * Every other selection is returned to the container.
     */
    private fun selectItem(item: AutoSuggestModel) {
        if (shouldSelectDirectly(item)) {
            navigator.openRadiusSelection(item, componentType, autoSuggestHint, freeTextInputEnabled)
        } else {
            navigator.returnResult(autoCompleteContainer, item, componentType)
        }
    }

    /**
     * On entry, a preset item that already qualifies skips the list and goes straight to radius
     * selection, unless the caller switched this off.
     */
    private fun selectInitialItem() {
        if (showRadiusIfLocationSelected && shouldSelectDirectly(autoSuggestItem)) {
            navigator.openRadiusSelection(autoSuggestItem, componentType, autoSuggestHint, freeTextInputEnabled)
        }
    }

    /**
     * True only for the SearchBarWhere type and when the view model reports a radius map for the
     * item, so the view model must be available.
     */
    private fun shouldSelectDirectly(item: AutoSuggestModel): Boolean =
        componentType == SCAutoCompleteType.SearchBarWhere && viewModel.isMapWithRadiusAvailable(item)

    /**
     * Observers are attached first. LiveData only delivers once the view lifecycle is started, so
     * the adapter and input set up below are in place before the first state is rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        // Initialised only on a fresh start; after recreation the retained view model keeps its
        // state and replays it to the new observers.
        if (savedInstanceState == null)
            viewModel.initAutoComplete(
                componentType,
                freeTextInputEnabled
            )

        setupRecyclerView()
        setupInput()
    }

    /**
     * Must run before any highlighting or selection, since it assigns the container and the style
     * array.
     */
    private fun setupInput() {
        // The !! throws NullPointerException if no AutoCompleteContainer listener can be found for
        // this fragment.
        autoCompleteContainer =
            fragmentUtil.findListener(this, AutoCompleteContainer::class.java)!!
        setupStartIcon()
        highlightTextStyles = arrayOf(HighlightStyle.COLOR_HIGHLIGHT.createStyle(scActivity))
        with(binding.autoCompleteComponent) {
            subscribeToQuery(::onTextChanged)
            setOnEditorActionDone(::onSubmitted)
            setHintAndValue(
                autoSuggestHint,
                autoSuggestItem.description
            )
            autoCompleteEditText.requestFocus()
        }
    }

    /**
     * The location row is visible only for the Where and SearchBarWhere types. The click handler
     * is reattached each time history or popular cities are shown.
     */
    private fun setupLocationComponent() {
        binding.locationComponent.visibility =
            (componentType is SCAutoCompleteType.Where || componentType is SCAutoCompleteType.SearchBarWhere).toVisibility()
        binding.locationComponent.setOnClick { requestLocation() }
    }

    /**
     * Starts with an empty mutable list and this fragment as listener. getDrawable is forced
     * non-null, so a missing divider resource throws here.
     */
    private fun setupRecyclerView() {
        adapter = AutoCompleteAdapter(mutableListOf(), this)
        val layoutManager = LinearLayoutManager(context)
        val dividerDecoration =
            SCDividerItemDecoration(binding.recyclerViewResults.context, layoutManager.orientation).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.sc_auto_suggest_divider
                        )!!
                    )
            }
        binding.recyclerViewResults.layoutManager = layoutManager
        binding.recyclerViewResults.isNestedScrollingEnabled = false
        binding.recyclerViewResults.addItemDecoration(dividerDecoration)
        binding.recyclerViewResults.adapter = adapter
        // Item animations are off; size changes are animated instead by the TransitionSet in
        // animateResults.
        binding.recyclerViewResults.itemAnimator = null
    }

    /**
     * Both are bound to the view lifecycle, so updates stop with onDestroyView and the binding is
     * not touched afterwards.
     */
    private fun observeViewModel() {
        viewModel.screenState.observe(viewLifecycleOwner) { handleViewState(it) }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the code used in requestLocation is handled; any other request code is ignored.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // One granted permission, fine or coarse, is enough. An empty result, such as a
                // cancelled dialog, gives false and shows the settings notification.
                val grantResult = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
                if (grantResult) {
                    viewModel.fetchCityFromLocation()
                } else {
                    requestPermissionUtil.showSettingsNotification(R.string.generic_grant_permission_location_message)
                }
            }
        }
    }

    private fun hideKeyboard() {
        softKeyboardUtil.hideKeyboard(binding.autoCompleteComponent.autoCompleteEditText)
    }

    private fun showKeyboard() {
        softKeyboardUtil.showKeyboard(binding.autoCompleteComponent.autoCompleteEditText)
    }

    /**
     * The animation length scales with the change in row count. It is measured before setItems
     * replaces the list.
     */
    private fun updateResults(results: List<AutoCompleteViewModel>) {
        animateResults(abs(adapter!!.itemCount - results.size))
        adapter!!.setItems(results)
    }

    private fun startLocationLoading() {
        hideKeyboard()
        binding.locationComponent.startLocationAnimation()
    }

    private fun stopLocationLoading() {
        binding.locationComponent.stopLocationAnimation()
    }

    /**
     * With the flag set, the start icon closes through the navigator. Otherwise both its listener
     * and its drawable are cleared, so no icon shows.
     */
    private fun setupStartIcon() {
        val inputLayout = binding.autoCompleteComponent.autoCompleteInputLayout

        if (navigationButtonVisibility) {
            inputLayout.setStartIconOnClickListener { navigator.close(autoCompleteContainer) }
        } else {
            inputLayout.setStartIconOnClickListener(null)
            inputLayout.startIconDrawable = null
        }
    }

    fun getSearchText() = searchText

    fun clearResults() {
        updateResults(listOf())
    }

    /**
     * Writes the text with text-change handling disabled and enables it again afterwards. The
     * value is stored as given, without the trim that onTextChanged applies.
     */
    fun setSearchText(text: String) {
        searchText = text

        binding.autoCompleteComponent.setTextChangeEnabled(false)
        binding.autoCompleteComponent.setEditTextValue(text)
        binding.autoCompleteComponent.setTextChangeEnabled(true)
    }

    override fun onTitleSelected(title: String) {
        showKeyboard()
        binding.autoCompleteComponent.setEditTextValue(title)
    }

    /**
     * The keyboard is hidden before the tapped row is converted and selected. Dismiss tracking
     * then follows with the current type.
     */
    override fun onItemSelected(autoCompleteViewModel: AutoCompleteViewModel) {
        hideKeyboard()
        selectItem(viewModel.toSearchModel(autoCompleteViewModel))
        viewModel.trackSearchDismissed(componentType)
    }

    private fun showLocationUnavailable() {
        stopLocationLoading()
        scActivity.showMessage(NotificationMessage(R.string.error_location_not_available))
    }

    /**
     * Each suggestion's highlightedText is set in place, and then the whole list replaces the
     * adapter contents. An empty list just clears the results.
     */
    private fun applyHighlighting(suggestions: List<AutoCompleteViewModel>) {
        var pattern = searchText
        suggestions.forEach { autoSuggestItem ->
            val text = autoSuggestItem.title.toString()
            // Normalising an already normalised pattern again on each pass gives the same value
            // the first pass produced.
            pattern = StringUtils.normalize(pattern)
            autoSuggestItem.highlightedText = highlightMatches(text, pattern)
        }
        updateResults(suggestions)
    }

    /**
     * The list and the card move together in one transition over both views' bounds.
     */
    private fun animateResults(delta: Int) {
        val transitionSet = TransitionSet().apply {
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            // 20 ms per row of difference: going from 3 to 8 rows gives delta 5 and so 100 ms,
            // while an equal row count gives 0 ms.
            setDuration(delta * 20L)
            addTransition(ChangeBounds().addTarget(binding.recyclerViewResults))
            addTransition(ChangeBounds().addTarget(binding.autoCompleteCardView))
        }

        // The transition is scoped to the card, so it captures the bounds change that the
        // following setItems causes.
        TransitionManager.beginDelayedTransition(binding.autoCompleteCardView, transitionSet)
    }

    /**
     * Runs the initial-item shortcut once the view is ready. The back click is only wired when the
     * host is an SCAutoCompleteActivity.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        selectInitialItem()
        (activity as? SCAutoCompleteActivity)?.setNavigationClickListener { handleBackClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the autocomplete component's own resources together with the view; binding is still
     * assigned at this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.autoCompleteComponent.dispose()
    }
}
