/*
 * A search-form field that shows a chosen list of criteria for one criteria type. When the list is
 * empty it shows a type-specific hint. Selections arrive from a SearchCriteriaModel or from a
 * local broadcast carrying a matching type. Assigning selectedTypes refreshes the text and
 * selected flag, and the text change notifies observers. The receiver is registered while the
 * window is visible or the activity resumed, and dropped when gone or paused. Event bus
 * registration follows attach and detach. A StateChanger moves between CriteriaState values,
 * starting at the request-strategy state and entering the hidden state on pause or GONE.
 */
package com.stepstone.base.screen.search.component.criteria

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.event.SCEventBusProvider
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.core.ui.utils.extensions.bindView
import com.stepstone.base.db.model.CriterionItem as SCCriterion
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.screen.search.component.criteria.fragment.SCCriteriaDialogFragment
import com.stepstone.base.screen.search.component.criteria.state.CriteriaState
import com.stepstone.base.screen.search.component.criteria.state.HiddenCriteriaState
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.message.MessageDisplayer as NotificationMessageHandler
import com.stepstone.base.util.message.SCNotificationUtil
import search.SearchCriteriaType as SCCriteriaViewType
import org.greenrobot.eventbus.Subscribe
import events.ActivityPausedEvent
import events.ActivityResumedEvent
import injection.ScopedInjector
import app.models.SearchCriteriaModel
import app.drawable2.LayoutIds
import resources.R
import app.search.form.EditorActionListener
import app.search.form.Observer
import app.search.form.SearchFormView
import statemachine.StateAware
import statemachine.StateChanger
import statemachine.StateHolder
import strategy.SCGetCriteriaFromDbStrategy
import strategy.SCRequestCriteriaStrategy
import toothpick.ktp.delegate.inject

/**
 * criteriaViewType chooses the hint, the view tag and which part of a SearchCriteriaModel is read
 * and written.
 */
