/*
 * Shows the header for a listing the user has applied to, with its title, company name, applied
 * date and logo, all filled from one header model in bind. Views come from the inflated layout
 * through ButterKnife. Formatting is handed to the injected details configurator, and the offset
 * calculator tracks the title view. After a bind, callers can read the title position and measured
 * height as a Bundle, or change line limits and highlighting.
 */
package com.stepstone.base.screen.listing.component.listingheader

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.android.volley.toolbox.NetworkImageView
import com.stepstone.base.screen.listing.component.ListingDetailsLabelsOffsetInToolbarCalculator
import injection.inject
import headermodel.JobOfferHeaderModel as Listing
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider

class SCAppliedListingHeaderComponent : ConstraintLayout, ListingHeaderComponent {
    /**
     * Shared by bind and getHeaderImportantViewsPositionsOnScreen: bind hands it the title view,
     * and the Bundle later reports its titlePositionY.
     */
    private val listingDetailsLabelsOffsetInToolbarCalculator: ListingDetailsLabelsOffsetInToolbarCalculator by EagerDelegateProvider(ListingDetailsLabelsOffsetInToolbarCalculator::class.java)

    @BindView(R.id.sc_component_listing_header_job_title)
    lateinit var jobTitleTextView: TextView

    @BindView(R.id.listing_view_bottom_strip_data)
    lateinit var appliedDateTextView: TextView
    private val listingViewDetailsConfigurator: SCListingViewDetailsConfigurator by EagerDelegateProvider(SCListingViewDetailsConfigurator::class.java)

    @BindView(R.id.sc_component_listing_header_company_logo_space)
    lateinit var companyLogoSpace: View

    @BindView(R.id.sc_component_listing_header_company_logo_container)
    lateinit var companyLogoContainer: FrameLayout

    @BindView(R.id.sc_component_listing_header_company_logo_image_view)
    lateinit var companyLogoImageView: NetworkImageView

    @BindView(R.id.sc_component_listing_header_company_name)
    lateinit var companyNameTextView: TextView

    /**
     * Inflation must come before ButterKnife.bind so the annotated views exist. Injection is
     * skipped when the layout editor renders the view. Otherwise the context must be an Activity,
     * because getActivity casts it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.sc_component_applied_listing_header_content, this)
        ButterKnife.bind(this)
        if (!isInEditMode) {
            inject(getActivity())
        }
    }

    override fun modify(modifier: Function1<View, Unit>) {
        modifier.invoke(this)
    }

    /**
     * Fills every view from the model and makes the component visible. It then resets the
     * calculator and gives it the title view, so later position readings follow this fill.
     */
    override fun bind(listing: Listing, componentConfiguration: ListingHeaderConfiguration) {
        jobTitleTextView.text = listing.title
        listingViewDetailsConfigurator.setCompanyName(listing.companyName, companyNameTextView)
        listingViewDetailsConfigurator.setAppliedDate(listing, appliedDateTextView)
        listingViewDetailsConfigurator.setCompanyLogo(listing.companyLogoUrl, companyLogoImageView,
                companyLogoContainer, companyLogoSpace, componentConfiguration)
        listingViewDetailsConfigurator.setHighlighted(listing.isHighlighted, jobTitleTextView, context)
        visibility = View.VISIBLE
        listingDetailsLabelsOffsetInToolbarCalculator.reset()
        listingDetailsLabelsOffsetInToolbarCalculator.updateViews(jobTitleTextView)
    }

    override fun getActivity(): Activity {
        return context as Activity
    }

    /**
     * Only the three text views take the limit; the logo views are left unchanged.
     */
    override fun setTextPropertiesLineLimit(lineLimit: Int) {
        listOf(jobTitleTextView, companyNameTextView, appliedDateTextView).forEach {
            it.maxLines = lineLimit
        }
    }

    /**
     * measuredHeight stays 0 until the view has gone through a measure pass, so this is meant to
     * be read after layout.
     */
    override fun getHeaderImportantViewsPositionsOnScreen(): Bundle {
        return Bundle().apply {
            putInt("titlePositionY", listingDetailsLabelsOffsetInToolbarCalculator.titlePositionY)
            putInt("offerHeaderComponentHeight", measuredHeight)
        }
    }

    /**
     * Reapplies only the highlight style to the title, the same step bind performs, without
     * rebinding the other views.
     */
    fun setHighlighted(highlighted: Boolean) {
        listingViewDetailsConfigurator.setHighlighted(highlighted, jobTitleTextView, context)
    }
}
