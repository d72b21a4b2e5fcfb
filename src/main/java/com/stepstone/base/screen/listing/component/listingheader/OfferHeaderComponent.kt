/*
 * Renders the header of a job offer as a ConstraintLayout that inflates its own layout, binds its
 * child views with ButterKnife and takes its helpers from the hosting activity's injection scope.
 * setListing copies a listing's fields into the views through the injected configurator, then
 * shows the header and recalculates the label offsets for the toolbar. Callers drive the salary
 * separately through bindSalary or setupSalaryLegacy. They drive the save button through the
 * save-icon setters, and its state is kept in the button's activated flag.
 */
package com.stepstone.base.screen.listing.component.listingheader

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.android.volley.toolbox.NetworkImageView
import com.stepstone.base.common.component.star.SaveButton
import com.stepstone.base.common.component.star.SaveClickListener
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClick
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.screen.listing.component.ListingDetailsLabelsOffsetInToolbarCalculator
import com.stepstone.base.screen.listing.component.listingheader.label.ResultListLabelsContainer

import resources.R

import headermodel.JobOfferHeaderModel as Listing

import toothpick.ktp.delegate.EagerDelegateProvider

import injection.ScopedInjector

class OfferHeaderComponent(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    OfferHeaderView {

    /**
     * These three helpers come from injection rather than construction, so they can be used only
     * after the inject step in init.
     */
    private val listingViewDetailsConfigurator: SCListingViewDetailsConfigurator by EagerDelegateProvider(SCListingViewDetailsConfigurator::class.java)
    private val listingDetailsLabelsOffsetInToolbarCalculator: ListingDetailsLabelsOffsetInToolbarCalculator by EagerDelegateProvider(ListingDetailsLabelsOffsetInToolbarCalculator::class.java)
    private val headerComponentMode: OfferHeaderComponentConfiguration by EagerDelegateProvider(OfferHeaderComponentConfiguration::class.java)

    private var isLocationHighlighted = false

    /**
     * Each view below is looked up by ID in the inflated layout when ButterKnife.bind runs in
     * init, and reading one before that throws because it is lateinit.
     */
    @BindView(R.id.offer_header_company_logo_container)
    lateinit var companyLogoContainer: FrameLayout
    @BindView(R.id.offer_header_company_logo)
    lateinit var companyLogoImageView: NetworkImageView
    @BindView(R.id.offer_header_company_logo_space)
    lateinit var companyLogoSpace: View
    @BindView(R.id.offer_header_company_name)
    lateinit var companyNameTextView: TextView
    @BindView(R.id.offer_header_applied_date)
    lateinit var appliedDateTextView: TextView
    @BindView(R.id.offer_header_date)
    lateinit var dateTextView: TextView
    @BindView(R.id.offer_header_sector)
    lateinit var sectorTextView: TextView
    @BindView(R.id.offer_header_employment_type)
    lateinit var employmentTypeTextView: TextView
    @BindView(R.id.offer_header_job_title)
    lateinit var jobTitleTextView: TextView
    @BindView(R.id.offer_header_location)
    lateinit var locationComponent: TextView
    @BindView(R.id.offer_header_save_button)
    lateinit var saveButton: SaveButton
    @BindView(R.id.offer_header_labels)
    lateinit var labelsContainer: ResultListLabelsContainer
    @BindView(R.id.offer_header_salary)
    lateinit var salaryTextView: TextView
    @BindView(R.id.offer_header_show_salary_button)
    lateinit var showSalaryButtonTextView: TextView
    /**
     * This separate view receives the show-salary click, and it is shown and hidden together with
     * the button's label.
     */
    @BindView(R.id.offer_header_show_salary_button_clickable)
    lateinit var showSalaryButtonClickableDummy: View

    /**
     * The configurator decides each field's text and visibility, and headerComponentMode is passed
     * where the logo, employment type and sector rules apply.
     */
    private fun bindListing(listing: Listing) {
        setupJobTitle(listing.title)
        setSavedIconState(listing.isSaved)
        listingViewDetailsConfigurator.setCompanyName(listing.companyName, companyNameTextView)
        listingViewDetailsConfigurator.setAppliedDate(listing, appliedDateTextView)
        listingViewDetailsConfigurator.setCompanyLogo(
            logoUrl = listing.companyLogoUrl,
            companyLogoImageView = companyLogoImageView,
            companyLogoContainer = companyLogoContainer,
            companyLogoSpace = companyLogoSpace,
            configuration = headerComponentMode
        )
        listingViewDetailsConfigurator.setHighlighted(listing.isHighlighted, jobTitleTextView, context)
        listingViewDetailsConfigurator.setDates(
            publishedDate = listing.publishedDate.toString(),
            updatedDate = listing.updatedDate.toString(),
            expiresDate = listing.expiresDate.toString(),
            dateTextView = dateTextView
        )
        listingViewDetailsConfigurator.setupEmploymentType(listing.employmentType, employmentTypeTextView, headerComponentMode)
        listingViewDetailsConfigurator.setupSector(listing.sector, sectorTextView, headerComponentMode)
        listingViewDetailsConfigurator.setupLocation(
            listing.location,
            locationComponent,
            isLocationHighlighted
        )
        labelsContainer.setupLabels(listing.tags, this)
    }

    /**
     * bindSalary calls this first, so a re-bind never keeps an amount or a button left over from
     * the previous listing.
     */
    private fun hideSalary() {
        salaryTextView.hide()
        showSalaryButtonTextView.hide()
        showSalaryButtonClickableDummy.hide()
    }

    private fun showSalaryButton() {
        showSalaryButtonTextView.show()
        showSalaryButtonClickableDummy.show()
    }

    private fun showSalary(salary: String) {
        with(salaryTextView) {
            text = salary
            show()
        }
    }

    /**
     * A null salary leaves all three views hidden. For example, "50k" with isSalaryVisible false
     * shows only the button and its clickable area.
     */
    fun bindSalary(salary: String?, isSalaryVisible: Boolean) {
        hideSalary()
        if (salary != null) {
            if (isSalaryVisible) showSalary(salary) else showSalaryButton()
        }
    }

    init {
        // Inflation must come before bind, because ButterKnife finds the annotated views among the
        // children that inflation adds.
        View.inflate(context, R.layout.sc_component_offer_header, this)
        ButterKnife.bind(this)
        // The layout editor has no activity scope, so injection is skipped there. Otherwise the
        // context must be an Activity, or the cast throws.
        if (!isInEditMode) {
            // Injects dependencies from the scope of the hosting activity
            ScopedInjector.inject(this, context as Activity)
        }
    }

    fun setListing(listing: Listing) {
        // Binding happens before the calculator is reset and updated, so the calculator works from
        // the new title and location rather than those of the previous listing.
        bindListing(listing)
        visibility = VISIBLE
        listingDetailsLabelsOffsetInToolbarCalculator.reset()
        listingDetailsLabelsOffsetInToolbarCalculator.updateViews(jobTitleTextView, locationComponent)
    }

    fun setupSalaryLegacy(salary: String) {
        salaryTextView.text = salary
        // This follows the configuration's rule: "" gives GONE and "50k" gives VISIBLE. Unlike
        // bindSalary, it never uses the reveal button.
        salaryTextView.visibility = headerComponentMode.getSalaryVisibility(salary)
    }

    private fun setupJobTitle(title: String) {
        jobTitleTextView.text = title
    }

    fun hasEasyApply(): Boolean {
        // Returns true only when the labels built from the listing's tags include the EASY_APPLY
        // key.
        return labelsContainer.hasLabel("EASY_APPLY")
    }

    fun clearLabels() {
        labelsContainer.clearLabels()
    }

    override fun setOnSaveClickListener(listener: SaveClickListener) {
        saveButton.setOnSaveClickListener(listener)
    }

    fun setSalaryClickListener(action: () -> Unit) {
        showSalaryButtonClickableDummy.setOnClick(action)
    }

    override fun setSavedIconCheckable(isCheckable: Boolean) {
        saveButton.setSaveIconCheckable(isCheckable)
    }

    /**
     * The save state lives only in the button's activated flag, which isSavedChecked reads and
     * toggleSaved flips.
     */
    override fun setSavedIconState(isSaved: Boolean) {
        saveButton.isActivated = isSaved
    }

    fun isSavedChecked(): Boolean = saveButton.isActivated

    fun toggleSaved() {
        saveButton.isActivated = !saveButton.isActivated
    }

    override fun setSavedIconVisibility(isVisible: Boolean) {
        saveButton.visibility = isVisible.toVisibility()
    }
}
