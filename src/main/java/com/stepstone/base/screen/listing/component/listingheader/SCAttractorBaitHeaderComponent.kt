/*
 * Shows the header for an attractor bait listing, with its title, location, company name, dates
 * and logo, all filled from one header model in bind. Views are bound from the inflated layout,
 * formatting is delegated to the injected details configurator, and the offset calculator tracks
 * both the title and location views. After a bind, callers can read the title and description
 * positions and the measured height as a Bundle, or adjust line limits and highlighting.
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

class SCAttractorBaitHeaderComponent : ConstraintLayout, ListingHeaderComponent {
    @BindView(R.id.sc_component_listing_header_attractor_bait_job_title)
    lateinit var jobTitleTextView: TextView

    @BindView(R.id.sc_component_listing_header_attractor_location)
    lateinit var locationComponent: TextView

    @BindView(R.id.sc_component_listing_header_attractor_bait_company_name)
    lateinit var companyNameTextView: TextView

    @BindView(R.id.sc_component_listing_header_attractor_bait_date)
    lateinit var dateTextView: TextView

    @BindView(R.id.sc_component_listing_header_attractor_bait_company_logo_image_view)
    lateinit var companyLogoImageView: NetworkImageView

    @BindView(R.id.sc_component_listing_header_attractor_bait_company_logo_space)
    lateinit var companyLogoSpace: View

    @BindView(R.id.sc_component_listing_header_attractor_bait_company_logo_container)
    lateinit var companyLogoContainer: FrameLayout

    private val listingViewDetailsConfigurator: SCListingViewDetailsConfigurator by EagerDelegateProvider(SCListingViewDetailsConfigurator::class.java)

    private val listingDetailsLabelsOffsetInToolbarCalculator: ListingDetailsLabelsOffsetInToolbarCalculator by EagerDelegateProvider(ListingDetailsLabelsOffsetInToolbarCalculator::class.java)
    /**
     * Assigned at the start of each bind and passed on to setCompanyLogo. Because it is lateinit,
     * reading it before the first bind throws.
     */
    private lateinit var headerComponentMode: ListingHeaderConfiguration
    private val config: OfferHeaderComponentConfiguration by EagerDelegateProvider(OfferHeaderComponentConfiguration::class.java)

    /**
     * Starts false and nothing in this class assigns it, so setLocation always receives false from
     * here.
     */
    private var locationVisible: Boolean = false

    /**
     * Inflates, binds the views, then injects through the Activity unless the layout editor is
     * rendering. Injecting needs the context to be an Activity, since getActivity casts it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.sc_component_attractor_listing_header_content, this)
        ButterKnife.bind(this)
       if (!isInEditMode) {
            inject(getActivity())
        }
    }

    override fun modify(modifier: Function1<View, Unit>) {
        modifier.invoke(this)
    }

    override fun bind(listing: Listing, componentConfiguration: ListingHeaderConfiguration) {
        headerComponentMode = componentConfiguration

        jobTitleTextView.text = listing.title
        listingViewDetailsConfigurator.setCompanyName(listing.companyName, companyNameTextView)
        listingViewDetailsConfigurator.setCompanyLogo(listing.companyLogoUrl, companyLogoImageView, companyLogoContainer, companyLogoSpace, headerComponentMode)
        listingViewDetailsConfigurator.setHighlighted(listing.isHighlighted, jobTitleTextView, context)
        // All three dates are passed as strings built with toString, and setDates handles how they
        // are shown.
        listingViewDetailsConfigurator.setDates(listing.publishedDate.toString(),
                listing.expiresDate.toString(),
                listing.updatedDate.toString(),
                dateTextView)
        listingViewDetailsConfigurator.setLocation(listing.location, locationComponent, locationVisible)
        visibility = View.VISIBLE
        listingDetailsLabelsOffsetInToolbarCalculator.reset()
        // The calculator is reset, then given both the title and location views. The two positions
        // in the Bundle are read from it after this call.
        listingDetailsLabelsOffsetInToolbarCalculator.updateViews(jobTitleTextView, locationComponent)
    }

    override fun getActivity(): Activity {
        return context as Activity
    }

    override fun setTextPropertiesLineLimit(lineLimit: Int) {
        // Four text views share the limit here, location and date included.
        listOf(jobTitleTextView, companyNameTextView, locationComponent, dateTextView).forEach {
            it.maxLines = lineLimit
        }
    }

    override fun getHeaderImportantViewsPositionsOnScreen(): Bundle {
        return Bundle().apply {
            putInt("titlePositionY", listingDetailsLabelsOffsetInToolbarCalculator.titlePositionY)
            // Only this component adds descriptionPositionY to the Bundle; the applied header
            // reports just the title position and height.
            putInt("descriptionPositionY", listingDetailsLabelsOffsetInToolbarCalculator.descriptionPositionY)
            putInt("offerHeaderComponentHeight", measuredHeight)
        }
    }

    /**
     * Reapplies the highlight style to the title alone, leaving the other views as bind set them.
     */
    fun setHighlighted(highlighted: Boolean) {
        listingViewDetailsConfigurator.setHighlighted(highlighted, jobTitleTextView, context)
    }
}
