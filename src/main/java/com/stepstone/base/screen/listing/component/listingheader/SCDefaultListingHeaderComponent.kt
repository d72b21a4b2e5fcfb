/*
 * Renders a job listing's header as a custom ConstraintLayout: it inflates its layout, binds the
 * child views with ButterKnife, injects its helper providers and reads a styleable flag that
 * decides whether taps on the location are forwarded. Callers invoke bind with a Listing and a
 * ListingHeaderConfiguration. The bind steps store both, then each step reads those stored fields
 * to set text, visibility and colors before the header is shown and its label offsets are
 * recomputed. getHeaderImportantViewsPositionsOnScreen reports those offsets and the measured
 * height. Listeners and save-icon state are set separately and handed to the child views.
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
import com.stepstone.base.common.component.star.SaveButton
import com.stepstone.base.common.component.star.SaveClickListener
import com.stepstone.base.core.common.extension.toVisibility
import com.stepstone.base.core.common.os.resolveColor
import com.stepstone.base.core.ui.utils.extensions.onClick as setOnClickAction
import com.stepstone.base.screen.listing.component.ListingDetailsLabelsOffsetInToolbarCalculator
import com.stepstone.base.util.ListingCtaProvider
import com.stepstone.base.util.ListingDateLabelProvider
import com.stepstone.base.util.SCJobApplicationStateDataProvider
import com.stepstone.base.util.SCUriUtil
import com.stepstone.base.util.volley.SCVolleyUtil

import injection.injectWithActivityScope


import app.models.Listing

import resources.R

import toothpick.ktp.delegate.inject

class SCDefaultListingHeaderComponent(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ListingHeaderComponent,
    OfferHeaderView,
    ListingHeaderLocationView {

    @BindView(R.id.title)
    lateinit var jobTitleTextView: TextView

    @BindView(R.id.date)
    lateinit var dateTextView: TextView

    @BindView(R.id.company)
    lateinit var companyNameTextView: TextView

    @BindView(R.id.sector)
    lateinit var sectorTextView: TextView

    @BindView(R.id.company_logo)
    lateinit var companyLogoImageView: NetworkImageView

    @BindView(R.id.company_logo_container)
    lateinit var companyLogoContainer: FrameLayout

    @BindView(R.id.company_logo_space)
    lateinit var companyLogoSpace: View

    @BindView(R.id.location)
    lateinit var locationComponent: TextView

    @BindView(R.id.saved_offer_button)
    lateinit var saveButton: SaveButton

    @BindView(R.id.employment_type)
    lateinit var employmentTypeTextView: TextView

    @BindView(R.id.salary)
    lateinit var salaryTextView: TextView

    @BindView(R.id.applied_date)
    lateinit var appliedDateTextView: TextView

    @BindView(R.id.end_date_cta)
    lateinit var dateCtaTextView: TextView

    /**
     * These delegates are filled by the injectWithActivityScope call in init, which is skipped in
     * edit mode.
     */
    private val listingCtaProvider: ListingCtaProvider by inject()
    private val listingViewDetailsConfigurator: SCListingViewDetailsConfigurator by inject()
    private val listingDetailsLabelsOffsetInToolbarCalculator: ListingDetailsLabelsOffsetInToolbarCalculator by inject()
    private val jobApplicationStateDataProvider: SCJobApplicationStateDataProvider by inject()
    private val uriUtils: SCUriUtil by inject()
    private val volleyUtil: SCVolleyUtil by inject()
    private val listingDateLabelProvider: ListingDateLabelProvider by inject()

    /**
     * Set only in rebuildListingView, so every bind helper below that reads listing or config must
     * run after bind, or the lateinit access throws.
     */
    private lateinit var listing: Listing
    private lateinit var config: ListingHeaderConfiguration

    /**
     * Starts false, then applyAttributes overwrites it with the styleable value, which defaults to
     * true when the attribute is absent.
     */
    private var locationClickable: Boolean = false
    /**
     * Read at click time, so a tap before setOnLocationClickListener is called does nothing.
     */
    private var locationClickListener: LocationClickListener? = null

    /**
     * Both fields are stored first because the helpers read this.listing and this.config rather
     * than parameters. setSavedIconState replaces any saved state set earlier with the listing's
     * own flag.
     */
    private fun rebuildListingView(listing: Listing,
                                   componentConfiguration: ListingHeaderConfiguration) {
        this.listing = listing
        this.config = componentConfiguration

        bindJobTitle()
        setupDateCtaLabel(listing)
        setSavedIconState(listing.isSaved)
        bindCompanyName()
        bindAppliedDate()
        bindCompanyLogo()
        bindJobTitleColor()
        bindDate()
        bindEmploymentType()
        bindSector()
        bindSalary()
        bindLocation()
    }

    /**
     * A non-empty logo URL is built through uriUtils. An empty one is passed unchanged. The
     * container and its spacer are shown or hidden together so the layout keeps its spacing.
     */
    private fun bindCompanyLogo() {
        val logoUrl = listing.logoUrl
        if (config.showCompanyLogo) {
            val imageUrl = if (logoUrl.isNotEmpty()) uriUtils.buildUri(logoUrl) else logoUrl
            companyLogoImageView.setImageUrl(imageUrl, volleyUtil.getImageLoader())

            companyLogoContainer.visibility = View.VISIBLE
            companyLogoSpace.visibility = View.VISIBLE
        } else {
            companyLogoContainer.visibility = View.GONE
            companyLogoSpace.visibility = View.GONE
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        // Zero for both defStyleAttr and defStyleRes means only the XML attributes and the theme
        // supply values. The finally block recycles the array even if reading fails.
        val array = with(getContext()) { theme.obtainStyledAttributes(attrs, R.styleable.SCDefaultListingHeaderComponent, 0, 0) }
        try {
            locationClickable = array.getBoolean(R.styleable.SCDefaultListingHeaderComponent_locationClickable, true)
            setLocationClickable(locationClickable)
        } finally {
            array.recycle()
        }
    }

    /**
     * The row is hidden when there is no icon (resource 0) or no text. Both are needed to show it,
     * and the zeros in the drawable call leave the other sides empty.
     */
    private fun bindAppliedDate() {
        val appliedIconRes = jobApplicationStateDataProvider.getAppliedIconRes(listing)
        val appliedText = jobApplicationStateDataProvider.getAppliedDateText(listing)
        if (appliedIconRes == 0 || appliedText == null) {
            appliedDateTextView.visibility = View.GONE
        } else {
            appliedDateTextView.setCompoundDrawablesWithIntrinsicBounds(appliedIconRes, 0, 0, 0)
            appliedDateTextView.text = appliedText
            appliedDateTextView.visibility = View.VISIBLE
        }
    }

    private fun bindCompanyName() {
        companyNameTextView.text = listing.companyName
        companyNameTextView.visibility = if (listing.companyName.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A label is built only when dateFrom, dateTo and publishedAt are all non-null and non-zero.
     * For example, publishedAt 0 with both range dates set still yields empty text and a GONE
     * view.
     */
    private fun bindDate() {
        val offersDateFrom = listing.dateFrom
        val offersDateTo = listing.dateTo
        val offersDateTimestamp = listing.publishedAt

        var dateText: CharSequence = ""

        if (areAllDatesPresent(offersDateFrom, offersDateTo, offersDateTimestamp)) {
            // The !! cannot fail here because areAllDatesPresent has already rejected null for
            // both values.
            val text = listingDateLabelProvider.buildLabel(offersDateFrom!!, offersDateTo!!)
            if (text != null) {
                dateText = text
            }
        }

        dateTextView.text = dateText
        dateTextView.visibility = dateText.isNotEmpty().toVisibility()
    }

    /**
     * Each value must be non-null and not 0. For example, (5, 7, 9) gives true and (5, null, 9)
     * gives false.
     */
    private fun areAllDatesPresent(vararg dates: Long?) = dates.all { it != null && it != 0L }

    private fun bindEmploymentType() {
        employmentTypeTextView.text = listing.employmentType
        employmentTypeTextView.visibility = config.employmentTypeVisibility(listing.employmentType)
    }

    /**
     * isBlank hides whitespace-only locations. Coordinates of exactly 0.0 and 0.0 count as absent
     * and disable the view. Otherwise enabled follows locationClickable, so latitude 0.0 with
     * longitude 13.4 is still enabled.
     */
    private fun bindLocation() {
        locationComponent.text = listing.location
        locationComponent.visibility = if (listing.location.isBlank()) View.GONE else View.VISIBLE

        if (listing.latitude == 0.0 && listing.longitude == 0.0) {
            locationComponent.isEnabled = false
        } else {
            locationComponent.isEnabled = locationClickable
        }
    }

    private fun bindSalary() {
        salaryTextView.text = listing.salary
        salaryTextView.visibility = config.salaryVisibility(listing.salary)
    }

    private fun bindSector() {
        sectorTextView.text = listing.sector
        sectorTextView.visibility = config.sectorVisibility(listing.sector)
    }

    /**
     * Visited listings get the primary brand text color. Unvisited ones get the highlighted title
     * color.
     */
    private fun bindJobTitleColor() {
        if (listing.isVisited) {
            jobTitleTextView.setTextColor(context.resolveColor(R.attr.brandTextColorPrimary))
        } else {
            jobTitleTextView.setTextColor(context.resolveColor(R.attr.offerTitleHighlightedColor))
        }
    }

    /**
     * The CTA view is touched only when both dates are non-null. Otherwise its visibility and text
     * stay as an earlier bind or the layout left them.
     */
    private fun setupDateCtaLabel(listing: Listing) {
        val offersCtaDateFrom = listing.dateFrom
        val offersCtaDateTo = listing.dateTo

        if (offersCtaDateFrom != null && offersCtaDateTo != null) {
            val dateCta = listingCtaProvider.buildDateCtaText(offersCtaDateFrom, offersCtaDateTo)
            if (dateCta == null || listing.isCtaHidden) {
                dateCtaTextView.visibility = View.GONE
            } else {
                dateCtaTextView.visibility = View.VISIBLE
                dateCtaTextView.text = dateCta

                val ctaColor = listingCtaProvider.dateCtaColor(offersCtaDateFrom, offersCtaDateTo)
                if (ctaColor != null) {
                    dateCtaTextView.setTextColor(ctaColor)
                    // The text color is already applied, so if there is no start drawable the
                    // method simply returns without tinting anything.
                    val drawable = dateCtaTextView.compoundDrawables[0] ?: return
                    drawable.setTint(ctaColor)
                }
            }
        }
    }

    /**
     * Passing false attaches nothing and does not remove an action attached earlier. The action
     * looks up locationClickListener when it fires.
     */
    private fun setLocationClickable(clickable: Boolean) {
        if (clickable) {
            locationComponent.setOnClickAction {
                locationClickListener?.onLocationClick()
            }
        }
    }

    /**
     * Offsets are reset and recalculated after rebinding because the new title and location text
     * can change where those labels sit.
     */
    override fun bind(listing: Listing, componentConfiguration: ListingHeaderConfiguration) {
        rebuildListingView(listing, componentConfiguration)
        visibility = View.VISIBLE

        with(listingDetailsLabelsOffsetInToolbarCalculator) {
            reset()
            calculate(jobTitleTextView, locationComponent)
        }
    }

    /**
     * The positions come from the last calculate call in bind. measuredHeight is zero until the
     * view has been measured.
     */
    override fun getHeaderImportantViewsPositionsOnScreen(): Bundle {
        val bundle = Bundle()

        bundle.putInt(TITLE_POSITION, listingDetailsLabelsOffsetInToolbarCalculator.titlePositionY)
        bundle.putInt(DESCRIPTION_POSITION, listingDetailsLabelsOffsetInToolbarCalculator.descriptionPositionY)
        bundle.putInt(OFFER_HEADER_COMPONENT_HEIGHT, measuredHeight)

        return bundle
    }

    /**
     * The limit applies to all nine text views but not to the save button.
     */
    override fun setTextPropertiesLineLimit(limit: Int) {
        jobTitleTextView.maxLines = limit
        companyNameTextView.maxLines = limit
        sectorTextView.maxLines = limit
        locationComponent.maxLines = limit
        salaryTextView.maxLines = limit
        employmentTypeTextView.maxLines = limit
        dateTextView.maxLines = limit
        dateCtaTextView.maxLines = limit
        appliedDateTextView.maxLines = limit
    }

    private fun bindJobTitle() {
        jobTitleTextView.text = listing.title
    }

    override fun setOnLocationClickListener(locationOnClickListener: LocationClickListener) {
        locationClickListener = locationOnClickListener
    }

    override fun setOnSaveClickListener(listener: SaveClickListener) {
        saveButton.setOnSaveClickListener(listener)
    }

    /**
     * Runs the lambda with this header as its receiver, so callers can set any View property
     * directly.
     */
    override fun modify(modifier: View.() -> Unit) {
        modifier(this)
    }

    override fun setSavedIconVisibility(visible: Boolean) {
        saveButton.visibility = visible.toVisibility()
    }

    override fun setSavedIconState(activated: Boolean) {
        saveButton.isActivated = activated
    }

    override fun setSavedIconCheckable(checkable: Boolean) {
        saveButton.setSaveIconCheckable(checkable)
    }

    /**
     * Placed after all property declarations because Kotlin runs initializers in order. If it ran
     * earlier, the later "locationClickable = false" initializer would overwrite the value read by
     * applyAttributes.
     */
    init {
        View.inflate(getContext(), R.layout.sc_component_listing_header_content, this)
        ButterKnife.bind(this)
        // Layout previews have no activity scope to inject from, so injection is skipped there.
        if (!isInEditMode) {
            injectWithActivityScope(this, getActivity())
        }
        applyAttributes(attrs)
    }

    /**
     * Requires an Activity context. Any other Context makes this cast throw ClassCastException.
     */
    override fun getActivity(): Activity {
        return context as Activity
    }

    /**
     * These are the Bundle keys under which getHeaderImportantViewsPositionsOnScreen stores its
     * three integers.
     */
    companion object {
        private const val TITLE_POSITION = "titlePositionY"
        private const val DESCRIPTION_POSITION = "descriptionPositionY"
        private const val OFFER_HEADER_COMPONENT_HEIGHT = "offerHeaderComponentHeight"
    }
}
