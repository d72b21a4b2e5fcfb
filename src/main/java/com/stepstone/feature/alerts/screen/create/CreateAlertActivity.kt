/*
 * Runs the screen where a user creates a job alert. The activity inflates a data-bound layout and
 * sets up an email field with a validator and a clickable legal label. It gets a
 * CreateAlertViewModel through the scoped ViewModelFactory and reads the search id, search type
 * and call-to-action source lazily from the intent extras. Those extras reach the view model only
 * when no retained non-configuration instance exists. The back and up actions both go through one
 * exit path that may show a feedback form first, and activity results are forwarded to the
 * agreements container.
 */
package com.stepstone.feature.alerts.screen.create

import app.analytics.CallToActionSource
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.extension.copyToClipboard
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.db.SearchType
import com.stepstone.base.presentation.alerts.FeedbackFormProvider
import com.stepstone.base.presentation.validation.EmailValidator
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.text.SCClickableLegalTextProvider
import com.stepstone.feature.alerts.presentation.navigator.AlertNavigator
import app.models.AlertCriteria
import databinding.ActivityCreateAlertBinding
import injection.ScopedInjector
import java.io.Serializable
import res.R
import toothpick.ktp.delegate.inject
import app.search.form.EditorActionListener
import app.search.form.ScreenTrackable

class CreateAlertActivity : SCActivity(), ScreenTrackable {
    override fun getScreenName() = "alert"
    override fun supportsOrientationLock() = false

    private val feedbackFormProvider: FeedbackFormProvider by inject()
    private val legalTextProvider: SCClickableLegalTextProvider by inject()
    private val navigator: AlertNavigator by inject()
    private val softKeyboardUtil: SCSoftKeyboardUtil by inject()

    private lateinit var binding: ActivityCreateAlertBinding
    /**
     * ViewModelProvider hands back the same retained instance after a configuration change, which
     * is why onCreate can skip initialize in that case.
     */
    private val viewModel: CreateAlertViewModel by lazy {
        ViewModelProvider(
            this,
            ScopedInjector.getInstance(ViewModelFactory::class.java)
        )[CreateAlertViewModel::class.java]
    }

    /**
     * This is null when the extra is missing or has another type, because of the safe cast;
     * AlertCriteria.create receives it as it is.
     */
    private val searchType: SearchType? by lazy {
        intent?.extras?.get("searchType") as? SearchType
    }

    private val searchId: Serializable? by lazy {
        intent?.extras?.get("searchId") as? Serializable
    }

    // Falls back to NONE; fails loudly if no value can be resolved.
    private val jobAgentSource: CallToActionSource by lazy {
        val key = "jobAgentSource"
        val default: CallToActionSource? = CallToActionSource.NONE
        // An extra that is missing, or is not a CallToActionSource, resolves to NONE through the
        // elvis fallback.
        val value = intent?.extras?.get(key) as? CallToActionSource ?: default
        requireNotNull(value) {
            "Value for key '$key' was null. Key present: '${intent?.extras?.containsKey(key)}'. " +
                "Intent: $intent, intent extras: ${intent?.extras.toDebugString()}"
        }
    }

    /**
     * Only the language code "de" selects the updated legal label; any other value, including
     * null, gets the job alert terms string.
     */
    private fun getLegalLabelRes() = if (preferencesRepository.getLanguage() == "de")
        R.string.generic_legal_label_updated
    else
        R.string.job_alert_creation_terms

    private fun ActivityCreateAlertBinding.bindViews() {
        val legalText = legalTextProvider.createClickableLegalText(getLegalLabelRes()) {
            // The callback attached to the legal text copies its argument to the clipboard through
            // the activity's extension.
            this@CreateAlertActivity.copyToClipboard(it)
        }
        alertEmail.setLegalText(legalText)
        alertEmail.setEditTextValidator(EmailValidator())
        alertCreateSubmitBtn.setOnClickListener(::onSubmitButtonClick)

        // The container starts its activities through this activity, so their results arrive in
        // onActivityResult below.
        alertCreateAgreementsContainer.setContainer(object : EditorActionListener {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                this@CreateAlertActivity.startActivityForResult(intent, requestCode)
            }
        })
    }

    private fun handleExit() {
        // If the feedback form is shown, the screen stays open; only otherwise is the keyboard
        // hidden before navigating back.
        if (!feedbackFormProvider.tryShowFeedbackForm(this)) {
            softKeyboardUtil.hideKeyboard(this)
            navigator.goBack()
        }
    }

    private fun submitAlert() {
        // The view model decides whether finish or the navigator's invalid-input dialog runs.
        viewModel.submit(::finish, navigator::showInvalidInputDialog)
    }

    override fun configureActionBar(actionBar: ActionBar) {
        super.configureActionBar(actionBar)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_clear)
        actionBar.setTitle(R.string.jobalert_create_alert_screen_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This forwards every result, whatever the request code, and the container sorts out which
        // ones belong to it.
        binding.alertCreateAgreementsContainer.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAlertBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // This lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.bindViews()
        // Runs on a fresh start or after process recreation, but not on recreation after a
        // configuration change, where the retained view model already holds the screen state.
        if (lastNonConfigurationInstance == null) {
            viewModel.initialize(jobAgentSource, AlertCriteria.create(searchId, searchType))
        }
        // This comes after initialization so that handleExit can later try to show the form for
        // this activity.
        feedbackFormProvider.attach(this)
    }

    /**
     * Up navigation and back presses share handleExit, so both can show the feedback form.
     */
    override fun navigateBack() {
        handleExit()
    }

    override fun onBackPressed() {
        handleExit()
    }

    override fun onOrientationChanged() {
        // Each orientation change sends the screen view tracking event again.
        viewModel.trackScreenView()
    }

    private fun onSubmitButtonClick(view: View) {
        submitAlert()
    }
}
