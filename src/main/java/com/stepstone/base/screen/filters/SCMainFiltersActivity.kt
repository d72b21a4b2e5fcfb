/*
 * Reads the filter map from saved state if there is one, else from the intent, and draws it. Each
 * check box writes into the FilterValue objects inside that map, so the map is the one state read
 * by the count query, the saved state and the result. Every tick disposes the running count and
 * starts a new one on the IO scheduler, with the answer shown on the main thread.
 */
package com.stepstone.base.screen.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.logging.Logger
import app.repository.ListingSearchRepository
import com.stepstone.base.api.CounterApi
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import injection.ScopedInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import resources.R
import java.util.ArrayList
import java.util.HashMap

/**
 * The result list's filters: one check box per value of each filter group ("filtersSelected"),
 * leaving out hidden values and the location the search already has ("excludedLocation").
 * The button shows how many listings the search ("countCriteria") finds with the values ticked so
 * far; it returns the groups with those values selected, under the same key.
 */
class SCMainFiltersActivity : SCActivity() {

    /**
     * Keyed by group; its FilterValue objects are changed in place by the check boxes.
     */
    private lateinit var filters: HashMap<CriteriaTags, ArrayList<FilterValue>>
    private lateinit var applyButton: Button
    /**
     * At most one count runs; it is replaced on each change and disposed in onDestroy so a late
     * answer doesn't reach the button.
     */
    private var countDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_main_filters)
        findViewById<Toolbar>(R.id.sc_main_filters_toolbar).setNavigationOnClickListener { finish() }

        // Saved state wins over the intent so ticks made before recreation survive. The cast
        // checks only HashMap, not its key and value types; a missing or other extra gives an
        // empty map and no groups.
        @Suppress("UNCHECKED_CAST")
        filters = (savedInstanceState ?: intent.extras)?.getSerializable(EXTRA_FILTERS)
            as? HashMap<CriteriaTags, ArrayList<FilterValue>> ?: HashMap()
        val excludedLocation = intent.getStringExtra(EXTRA_EXCLUDED_LOCATION)
        showGroups(findViewById(R.id.sc_main_filters_groups), excludedLocation)

        applyButton = findViewById(R.id.sc_main_filters_apply)
        applyButton.setOnClickListener { applyFilters() }
        updateCount()
    }

    private fun showGroups(container: LinearLayout, excludedLocation: String?) {
        // Sorted by the group's key text so the order doesn't depend on HashMap order.
        filters.entries.sortedBy { it.key.key }.forEach { (group, values) ->
            val shownValues = values.filter { !it.isHidden && it.name != excludedLocation }
            // Hidden values and the excluded location are left off screen but stay in the map with
            // their isSelected unchanged, so they still go into the count and the result. A group
            // with nothing left to show gets no heading.
            if (shownValues.isEmpty()) return@forEach
            container.addView(TextView(this).apply { text = group.key })
            shownValues.forEach { value ->
                container.addView(CheckBox(this).apply {
                    text = value.name
                    isChecked = value.isSelected
                    // Writes the tick into the shared FilterValue, then recounts with it.
                    setOnCheckedChangeListener { _, checked ->
                        value.isSelected = checked
                        updateCount()
                    }
                })
            }
        }
    }

    private fun updateCount() {
        // Without count criteria in the intent no count is made and the button keeps its layout
        // text.
        val counterApi = intent.getSerializableExtra(EXTRA_COUNT_CRITERIA) as? CounterApi ?: return
        // All values of all groups are flattened, hidden and excluded ones included; groups of 3
        // and 2 values give 5 filter items.
        val criteria = counterApi.searchCriteriaModel.copy(filterItems = filters.values.flatten())
        // Disposed first so an older, slower answer can't overwrite a newer count.
        countDisposable?.dispose()
        countDisposable = ScopedInjector.get(ListingSearchRepository::class.java, this)
            .getResultCount(criteria)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count -> applyButton.text = getString(R.string.filters_apply_count, count) }, { Logger.error(it) })
    }

    override fun onDestroy() {
        countDisposable?.dispose()
        super.onDestroy()
    }

    private fun applyFilters() {
        // The whole map goes back, every group and value with its selection flag, not only the
        // ticked values.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILTERS, filters))
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key the intent uses, so onCreate reads both the same way.
        outState.putSerializable(EXTRA_FILTERS, filters)
    }

    private companion object {
        const val EXTRA_FILTERS = "filtersSelected"
        const val EXTRA_EXCLUDED_LOCATION = "excludedLocation"
        const val EXTRA_COUNT_CRITERIA = "countCriteria"
    }
}
