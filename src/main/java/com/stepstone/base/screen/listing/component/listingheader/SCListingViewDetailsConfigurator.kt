package com.stepstone.base.screen.listing.component.listingheader

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.android.volley.toolbox.NetworkImageView
import com.stepstone.base.core.common.os.resolveColor
import com.stepstone.base.util.DateFormatter
import com.stepstone.base.util.SCUriUtil
import com.stepstone.base.util.volley.SCVolleyUtil
import headermodel.JobOfferHeaderModel
import java.util.Calendar
import resources.R
import toothpick.InjectConstructor

/**
 * Fills the parts of a listing header that all header variants share: company name and logo,
 * applied date, publication date, location, and the title's highlight colour.
 */
@InjectConstructor
class SCListingViewDetailsConfigurator(
    private val uriUtil: SCUriUtil,
    private val volleyUtil: SCVolleyUtil,
    private val dateFormatter: DateFormatter
) {

    /** An empty name hides the view. */
    fun setCompanyName(companyName: String?, companyNameTextView: TextView) {
        companyNameTextView.text = companyName.orEmpty()
        companyNameTextView.visibility = visibleIf(!companyName.isNullOrEmpty())
    }

    /** Shows when the user applied to the offer; hidden when not applied. */
    fun setAppliedDate(listing: JobOfferHeaderModel, appliedDateTextView: TextView) {
        val applyStatus = listing.applyStatus
        if (applyStatus == null || !applyStatus.isDateApplied()) {
            appliedDateTextView.visibility = View.GONE
            return
        }
        val appliedAt = applyStatus.dateApplied!!.toLong()
        val date = dateFormatter.formatAppliedDate(appliedAt, !isThisYear(appliedAt))
        appliedDateTextView.text = appliedDateTextView.context.getString(R.string.listing_header_applied_date, date)
        appliedDateTextView.visibility = View.VISIBLE
    }

    /** The logo and the space beside it show only when there is a logo to load. */
    fun setCompanyLogo(
        logoUrl: String?,
        companyLogoImageView: NetworkImageView,
        companyLogoContainer: FrameLayout,
        companyLogoSpace: View,
        configuration: ListingHeaderConfiguration
    ) {
        if (logoUrl.isNullOrBlank()) {
            companyLogoImageView.setImageUrl(null, volleyUtil.getImageLoader())
            companyLogoContainer.visibility = View.GONE
            companyLogoSpace.visibility = View.GONE
        } else {
            companyLogoImageView.setImageUrl(uriUtil.buildUri(logoUrl), volleyUtil.getImageLoader())
            companyLogoContainer.visibility = View.VISIBLE
            companyLogoSpace.visibility = View.VISIBLE
        }
    }

    /** Highlighted (new) offers get the highlight colour for their title, others the primary text colour. */
    fun setHighlighted(highlighted: Boolean, jobTitleTextView: TextView, context: Context) {
        val colorAttr = if (highlighted) R.attr.offerTitleHighlightedColor else R.attr.brandTextColorPrimary
        jobTitleTextView.setTextColor(context.resolveColor(colorAttr))
    }

    /**
     * Dates are epoch millis as text; 0 means unknown. Shows the publication date, or the date the
     * offer was posted again when that is later; nothing once the offer has expired.
     */
    fun setDates(publishedDate: String, expiresDate: String, updatedDate: String, dateTextView: TextView) {
        val published = publishedDate.toLongOrNull() ?: 0L
        val updated = updatedDate.toLongOrNull() ?: 0L
        val expires = expiresDate.toLongOrNull() ?: 0L
        val shown = maxOf(published, updated)
        val expired = expires != 0L && expires < System.currentTimeMillis()
        if (shown == 0L || expired) {
            dateTextView.visibility = View.GONE
        } else {
            dateTextView.text = dateFormatter.formatAppliedDate(shown, !isThisYear(shown))
            dateTextView.visibility = View.VISIBLE
        }
    }

    fun setupEmploymentType(employmentType: String?, employmentTypeTextView: TextView, configuration: ListingHeaderConfiguration) {
        employmentTypeTextView.text = employmentType.orEmpty()
        employmentTypeTextView.visibility = configuration.getEmploymentTypeVisibility(employmentType)
    }

    fun setupSector(sector: String?, sectorTextView: TextView, configuration: ListingHeaderConfiguration) {
        sectorTextView.text = sector.orEmpty()
        sectorTextView.visibility = configuration.getSectorVisibility(sector)
    }

    /** A blank location hides the view; a highlighted one is shown in bold. */
    fun setupLocation(location: String?, locationTextView: TextView, highlighted: Boolean) {
        locationTextView.text = location.orEmpty()
        locationTextView.setTypeface(null, if (highlighted) Typeface.BOLD else Typeface.NORMAL)
        locationTextView.visibility = visibleIf(!location.isNullOrBlank())
    }

    fun setLocation(location: String?, locationTextView: TextView, visible: Boolean) {
        locationTextView.text = location.orEmpty()
        locationTextView.visibility = visibleIf(visible && !location.isNullOrBlank())
    }

    private fun isThisYear(timestamp: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
