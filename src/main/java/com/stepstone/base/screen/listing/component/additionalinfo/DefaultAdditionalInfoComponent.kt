/*
 * A layout that shows up to four optional job-offer header lines (company, employment type, sector
 * and salary). It hides itself when none of them has content. Construction inflates the layout
 * into this view, binds the text views and then injects dependencies, so the fields are bound
 * before the other methods run. bind sets the visibility of the whole component from the model,
 * and each setup helper then shows or hides its own line.
 */
package com.stepstone.base.screen.listing.component.additionalinfo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.drawable2.LayoutIds
import resources.R

import butterknife.BindView
import butterknife.ButterKnife

import com.stepstone.base.screen.listing.component.additionalinfo.AdditionalInfoModel
import com.stepstone.base.screen.listing.component.additionalinfo.AdditionalInfoView

import com.stepstone.base.screen.listing.component.ViewModifiable

import injection.ScopedInjector

class DefaultAdditionalInfoComponent(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), AdditionalInfoView, ViewModifiable {

    /**
     * ButterKnife.bind in init fills these fields. Because they are lateinit, reading any of them
     * before that call throws.
     */
    @BindView(R.id.offer_header_company_name)
    lateinit var companyNameTextView: TextView
    @BindView(R.id.offer_header_employment_type)
    lateinit var employmentTypeTextView: TextView
    @BindView(R.id.offer_header_sector)
    lateinit var sectorTextView: TextView
    @BindView(R.id.offer_header_salary)
    lateinit var salaryTextView: TextView

    init {
        inflate(context, LayoutIds.component_additional_info_content, this)
        ButterKnife.bind(this)
        // Injection is skipped in layout-editor preview, so the previews render without the scoped
        // injector.
        if (!isInEditMode) {
            ScopedInjector.inject(this, activity)
        }
    }

    /**
     * Every setup helper uses the same rule: a null or empty value hides its line with GONE, which
     * also removes its space from the layout. Otherwise the helper sets the text and shows the
     * line.
     */
    private fun setupCompanyName(companyName: String?) {
        if (companyName != null && !companyName.isEmpty()) {
            companyNameTextView.text = companyName
            companyNameTextView.visibility = View.VISIBLE
        } else {
            companyNameTextView.visibility = View.GONE
        }
    }

    private fun setupEmploymentType(employmentType: String?) {
        if (employmentType != null && !employmentType.isEmpty()) {
            employmentTypeTextView.text = employmentType
            employmentTypeTextView.visibility = View.VISIBLE
        } else {
            employmentTypeTextView.visibility = View.GONE
        }
    }

    private fun setupSalary(salary: String?) {
        if (salary != null && !salary.isEmpty()) {
            salaryTextView.text = salary
            salaryTextView.visibility = View.VISIBLE
        } else {
            salaryTextView.visibility = View.GONE
        }
    }

    private fun setupSector(sector: String?) {
        if (sector != null && !sector.isEmpty()) {
            sectorTextView.text = sector
            sectorTextView.visibility = View.VISIBLE
        } else {
            sectorTextView.visibility = View.GONE
        }
    }

    // Hides the whole component and returns false when none of the fields has content to show
    override fun bind(model: AdditionalInfoModel): Boolean {
        // A field counts only when the model reports it as present and its text is non-empty.
        // Example: if salary is "40k" and the others are absent or empty, the component stays
        // visible with only the salary line shown.
        val employmentTypeVisible = model.hasEmploymentType() && !model.employmentType().isNullOrEmpty()
        val sectorVisible = model.hasSector() && !model.sector().isNullOrEmpty()
        val salaryVisible = model.hasSalary() && !model.salary().isNullOrEmpty()
        val companyVisible = model.hasCompanyName() && !model.companyName().isNullOrEmpty()

        if (!employmentTypeVisible && !sectorVisible && !salaryVisible && !companyVisible) {
            visibility = View.GONE
            return false
        } else {
            // Absent fields are passed as null, so the helper hides that line even while the
            // component as a whole is visible.
            setupEmploymentType(if (model.hasEmploymentType()) model.employmentType() else null)
            setupSector(if (model.hasSector()) model.sector() else null)
            setupSalary(if (model.hasSalary()) model.salary() else null)
            setupCompanyName(if (model.hasCompanyName()) model.companyName() else null)
            visibility = View.VISIBLE
            return true
        }
    }

    /**
     * measuredHeight is 0 until the view has been measured, so callers get a real height only
     * after a layout pass.
     */
    override fun getHeaderImportantViewsPositionsOnScreen(): Bundle {
        return Bundle().apply {
            putInt("offerHeaderComponentHeight", measuredHeight)
        }
    }

    /**
     * All four text lines get the same limit.
     */
    override fun setTextPropertiesLineLimit(maxLines: Int) {
        arrayOf(companyNameTextView, employmentTypeTextView, sectorTextView, salaryTextView).forEach { textView ->
            textView.maxLines = maxLines
        }
    }

    /**
     * The modifier receives this component itself, so callers can change the root view without
     * reaching into its children.
     */
    override fun modify(modifier: (View) -> Unit) {
        modifier.invoke(this)
    }

    /**
     * This getter casts the context, so the injection in init needs the component to be created
     * from an Activity context.
     */
    val activity: Activity
        get() = context as Activity
}
