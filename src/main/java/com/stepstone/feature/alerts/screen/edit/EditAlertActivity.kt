/*
 * Hosts the edit alert form, binding a retained view model into the layout through data binding.
 * On first creation it loads the alert named by the intent's alertId extra. Search form activity
 * results are routed back into the form. Submitting updates the alert, then either navigates back
 * or shows the invalid input dialog.
 */
package com.stepstone.feature.alerts.screen.edit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.extension.toDebugString as asString
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.alerts.presentation.navigator.AlertNavigator
import databinding.ActivityEditAlertBinding
import injection.ScopedInjector
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider
import app.search.form.EditorActionListener
import app.search.form.ScreenTrackable

internal class EditAlertActivity : SCActivity(), ScreenTrackable {

    private lateinit var binding: ActivityEditAlertBinding
    /**
     * ViewModelProvider returns the same retained instance after a configuration change, built by
     * the injected ViewModelFactory on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java)).get(
            EditAlertViewModel::class.java
        )
    }
    /**
     * Throws when the extra is missing or is not a String; the message reports whether the key
     * exists, which tells those two cases apart.
     */
    private val alertId: String by lazy {
        intent?.extras?.get("alertId") as? String
            ?: throw IllegalArgumentException("Value for key 'alertId' was null. Key present: '${intent?.extras?.containsKey(
                "alertId"
            )}'. Intent: $intent, intent extras: ${intent?.extras.asString()}")
    }
    private val navigator: AlertNavigator by EagerDelegateProvider(AlertNavigator::class.java)
    private val softKeyboardUtil: SCSoftKeyboardUtil by EagerDelegateProvider(SCSoftKeyboardUtil::class.java)

    override fun getScreenName(): String = "alert"

    override fun supportsOrientationLock(): Boolean = false

    /**
     * Back navigation goes through onGoBack, so the keyboard is hidden before leaving.
     */
    override fun navigateBack() {
        onGoBack()
    }

    /**
     * Re-sends the edit screen tracking event after a rotation.
     */
    override fun onOrientationChanged() {
        viewModel.resetTracking()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAlertBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }
        binding.bindListeners()
        // Loading starts after binding, so posted values reach the bound form. It is skipped when
        // the retained view model survives a configuration change, so form edits are kept.
        if (lastNonConfigurationInstance == null) {
            viewModel.loadAlert(alertId)
        }
    }

    /**
     * The form launches its activities through this activity, so their results come back to
     * onActivityResult, which hands them to the form.
     */
    private fun ActivityEditAlertBinding.bindListeners() {
        editAlertSearchForm.setContainer(object : EditorActionListener {
            override fun startActivityForResult(fullCriteriaIntent: Intent, requestCode: Int) {
                this@EditAlertActivity.startActivityForResult(fullCriteriaIntent, requestCode)
            }
        })
        editAlertButton.setOnClickListener { submitAlert() }
    }

    /**
     * Forwarding keeps the form's criteria editor in step with results from the activities it
     * started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.editAlertSearchForm.onActivityResult(requestCode, resultCode, data)
    }

    override fun configureActionBar(actionBar: ActionBar) {
        super.configureActionBar(actionBar)
        actionBar.setTitle(R.string.jobalert_edit_alert_screen_title)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    /**
     * On success the keyboard is hidden and the screen closes; on failure the navigator shows the
     * invalid input dialog.
     */
    private fun submitAlert() {
        viewModel.updateAlert(
            onSuccess = ::onGoBack,
            onFailed = navigator::showInvalidInputDialog)
    }

    private fun onGoBack() {
        softKeyboardUtil.hideKeyboard(this)
        navigator.goBack()
    }
}
