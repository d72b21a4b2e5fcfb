/*
 * Shows the "where" summary step of the first-visit flow. setupViews picks a single input mode.
 * With AUTO_SUGGEST_WHERE, the where field is read-only and reacts to taps, and a radius selector
 * is added if a location is already set. Otherwise, when the config enables criteria locations, an
 * SCCriteriaComponent for LOCATIONS replaces the radius container. If neither holds, no input is
 * set up. Radius changes are stored immediately and refresh the listing count after a 300 ms
 * pause. The listing counter view gets a transition name and is handed over as a shared element
 * through navOptions.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.core.ui.utils.text.SCTextWatcher
import com.stepstone.base.screen.search.component.criteria.SCCriteriaComponent
import com.stepstone.base.screen.search.component.radius.view.SearchRadiusView
import com.stepstone.base.util.rx.UiSchedulersTransformer as SCUiSchedulersTransformer
import com.stepstone.feature.firstvisit.R
import app.features.FeatureFlag
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.models.SearchCriteriaModel
import search.SearchCriteriaType
import toothpick.ktp.delegate.inject

internal class FirstVisitSummaryWhereFragment : FirstVisitSummaryBaseFragment() {
    private val uiSchedulersTransformer: SCUiSchedulersTransformer by inject()

    override val flowConfig: FirstVisitStep
        get() = FirstVisitStep.WhereSummaryStep

    private lateinit var summaryHint: TextView

    private lateinit var summaryFieldLayout: TextInputLayout

    private lateinit var summaryContainer: CardView

    /**
     * Holds the radius view on the auto-suggest path and is removed from the card on the
     * criteria-component path.
     */
    private lateinit var radiusContainer: LinearLayout

    private lateinit var listingCounterView: View

    /**
     * Non-null only after initCriteriaComponent, so every use goes through safe calls.
     */
    private var criteriaComponent: SCCriteriaComponent? = null

    /**
     * Created only when a where value exists, so on other paths it is never initialized.
     */
    private lateinit var radiusWatcher: BehaviorSubject<Int>

    private var searchDisposable: Disposable? = null

    /**
     * Built lazily on the first navOptions read, which needs listingCounterView to be bound, i.e.
     * after onViewCreated.
     */
    private val transitionSet by lazy {
        FragmentNavigatorExtras(
            listingCounterView to getString(R.string.transition_on_boarding_job_alerts)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupViews()
    }

    /**
     * Pairs the same view and the same name string set in setupViews; the two must match for the
     * shared-element transition to find the view.
     */
    override val navOptions: Navigator.Extras
        get() = transitionSet

    override fun trackPageView() {
        summaryViewModel.trackWhereSummaryPageView()
    }

    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    private fun bindViews(view: View) = with(view) {
        summaryHint = findViewById(R.id.summaryHint)
        summaryContainer = findViewById(R.id.summaryContainer)
        radiusContainer = findViewById(R.id.radiusContainer)
        listingCounterView = findViewById(R.id.listingCounter)
        summaryFieldLayout = findViewById(R.id.summaryFieldLayout)
    }

    private fun initCriteriaComponent() {
        criteriaComponent = SCCriteriaComponent(requireContext(), SearchCriteriaType.LOCATIONS)
        // The criteria component takes the radius container's place inside the card rather than
        // sitting next to it.
        summaryContainer.removeView(radiusContainer)
        summaryContainer.addView(criteriaComponent)
        applyCriteriaLayout()
        criteriaComponent?.updateSearchCriteria(searchCriteria)
        observeCriteriaChanges()

        // With no criteria yet, the location input is opened right away so the user can start
        // choosing.
        if (searchCriteria.criteria.isEmpty()) {
            criteriaComponent?.clickCriteriaInput()
        }
    }

    private fun applyCriteriaLayout() {
        // The cast requires RelativeLayout params. Assigning the modified params back is what
        // makes the view pick up the zero top margin.
        with(criteriaComponent?.criteriaLayout?.layoutParams as RelativeLayout.LayoutParams) {
            topMargin = 0

            criteriaComponent?.criteriaLayout?.layoutParams = this
        }

        criteriaComponent?.criteriaLayout?.let {
            // Clearing the background removes the edit text's default underline inside the card.
            it.editText?.background = null
        }
    }

    private fun observeCriteriaChanges() {
        criteriaComponent?.criteriaLayout?.let { layout ->
            layout.editText?.addTextChangedListener(
                SCTextWatcher {
                    // Builds one model from the fragment's current searchCriteria and hands that
                    // same instance to the component, the listener and the listing-count refresh.
                    SearchCriteriaModel(searchCriteria)
                        .also {
                            criteriaComponent?.onSearchCriteriaChanged(it)
                            firstVisitListener.updateSearchCriteria(it)
                            summaryViewModel.refreshListingCount(it)
                        }
                }
            )
        }
    }

    private fun setupViews() {
        summaryHint.text = getString(R.string.onboarding_where_hint)

        ViewCompat.setTransitionName(
            listingCounterView,
            getString(R.string.transition_on_boarding_job_alerts)
        )

        if (featureResolver.isEnabled(FeatureFlag.AUTO_SUGGEST_WHERE)) {
            setupLocationInputs()
        } else if (configRepository.isCriteriaLocationsEnabled()) {
            initCriteriaComponent()
        }
    }

    private fun setupLocationInputs() {
        setupRadiusView()
        setupWhereField()
    }

    private fun setupWhereField() {
        // The layout itself is made non-focusable while its editText takes focus, so taps land on
        // the edit text's click listener.
        summaryFieldLayout.isFocusable = false
        summaryFieldLayout.editText?.run {
            setText(searchCriteria.where)
            requestFocus()
            // Tapping the field goes back to the previous screen
            setOnClickListener { activity?.onBackPressed() }
        }

        if (searchCriteria.where.isEmpty()) {
            summaryFieldLayout.editText?.hint = getString(R.string.sc_lbl_form_job_search_where_hint)
        }
    }

    private fun setupRadiusView() {
        // For example, where "" skips the radius view entirely, leaving radiusWatcher
        // uninitialized and searchDisposable null.
        val isRadiusEnabledInWhereCriteria = searchCriteria.where.isNotEmpty()

        if (isRadiusEnabledInWhereCriteria) {
            // The factory result is cast to SearchRadiusView, the only radius type this code
            // handles.
            val radiusView = searchRadiusComponentFactory.createRadiusComponent(activity) as SearchRadiusView
            radiusContainer.addView(radiusView)
            radiusView.show()
            // Stores the view's initial radius at once, so the criteria carry a radius even if the
            // user never changes it.
            firstVisitListener.updateSearchCriteria(searchCriteria.copy(radius = radiusView.radius))

            radiusWatcher = BehaviorSubject.create()
            // Each radius is stored immediately, the listing count is refreshed after a 300 ms pause
            searchDisposable = radiusWatcher
                .doOnNext {
                    dispatchRadius(it)
                }
                .debounce(300L, TimeUnit.MILLISECONDS)
                .compose(uiSchedulersTransformer.observableTransformer())
                .subscribe {
                    // Uses the emitted radius explicitly. For example, moving from 10 to 25 within
                    // 300 ms stores both values but refreshes once, with 25.
                    summaryViewModel.refreshListingCount(searchCriteria.copy(radius = it))
                }
            radiusView.setRadiusChangeListener { newRadius ->
                radiusWatcher.onNext(newRadius)
            }
        }
    }

    /**
     * Replaces only the radius in a copy of the current criteria and passes it to the listener.
     */
    private fun dispatchRadius(radius: Int) {
        firstVisitListener.updateSearchCriteria(
            searchCriteria.copy(radius = radius)
        )
    }
}
