package com.stepstone.base.core.singlelisting.presentation.view.displaystategy

import android.os.Bundle
import android.view.View
import app.models.ContactDetails
import app.models.Listing
import app.models.SalaryDetails
import app.web.WebUrlHandler
import com.stepstone.base.common.component.star.SaveClickListener
import com.stepstone.base.core.ui.utils.webview.webclient.SCWebViewFullyLoadedHandler
import com.stepstone.base.screen.listing.component.listingheader.LocationClickListener
import com.stepstone.base.util.ActivityHost
import listener.PrimaryActionListener
import java.text.NumberFormat
import webpage.WebPageLoadingListener
import webview.WebViewDisplayStrategy

/**
 * Shows one job ad in the views of [hostView]: its header (title, company, location, save star,
 * salary), recruiter contact sections, its HTML content (through [webViewDisplayStrategy]) and the
 * loading and error states.
 */
class ListingDisplayStrategy(
    private val viewFactory: ListingViewFactory,
    private val hostView: ListingHostView,
    val webViewDisplayStrategy: WebViewDisplayStrategy,
    private val showSalary: Boolean,
    private val improvedSalaryInfo: Boolean,
    private val locationClickable: Boolean,
    applicationName: String
) {

    private var listing: Listing? = null
    private var sectionLimit = Int.MAX_VALUE
    private var alternateSalaryShown = false
    private var activityHost: ActivityHost? = null

    init {
        webViewDisplayStrategy.attach(hostView.webView)
        hostView.webView.settings.userAgentString = "${hostView.webView.settings.userAgentString} $applicationName"
    }

    fun bind(listing: Listing) {
        this.listing = listing
        hostView.title.text = listing.title
        hostView.companyName.text = listing.companyName
        hostView.location.text = listing.location.orEmpty()
        hostView.location.visibility = visibleIf(!listing.location.isNullOrEmpty())
        hostView.saveButton.isActivated = listing.isSaved
        if (!alternateSalaryShown) {
            hostView.salary.text = listing.salary.orEmpty()
            hostView.salary.visibility = visibleIf(showSalary && !listing.salary.isNullOrEmpty())
        }
    }

    fun refresh() {
        listing?.let(::bind)
    }

    fun setLocationListener(listener: LocationClickListener) {
        hostView.location.setOnClickListener(if (locationClickable) View.OnClickListener { listener.onLocationClick() } else null)
    }

    fun setSaveListener(listener: SaveClickListener) {
        hostView.saveButton.setOnSaveClickListener(listener)
    }

    fun setActivityHost(activityHost: ActivityHost?) {
        this.activityHost = activityHost
    }

    /** At most [limit] recruiter contact sections are shown. */
    fun setSectionLimit(limit: Int) {
        sectionLimit = limit
    }

    fun showLoading() {
        hostView.progress.visibility = View.VISIBLE
        hostView.error.visibility = View.GONE
    }

    fun hideLoading() {
        hostView.progress.visibility = View.GONE
    }

    fun showError() {
        hostView.error.visibility = View.VISIBLE
        hostView.webView.visibility = View.GONE
    }

    fun clear() {
        listing = null
        alternateSalaryShown = false
        hostView.title.text = ""
        hostView.companyName.text = ""
        hostView.location.text = ""
        hostView.salary.visibility = View.GONE
        hostView.sections.removeAllViews()
        webViewDisplayStrategy.clear()
    }

    /** The ad's content shows when it has any; otherwise the error state does. */
    fun showDetails(details: String?) {
        if (details.isNullOrBlank()) {
            showError()
        } else {
            hostView.error.visibility = View.GONE
            hostView.webView.visibility = View.VISIBLE
        }
    }

    fun setApplyNowVisible(visible: Boolean) {
        hostView.applyNow.visibility = visibleIf(visible)
    }

    fun updateSalary(salaryDetails: SalaryDetails) {
        if (!showSalary) return
        hostView.salary.text = format(salaryDetails)
        hostView.salary.visibility = View.VISIBLE
    }

    /**
     * The alternate (improved) salary info is a tappable range leading to the primary action; it
     * shows only in the improved salary info experiment.
     */
    fun showSalaryDetails(salaryDetails: SalaryDetails, useAlternate: Boolean, primaryActionListener: PrimaryActionListener) {
        updateSalary(salaryDetails)
        alternateSalaryShown = useAlternate && improvedSalaryInfo && showSalary
        hostView.salary.setOnClickListener(
            if (alternateSalaryShown) View.OnClickListener { primaryActionListener.onPrimaryActionClick() } else null
        )
    }

    /** Whether the improved salary info is shown as [useAlternate] asks. */
    fun matches(useAlternate: Boolean): Boolean = alternateSalaryShown == useAlternate

    fun showRecruiterContact(contact: ContactDetails, listener: SectionClickListener) {
        hostView.sections.removeAllViews()
        val rows = listOfNotNull(
            contact.email?.let { ListingSection.RecruiterEmail(it) },
            contact.phoneNumber?.let { ListingSection.RecruiterPhone(it) }
        ).take(sectionLimit)
        rows.forEach { section ->
            hostView.sections.addView(viewFactory.createSectionRow(hostView.sections, section.value) { listener.onSectionClick(section) })
        }
        hostView.sections.visibility = visibleIf(rows.isNotEmpty())
    }

    fun showWebContent(
        content: String,
        loadingListener: WebPageLoadingListener?,
        fullyLoadedHandler: SCWebViewFullyLoadedHandler,
        urlHandler: WebUrlHandler
    ) {
        hostView.webView.visibility = View.VISIBLE
        webViewDisplayStrategy.show(content, loadingListener, fullyLoadedHandler, urlHandler)
    }

    fun saveState(): Bundle = Bundle().also { hostView.webView.saveState(it) }

    private fun format(salaryDetails: SalaryDetails): String {
        val numberFormat = NumberFormat.getIntegerInstance()
        return "${numberFormat.format(salaryDetails.min)} – ${numberFormat.format(salaryDetails.max)} ${salaryDetails.currency}"
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