@SuppressLint("ViewConstructor")
class SCCriteriaComponent(context: Context, val criteriaViewType: SCCriteriaViewType) :
    RelativeLayout(context),
    SearchFormView<EditorActionListener>,
    View.OnClickListener,
    StateAware<CriteriaState>,
    StateHolder,
    NotificationMessageHandler {

    /**
     * Only resetDialogView and refreshDialogView read it; while null both do nothing.
     */
    var dialog: SCCriteriaDialogFragment? = null

    /**
     * Assigned in initView before the first setState, which would otherwise throw.
     */
    private lateinit var stateChanger: StateChanger<CriteriaState>
    private val notificationUtil: SCNotificationUtil by inject()
    private val eventBusProvider: SCEventBusProvider by inject()
    private val androidObjectsFactory: SCAndroidObjectsFactory by inject()
    val criteriaLayout: TextInputLayout by bindView(R.id.search_criteria_layout)
    var selectedTypes: List<SCCriterion> = ArrayList()
        set(value) {
            // Every assignment, even of an equal list, rewrites the text and the selected flag.
            field = value
            updateCriteriaText()
            updateSelectedState()
        }
    /**
     * Created on first use, after injection, because the factory is injected.
     */
    private val localBroadcastManager by lazy { androidObjectsFactory.createLocalBroadcastManager(context) }
    override val observers: ArrayList<Observer> = ArrayList()

    private val isViewShown: Boolean
        get() = isShown

    private val criteriaChangedEventReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts arriving while the view is not shown are dropped, not queued.
            if (!isViewShown) {
                return
            }
            if (intent.hasExtra("criteriaViewType") &&
                intent.hasExtra("selectedCriteria")
            ) {
                val criteriaViewType =
                    intent.getSerializableExtra("criteriaViewType") as SCCriteriaViewType
                // Example: a broadcast for another criteria type is ignored here, so several
                // components can share the action.
                if (this@SCCriteriaComponent.criteriaViewType == criteriaViewType) {
                    val criteria =
                        intent.getSerializableExtra("selectedCriteria") as Array<SCCriterion>
                    selectedTypes = listOf(*criteria)
                }
            }
        }
    }

    init {
        initView()
    }

    private fun registerReceiver() {
        // Unregistering first keeps a single registration when both the resume and visibility
        // paths call this.
        unregisterReceiver()
        val intentFilter = IntentFilter().apply {
            addAction("com.stepstone.base.CRITERIA_CHANGED_EVENT")
        }
        localBroadcastManager.registerReceiver(
            criteriaChangedEventReceiver, intentFilter
        )
    }

    private fun updateCriteriaText() {
        // Example: an empty list shows the type's hint with no text; items named "IT" and "Sales"
        // show "IT, Sales".
        if (selectedTypes.isEmpty()) {
            criteriaLayout.editText?.hint = resources.getString(criteriaViewType.criteriaComponentHintResourceId)
            criteriaLayout.editText?.setText(null)
        } else {
            criteriaLayout.editText?.setText(
                joinSectorNames(selectedTypes)
            )
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(LayoutIds.sc_component_search_form_criteria, this, true)
        // Order matters: views bound, then dependencies injected, then stateChanger created before
        // the first setState.
        ButterKnife.bind(this@SCCriteriaComponent)
        ScopedInjector.inject(this, context as Activity)
        stateChanger = StateChanger(this)
        setState(SCRequestCriteriaStrategy().nextState as CriteriaState)
        criteriaLayout.editText?.let { editText -> editText.setOnClickListener(this) }
        criteriaLayout.editText?.let { editText ->
            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        notifyObservers()
                    }
                })
        }
        // selectedTypes is still empty here, so the hint is shown.
        updateCriteriaText()
        tag = criteriaViewType.viewTag
    }

    override fun updateSearchCriteria(search: SearchCriteriaModel) {
        // Replaces the whole selection with the criterion of each mapper for this type.
        selectedTypes = criteriaViewType.getCriteria(search)
            .map { sectorMapper -> sectorMapper.criterion }
    }

    fun clickCriteriaInput() {
        criteriaLayout.editText?.let { editText -> onClick(editText) }
    }

    override fun onSearchCriteriaChanged(search: SearchCriteriaModel) {
        // Inverse of updateSearchCriteria: each item is wrapped in a new SearchCriteriaMapper
        // before being stored for this type.
        criteriaViewType.setCriteria(
            search,
            selectedTypes.map { criteriaItem ->
                SearchCriteriaMapper().apply { criterion = criteriaItem }
            }
        )
    }

    @Subscribe
    fun onActivityPaused(event: ActivityPausedEvent) {
        // Events from other activities are ignored.
        if (event.isFrom(context)) {
            setState(HiddenCriteriaState())
            unregisterReceiver()
        }
    }

    @Subscribe
    fun onActivityResumed(event: ActivityResumedEvent) {
        if (event.isFrom(context)) {
            registerReceiver()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventBusProvider.eventBus.register(this)
    }

    override fun onClick(v: View?) {
        // Both a tap on the edit text and clickCriteriaInput arrive here and move to the state
        // given by the database strategy.
        setState(SCGetCriteriaFromDbStrategy().nextState as CriteriaState)
        // Clears only this layout's own listener; the edit text keeps this component as its
        // listener.
        setOnClickListener(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBusProvider.eventBus.unregister(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only GONE counts as hidden; INVISIBLE or VISIBLE re-registers the receiver.
        if (visibility == GONE) {
            setState(HiddenCriteriaState())
            unregisterReceiver()
        } else {
            registerReceiver()
        }
    }

    private fun unregisterReceiver() {
        localBroadcastManager.unregisterReceiver(criteriaChangedEventReceiver)
    }

    override fun getActivity(): SCActivity? {
        // Casts the context, so a context that is not an SCActivity throws here.
        return context as SCActivity?
    }

    override fun setContainer(stateContext: EditorActionListener) {
        // This component does not use a container
    }

    override fun setState(newState: CriteriaState) {
        stateChanger.changeState(newState)
    }

    private fun joinSectorNames(sectors: List<SCCriterion>): String {
        return sectors.joinToString(separator = ", ") { it.name }
    }

    private fun updateSelectedState() {
        // True when at least one criterion is chosen.
        isSelected = selectedTypes.isNotEmpty()
    }

    fun resetDialogView() {
        dialog?.customView?.reset()
    }

    fun refreshDialogView() {
        dialog?.customView?.refresh()
    }

    override fun getView(): View {
        return this
    }

    override fun showMessage(message: NotificationMessage) {
        // Forwards the message to the hosting activity.
        getActivity()?.showMessage(message)
    }
}
