/*
 * Binds a standard offer row and keeps its listing index as a view tag, so click handlers read
 * both the position and the index when the click happens rather than at bind time. bind fills the
 * header, salary, save icon state and selection, then the call-to-action button. Saved state is
 * exposed through SavedStateToggle by delegating to the header component, and init injects
 * dependencies from the hosting Activity's scope.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import adapters.OfferListAdapter
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.base.common.component.star.SaveClickListener
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ListItemContent
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ListItemWrapper
import com.stepstone.base.core.ui.utils.extensions.bindView
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.domain.interactor.GetSalaryDetailsHumanReadableFormUseCase
import com.stepstone.base.screen.listing.component.listingheader.OfferHeaderComponent
import com.stepstone.base.screen.searchresult.fragment.list.widget.SCResultListRowCallToAction
import com.stepstone.base.util.SCJobApplicationStateDataProvider
import com.stepstone.base.util.SCSessionUtil
import injection.ScopedInjector
import headermodel.JobOfferHeaderModel as OfferHeaderModel
import listresources.ResourceIds
import listresources.ResourceLayouts
import app.repository.AuthSessionStore
import saved.SavedStateToggle
import toothpick.ktp.delegate.inject

class SCOfferViewHolder(
    itemView: View,
    private val adapter: OfferListAdapter
) : BaseOfferViewHolder<ListItemContent.SC>(itemView), SaveClickListener, SavedStateToggle {

    private val container by bindView<ConstraintLayout>(ResourceIds.sc_search_result_list_row_container)
    private val listingHeader by bindView<OfferHeaderComponent>(ResourceIds.sc_search_result_list_row_listing_header_component)
    private val callToActionButton by bindView<SCResultListRowCallToAction>(ResourceIds.sc_result_list_row_call_to_action_button)

    private val jobApplicationStateDataProvider: SCJobApplicationStateDataProvider by inject()
    private val getSalaryDetailsHumanReadableFormUseCase: GetSalaryDetailsHumanReadableFormUseCase by inject()
    private val sessionRepository: AuthSessionStore by inject()
    private val sessionUtil: SCSessionUtil by inject()

    init {
        ScopedInjector.inject(this, itemView.context as Activity)
    }

    override fun bind(resultListItem: ListItemWrapper<out ListItemContent.SC>, position: Int) {

        // Stored first so that the listingIndex getter sees this item's index for any click after
        // this bind.
        itemView.setTag(ResourceIds.sc_listing_index, resultListItem.content.listingIndex)

        // adapterPosition is read at click time, so the value stays current if items shift without
        // a rebind.
        itemView.onClick { adapter.listener?.onRangeChanged(adapterPosition, listingIndex) }

        val offer = resultListItem.content.jobOffer
        with(listingHeader) {

            setListing(OfferHeaderModel(offer))

            // Whether the save icon can be checked comes from the session check, not from the
            // offer.
            setSavedIconCheckable(sessionUtil.isChecked())
            setOnSaveClickListener(this@SCOfferViewHolder)

            // The save icon is hidden while the offer's apply status is active.
            setSavedIconVisibility(!resultListItem.content.jobOffer.isApplyStatusActive())

            // The adapter-wide flag picks the salary path, so every row of one adapter renders
            // salary the same way.
            if (adapter.isSalaryDetailsEnabled) {
                setSalaryClickListener {
                    adapter.listener?.onDataReset()
                }
                bindSalary(
                    getSalaryDetailsHumanReadableFormUseCase.formatSalaryDetails(
                        offer.salaryDetailsModel
                    ), sessionRepository.isLoggedIn()
                )
            } else {
                setupSalaryLegacy(offer.salary)

            }

        }

        // Reset on each bind because a recycled row otherwise keeps its previous selection.
        containerSelected = adapter.isSelected(position)

        bindCallToAction(resultListItem, position)
    }

    private fun bindCallToAction(content: ListItemWrapper<out ListItemContent.SC>, position: Int) {

        val offer = content.content.jobOffer
        // The button is hidden for offers the provider reports as unavailable; hiding is explicit
        // since a recycled row may still show it.
        if (!jobApplicationStateDataProvider.isAvailable(offer)) {
            callToActionButton.visibility = View.GONE
            return
        }

        callToActionButton.apply {

            visibility = View.VISIBLE

            // Icon and text both derive from the same offer's applyType.
            setIcon(jobApplicationStateDataProvider.getIcon(content.content.jobOffer.applyType))
            setText(jobApplicationStateDataProvider.getText(offer.applyType))

            // Both the position and the listing index are read when the click happens.
            onClick { adapter.listener?.onRangeInserted(adapterPosition, listingIndex) }
        }

    }

    /**
     * Throws if read before bind has set the tag, since the cast is to a non-null Int.
     */
    private val listingIndex: Int
        get() = itemView.getTag(ResourceIds.sc_listing_index) as Int

    override fun onSaveClick(location: String) {
        // NO_POSITION means the holder is not bound to an adapter item, for example after its item
        // was removed, so the click is dropped.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            adapter.listener?.onRangeMoved(bindingAdapterPosition, listingIndex)
        }
    }

    /**
     * Both toggle methods delegate to the header component's saved state.
     */
    override fun isSaved(): Boolean {
        return listingHeader.isSavedChecked()
    }

    override fun toggleSaved() {
        listingHeader.toggleSaved()
    }

    /**
     * Thin wrapper over the container's selected flag.
     */
    private var containerSelected: Boolean
        get() = container.isSelected
        set(value) {
            container.isSelected = value
        }

    companion object {
        /**
         * attachToRoot is false; RecyclerView attaches the returned row.
         */
        fun create(parent: ViewGroup, adapter: OfferListAdapter): SCOfferViewHolder {
            return SCOfferViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        ResourceLayouts.sc_search_result_list_row_default,
                        parent,
                        false
                    ),
                adapter
            )
        }
    }
}
