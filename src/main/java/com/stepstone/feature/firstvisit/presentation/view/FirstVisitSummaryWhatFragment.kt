/*
 * Shows the "what" summary step of the first-visit flow, pre-filled from the current search
 * criteria's what description. When AUTO_SUGGEST_WHAT is enabled, the field only reacts to taps.
 * Otherwise it becomes an editable field with the keyboard shown. Each edit is pushed into a
 * BehaviorSubject, which writes the query into the criteria through firstVisitListener at once and
 * refreshes the listing count after a 300 ms quiet period. The IME Next action stores the text and
 * moves to the next screen. onDestroyView removes the editor listener and disposes the
 * subscription.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.core.ui.utils.text.SCTextWatcher
import com.stepstone.base.util.rx.UiSchedulersTransformer as SCUiSchedulersTransformer
import com.stepstone.feature.firstvisit.R
import app.features.FeatureFlag
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.models.AutoSuggestModel
import toothpick.ktp.delegate.inject

internal class FirstVisitSummaryWhatFragment : FirstVisitSummaryBaseFragment() {
    private val uiSchedulersTransformer: SCUiSchedulersTransformer by toothpick.ktp.delegate.inject()

    private val keyboardUtil: SCSoftKeyboardUtil by inject()

    override val flowConfig: FirstVisitStep
        get() = FirstVisitStep.WhatSummaryStep

    private lateinit var summaryFieldLayout: TextInputLayout

    private lateinit var summaryHint: TextView

    /**
     * Set only on the editable path, so it stays null when the auto-suggest flag is on; reset in
     * onDestroyView so a recreated view starts without it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Created only in setupQueryWatcher and fed only by the field's text watcher; never
     * initialized on the auto-suggest path.
     */
    private lateinit var queryTextWatcher: BehaviorSubject<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindSummary()
    }

    override fun onDestroyView() {
        // Clears the listener installed by setupEditorAction; the call is harmless when the flag
        // path never set one.
        summaryFieldLayout.editText?.setOnEditorActionListener(null)
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun trackPageView() {
        summaryViewModel.trackWhatSummaryPageView()
    }

    private fun bindViews(view: View) = with(view) {
        summaryFieldLayout = findViewById(R.id.summaryFieldLayout)
        summaryHint = findViewById(R.id.summaryHint)
    }

    /**
     * Must run after bindViews, because it reads the lateinit views.
     */
    private fun bindSummary() {
        with(summaryHint) {
            text = getString(R.string.onboarding_what_hint)
        }

        summaryFieldLayout
            .editText
            ?.apply {
                setText(searchCriteria.what.description)

                // The placeholder hint appears only for an empty description; for example "" shows
                // the job-search hint, while "Developer" shows none.
                if (searchCriteria.what.description.isEmpty()) {
                    hint = getString(R.string.sc_lbl_form_job_search_what_hint)
                }
            }

        if (featureResolver.isEnabled(FeatureFlag.AUTO_SUGGEST_WHAT)) {
            setupFieldClick()
        } else {
            setupEditorAction()
        }
    }

    private fun setupFieldClick() {
        summaryFieldLayout.editText?.run {
            requestFocus()
            // Tapping the field goes back to the previous screen
            setOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun setupEditorAction() {
        summaryFieldLayout.requestFocus()
        keyboardUtil.showKeyboard(summaryFieldLayout)

        // Returning false for every action lets the editor's default IME handling still run after
        // Next is handled.
        summaryFieldLayout.editText?.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                keyboardUtil.hideKeyboard(summaryFieldLayout)
                dispatchQuery(summaryFieldLayout.editText?.text.toString())
                navigateToNextScreen()
            }
            false
        }

        setupQueryWatcher()
    }

    private fun setupQueryWatcher() {
        // A new subject is created each time, so the watcher must be set up once per view.
        queryTextWatcher = BehaviorSubject.create()
        // Each query is stored immediately, the listing count is refreshed after a 300 ms pause
        searchDisposable = queryTextWatcher
            .doOnNext {
                dispatchQuery(it)
            }
            .debounce(300L, TimeUnit.MILLISECONDS)
            .compose(uiSchedulersTransformer.observableTransformer())
            .subscribe {
                // Refreshes with searchCriteria rather than the emitted text. For example, typing
                // "dev" and then "devs" within 300 ms stores both queries but triggers one
                // refresh.
                summaryViewModel.refreshListingCount(searchCriteria)
            }
        summaryFieldLayout.editText
            ?.addTextChangedListener(
                SCTextWatcher {
                    queryTextWatcher.onNext(it.toString())
                }
            )
    }

    /**
     * Replaces only the what part with an AutoSuggestModel built from the raw text; the copy keeps
     * the other criteria as they were.
     */
    private fun dispatchQuery(query: String) {
        firstVisitListener.updateSearchCriteria(
            searchCriteria.copy(what = AutoSuggestModel(query))
        )
    }
}
