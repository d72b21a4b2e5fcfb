/*
 * Binds an attractor offer row. The header gets the offer and a salary, shown either through the
 * formatting use case or the legacy path. The call-to-action button and the selection state are
 * set, and a debug type label is added when enabled. Row, button and save clicks go to the
 * adapter's ListUpdateListener with a position and the listing index. bind stores that index in
 * listingOfferIndex for onSaveClick, so bind must run first, and init injects the dependencies
 * from the hosting Activity's scope.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.viewholder

import adapters.OfferListAdapter
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ListUpdateListener
import com.stepstone.base.common.component.star.SaveClickListener
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ListItemContent
import com.stepstone.base.core.offerlist.presentation.adapter.wrapper.item.ListItemWrapper
import com.stepstone.base.core.ui.utils.extensions.bindView
import com.stepstone.base.core.ui.utils.extensions.onClick
import com.stepstone.base.core.ui.utils.extensions.onClick as onViewClick
import com.stepstone.base.db.model.OfferEntity
import com.stepstone.base.domain.interactor.GetSalaryDetailsHumanReadableFormUseCase
import com.stepstone.base.screen.listing.component.listingheader.OfferHeaderComponent
import com.stepstone.base.screen.searchresult.fragment.list.widget.SCResultListRowCallToAction
import com.stepstone.base.util.SCDebugPreferencesUtil
import com.stepstone.base.util.SCJobApplicationStateDataProvider
import utils.ItemIdProvider
import injection.ScopedInjector
import headermodel.JobOfferHeaderModel as OfferHeaderModel
import kotlin.properties.Delegates
import app.models.SearchMode
import app.repository.AuthSessionStore
import app.drawable2.DebugFlags
import resources.R.id as FavouriteStatus
import app.drawable2.LayoutIds
import toothpick.ktp.delegate.inject

class AttractorOfferViewHolder(
    itemView: View,
    private val adapter: OfferListAdapter
) : BaseOfferViewHolder<ListItemContent.Attractor>(itemView),
    ItemIdProvider<OfferEntity, String>, SaveClickListener {

    private val container by bindView<ConstraintLayout>(FavouriteStatus.sc_search_result_list_row_container_attractor)
    private val listingHeader by bindView<OfferHeaderComponent>(FavouriteStatus.sc_search_result_list_row_listing_header_component)
    private val callToActionButton by bindView<SCResultListRowCallToAction>(FavouriteStatus.sc_result_list_row_call_to_action_button)

    /**
     * Resolved on first use and then cached, so a listener set on the adapter later is not seen
     * here; bind's salary and row clicks read adapter.listener directly instead.
     */
    private val listener: ListUpdateListener? by lazy { adapter.listener }

    /**
     * Set on each bind; reading it before the first bind throws IllegalStateException.
     */
    private var listingOfferIndex: Int by Delegates.notNull()

    private val debugPreferencesUtil: SCDebugPreferencesUtil by inject()
    private val jobApplicationStateDataProvider: SCJobApplicationStateDataProvider by inject()
    private val getSalaryDetailsHumanReadableFormUseCase: GetSalaryDetailsHumanReadableFormUseCase by inject()
    private val sessionRepository: AuthSessionStore by inject()

    init {
        // Fills the injected fields below; the row's context must be an Activity or the cast
        // throws ClassCastException.
        ScopedInjector.inject(this, context as Activity)
    }

    override fun bind(resultListItem: ListItemWrapper<out ListItemContent.Attractor>, position: Int) {

        val offer = resultListItem.content.jobOffer

        listingOfferIndex = resultListItem.content.listingIndex

        showDebugType(offer.type)

        bindCallToAction(resultListItem, position)

        with(listingHeader) {
            setListing(OfferHeaderModel(offer))
            setOnSaveClickListener(this@AttractorOfferViewHolder)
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

        // Set on every bind because a recycled row would otherwise keep the selection of the item
        // it showed before.
        container.isSelected = adapter.isSelected(position)

        // The save icon is hidden for attractor rows on every bind, even though a save listener is
        // registered above.
        listingHeader.setSavedIconVisibility(false)

        // The lambda captures the position given to this bind, so it reports that value until the
        // row is bound again.
        itemView.onViewClick { adapter.listener?.onRangeRemoved(position, listingOfferIndex) }
    }

    private fun bindCallToAction(
        content: ListItemWrapper<out ListItemContent.Attractor>,
        position: Int
    ) {

        // Hiding must be explicit, because a recycled row may still show the button from an
        // earlier item.
        if (!content.content.isCallToActionVisible) {
            callToActionButton.visibility = View.GONE
            return
        }

        callToActionButton.apply {

            visibility = View.VISIBLE

            with(content.content.jobOffer.applyType) {
                setIcon(jobApplicationStateDataProvider.getIcon(this))
                setText(jobApplicationStateDataProvider.getText(this))
            }

            // Sends the position captured at bind time through the lazily cached listener.
            onClick { listener?.onRangeInserted(position, content.content.listingIndex) }
        }

    }

    /**
     * Computed getter without a backing field, so init can use it although it is declared further
     * down.
     */
    private val context: Context
        get() = itemView.context

    private fun showDebugType(type: SearchMode?) {

        // No label is shown when DebugFlags.isOld is set or the debug preference is off.
        if (DebugFlags.isOld || !debugPreferencesUtil.isEnabled) {
            return
        }
        // Reuses a label already in this container, so rebinding a recycled row adds no extra
        // TextViews; only the first debug bind creates one.
        val view = container.findViewById<TextView>(FavouriteStatus.sc_debug_result_list_type_textView) ?: TextView(context).apply {

            id = FavouriteStatus.sc_debug_result_list_type_textView

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                g = ConstraintLayout.LayoutParams.PARENT_ID
                k = ConstraintLayout.LayoutParams.PARENT_ID
            }

            container.addView(this)
        }

        // A null type leaves the text unchanged, so a recycled row can keep the previous item's
        // label.
        type?.name?.let { view.text = it }
    }

    override fun onSaveClick(location: String) {
        // Uses the binding position read at click time, unlike the bind-time position used by the
        // other clicks, together with the index stored by the last bind.
        listener?.onRangeMoved(bindingAdapterPosition, listingOfferIndex)
    }

    override fun getItemId(item: OfferEntity): String {
        return item.serverId
    }

    companion object {
        fun create(parent: ViewGroup, adapter: OfferListAdapter): AttractorOfferViewHolder {
            return AttractorOfferViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        LayoutIds.sc_search_result_list_row_attractor,
                        parent,
                        false
                    ),
                adapter
            )
        }
    }
}
